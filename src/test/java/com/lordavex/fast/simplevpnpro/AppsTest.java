/*
 * Robolectric tests of the per-app VPN switch list. Packages are installed into the shadow package
 * manager, the app is launched through Host, and results are read from the rendered screen text
 * and from SharedPreferences named after the app's package. The tests cover which packages are
 * listed, what the switches store, search, the progress bar while apps load on the disk executor,
 * leaving the page before the load, and the adapter's filter rules. The h900dp qualifier gives a
 * tall screen, so every row is laid out as a child of the list, which row needs.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.SearchView;
import android.widget.Switch;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.lordavex.fast.simplevpnpro.ui.apps.App;
import com.lordavex.fast.simplevpnpro.ui.apps.AppsFragment;
import com.lordavex.fast.simplevpnpro.ui.apps.MyAppsRecyclerViewAdapter;
import host.Host;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class AppsTest {
    @Test
    public void appsListSwitchesAndSearch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        install("com.example.maps", "Maps", true);
        install("com.example.notes", "Notes", true);
        install("com.example.hidden", "Hidden", false);
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button").step("tap:nav_apps");
        String screen = h.screen();
        assertTrue(screen, screen.contains("Switch All [on]") && screen.contains("Maps [on]") && screen.contains("Notes [on]"));
        // Hidden has no launcher activity, so only launchable packages are listed.
        assertFalse(screen, screen.contains("Hidden"));

        SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        row(h, "Maps").performClick();
        // Switching an app off stores false under app_available_ plus its package.
        assertFalse(prefs.getBoolean("app_available_com.example.maps", true));
        row(h, "Maps").performClick();
        // Switching it back on removes the key instead of storing true.
        assertFalse(prefs.contains("app_available_com.example.maps"));

        row(h, "Switch All").performClick();
        h.idle(500);
        // Switch All stores its own key as false and turns every row off.
        assertFalse(prefs.getBoolean("app_available_apply_to_all", true));
        screen = h.screen();
        assertTrue(screen, screen.contains("Switch All [off]") && screen.contains("Maps [off]"));

        ((SearchView) h.current().findViewById(R.id.search_input)).setQuery("NOT", false);
        h.idle(1000);
        screen = h.screen();
        assertTrue(screen, screen.contains("Notes [off]") && !screen.contains("Maps") && !screen.contains("Switch All"));
    }

    @Test
    public void appsLoadBehindTheProgressBarAndLeavingBeforeTheLoadIsSafe() throws Exception {
        install("com.example.maps", "Maps", true);
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        // Leaving within the first 300 ms, before the list loads.
        h.current().findViewById(R.id.apps_button).performClick();
        // The apps page is a child of the primary navigation fragment. Executing pending
        // transactions makes it present before the check.
        FragmentManager pages = ((FragmentActivity) h.current()).getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager();
        pages.executePendingTransactions();
        assertTrue(pages.getFragments().get(0) instanceof AppsFragment);
        // Going back before the list has loaded still returns to home with its Connect button.
        assertTrue(h.step("back").screen().contains("Connect\n"));

        // The apps are read off the main thread: while that thread is busy, the progress bar shows.
        CountDownLatch diskBusy = new CountDownLatch(1);
        ((MyApplication) h.app).getAppOpenManager().appExecutors.diskIO().execute(() -> {
            // Blocks the disk executor until the latch opens, so the apps read queued behind it
            // cannot finish yet.
            try {
                diskBusy.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        h.step("tap:apps_button");
        assertEquals(View.VISIBLE, h.current().findViewById(R.id.progress_bar).getVisibility());
        // Releasing the latch lets the read run. After 500 ms the rows show and the progress bar
        // is gone.
        diskBusy.countDown();
        String screen = h.idle(500).screen();
        assertTrue(screen, screen.contains("Switch All [on]\n") && screen.contains("Maps [on]\n"));
        assertEquals(View.GONE, h.current().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void emptySearchListsAllAndUnnamedAppsNeverMatch() throws InterruptedException {
        MyAppsRecyclerViewAdapter adapter = new MyAppsRecyclerViewAdapter((name, value) -> { });
        for (String name : new String[] {"Maps", null}) {
            App app = new App();
            app.setName(name);
            adapter.addApp(app);
        }
        // Of "Maps" and an app with no name, "a" matches only Maps, while the empty query matches
        // both.
        assertEquals(1, filtered(adapter, "a"));
        assertEquals(2, filtered(adapter, ""));

        // An app added while a filter is on ends the filter: the list is told that every row changed.
        filtered(adapter, "a");
        // rows mirrors what an observer would count: onChanged resets it to the full count, and
        // insertions add to it.
        int[] rows = {adapter.getItemCount()};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { rows[0] = adapter.getItemCount(); }
            @Override public void onItemRangeInserted(int start, int count) { rows[0] += count; }
        });
        adapter.addApp(new App());
        // Three rows (Maps, the unnamed app and the new one) mean the filter that hid the unnamed
        // app has ended.
        assertEquals(3, adapter.getItemCount());
        assertEquals(3, rows[0]);
    }

    /** Filters on the filter's own thread, then lets the main thread take the result. */
    private static int filtered(MyAppsRecyclerViewAdapter adapter, String query) throws InterruptedException {
        int[] count = {-1};
        // count starts at -1 and is set by the filter listener. The loop polls up to 100 times at
        // 10 ms, idling the main looper each time so the publish step can run, then returns
        // whatever the adapter holds.
        adapter.getFilter().filter(query, n -> count[0] = n);
        for (int i = 0; i < 100 && count[0] < 0; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return adapter.getItemCount();
    }

    /**
     * Installs the package with this label. Only when launchable does it also get a MAIN/LAUNCHER
     * activity named <package>.Main.
     */
    private static void install(String name, String label, boolean launchable) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        if (!launchable) return;
        ComponentName main = new ComponentName(name, name + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Searches only the rows the list has laid out, matching the switch text exactly, and fails
     * the test if the name is not found.
     */
    private static Switch row(Host h, String name) {
        RecyclerView list = h.current().findViewById(R.id.list);
        for (int i = 0; i < list.getChildCount(); i++) {
            Switch s = list.getChildAt(i).findViewById(R.id.switch_view);
            if (s.getText().toString().equals(name)) return s;
        }
        throw new AssertionError("no row " + name);
    }
}
