/*
 * Checks the start-up path from the loading screen: the progress drawable's level when the loading
 * activity resumes and after its ticks, the privacy screen on the first run, what is stored on the
 * way, and that accepting consent sends later starts straight to the main screen. Offline starts
 * and the start counter behind the rate dialog are covered too. The tests read the app's SQLite
 * file directly through query and imitate a fresh launcher start through relaunch.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import com.lordavex.fast.simplevpnpro.ui.loading.LoadingActivity;
import host.Host;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1 (launch) with job 2's Accept, and the rules the start rests on. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstRunShowsPrivacyThenAcceptOpensMainAndNextStartSkipsPrivacy() throws Exception {
        Host.backend();
        List<Activity> created = new ArrayList<>();
        // A one-element array lets the anonymous callback write the level it sees; -1 remains if
        // LoadingActivity is never resumed.
        int[] levelAtResume = {-1};
        // Registered before the launch so the Created list catches every activity, including the
        // first LoadingActivity at index 0 that the level check reads.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created(created) {
            @Override public void onActivityResumed(Activity a) {
                if (a instanceof LoadingActivity) levelAtResume[0] = progressLevel(a);
            }
        });
        Host h = new Host().launch(null);
        // The bar starts empty: level 0 when the loading screen resumes.
        assertEquals(0, levelAtResume[0]);
        // The ticks end one level short of the target, as the next step would reach it.
        assertEquals(9999, progressLevel(created.get(0)));
        assertTrue(h.screen().startsWith("[PrivacyActivity]"));
        // On the way: the remote config defaults stored as Config 1, consent and the ads config.
        assertEquals("3", query(h, "SELECT rate_dialog_counter FROM Config WHERE id = 1"));
        SharedPreferences ads = h.app.getSharedPreferences("ads_shared_pref", Context.MODE_PRIVATE);
        assertTrue(ads.getBoolean("ads_personalized", false));
        assertTrue(ads.getString("ads_config", "").contains("\"openAdEnable\":true"));

        h.step("tap:policy_accept_button");
        assertTrue(h.screen().startsWith("[MainActivity]"));
        assertEquals("true", query(h, "SELECT value FROM Setting WHERE `key` = 'policy_accepted'"));

        // After the relaunch the stored consent flag leads straight to MainActivity, so
        // PrivacyActivity is created only once across both starts.
        h = relaunch(h);
        assertTrue(h.screen().startsWith("[MainActivity]"));
        assertEquals(1, created.stream().filter(a -> a.getClass().getSimpleName().equals("PrivacyActivity")).count());
    }

    @Test
    public void policyFlagDefaultsToFalseAndIsStored() throws Exception {
        Host.backend();
        Host h = new Host().launch(null);
        // A launch without accepting still stores the flag, as the string false, and the next
        // start shows the privacy screen again.
        assertEquals("false", query(h, "SELECT value FROM Setting WHERE `key` = 'policy_accepted'"));
        h = relaunch(h);
        assertTrue(h.screen().startsWith("[PrivacyActivity]"));
    }

    @Test
    public void offlineShowsTextAndChecksAgainUntilOnline() throws Exception {
        Host.backend();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the loading screen reports offline; restoring the saved
        // NetworkInfo and idling 2.5 seconds lets its repeated check succeed and move on.
        shadowOf(cm).setActiveNetworkInfo(null);
        Host h = new Host().launch(null);
        assertTrue(h.screen().matches("(?s)\\[LoadingActivity].*No internet connection.*"));
        shadowOf(cm).setActiveNetworkInfo(online);
        h.idle(2500);
        assertTrue(h.screen().startsWith("[PrivacyActivity]"));
    }

    @Test
    public void rateDialogOnlyOnTheStartWhoseCounterMatches() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        // The loop asserts on starts 1, 2 and 3 and relaunches after each, so the check below sees
        // start 4, whose stored counter reads 4.
        for (int start = 0; start < 3; start++) {
            assertFalse(h.screen().contains("Rate the app"));
            h = relaunch(h);
        }
        // Counter 3 equals the default rateDialogCounter.
        assertTrue(h.screen().contains("[dialog]\nRate the app"));
        assertEquals("4", query(h, "SELECT value FROM Setting WHERE `key` = 'app_start_counter'"));
    }

    /** Closes the app's screen and starts it again from the launcher, as a user does. */
    static Host relaunch(Host h) throws Exception {
        // The assertNull makes sure back finished the last activity before a new Host launches.
        h.step("back");
        assertNull(h.current());
        return new Host().launch(null);
    }

    /**
     * Opens app.db read-only beside the app's own connection and returns the first column of the
     * first row, or null when nothing matches; try-with-resources closes both the database and the
     * cursor.
     */
    static String query(Host h, String sql) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(h.app.getDatabasePath("app.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Reads the level of the second layer of the progress image's LayerDrawable background, the
     * layer the loading ticks move.
     */
    private static int progressLevel(Activity loading) {
        return ((LayerDrawable) loading.findViewById(R.id.imageProgressBar).getBackground()).getDrawable(1).getLevel();
    }

    /**
     * Lifecycle callbacks that only record each created activity in order; the first launch test
     * subclasses them to also sample the progress level on resume.
     */
    private static class Created implements Application.ActivityLifecycleCallbacks {
        final List<Activity> created;
        Created(List<Activity> created) { this.created = created; }
        @Override public void onActivityCreated(Activity a, Bundle b) { created.add(a); }
        @Override public void onActivityStarted(Activity a) {}
        @Override public void onActivityResumed(Activity a) {}
        @Override public void onActivityPaused(Activity a) {}
        @Override public void onActivityStopped(Activity a) {}
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
        @Override public void onActivityDestroyed(Activity a) {}
    }
}
