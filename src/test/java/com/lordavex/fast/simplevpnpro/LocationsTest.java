/*
 * Covers the location list reached from home: which entries show, how the current one is marked,
 * picking one to make it current and connect, the premium link, and the error and premium cases.
 * The tests open the app's own app.db file through a second Room instance from db(), so rows saved
 * before launch are seen by the app. The h900dp qualifier gives a tall screen for the RecyclerView
 * to lay out the rows the checks read.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.entities.Setting;
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class LocationsTest {
    /** The app's database file, opened a second time for the test's own reads and writes. */
    static AppDatabase db() {
        // Main-thread queries are allowed because the tests read and write synchronously on the
        // test thread.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "app.db").allowMainThreadQueries().build();
    }

    @Test
    public void listMarksCurrentAndPickingOneConnectsFromHome() throws Exception {
        Host.backend();
        AppDatabase db = db();
        // A location with id 99 is saved before launch, and the assertions below require that it
        // never appears in the list.
        db.locationDao().save(new Location(99, "Gone", "XX", "Nowhere", null, true, true, false, null, null));
        Host h = new Host().launch(null).step("tap:policy_accept_button").step("tap:location_button");
        String screen = h.screen();
        assertTrue(screen, screen.contains("Go Premium") && screen.contains("Netherlands\nAmsterdam\n") && screen.contains("Japan\nTokyo\nPremium\n"));
        assertFalse(screen, screen.contains("Gone") || screen.contains("Amsterdam\nPremium"));
        RecyclerView list = h.current().findViewById(R.id.locations_list);
        // The first row carries the active background and the second the plain one; clicking the
        // second row then stores 2 as the current location id.
        assertEquals(R.drawable.location_button_active, background(list.getChildAt(0)));
        assertEquals(R.drawable.location_button, background(list.getChildAt(1)));

        list.getChildAt(1).performClick();
        // Five seconds of idling lets the pick return to home and the connection start before the
        // stored id and the Disconnect label are checked.
        h.idle(5000);
        assertEquals("2", db.settingDao().loadByKeyNow(SettingKeys.CURRENT_LOCATION_ID).getValue());
        screen = h.screen();
        assertTrue(screen, screen.contains("Netherlands\nTap to change location") && screen.contains("Disconnect"));
        h.step("tap:location_button").step("tap:go_premium_button");
        assertTrue(h.screen().contains("No ads and every location."));
    }

    @Test
    public void backendErrorShowsSnackbarAndPremiumHidesGoPremium() throws Exception {
        Host.backendDown();
        // 86400000 ms is one day, so the premium expiry lies in the future at launch.
        db().settingDao().save(new Setting(SettingKeys.Companion.getPREMIUM_EXPIRES(), String.valueOf(System.currentTimeMillis() + 86400000L)));
        Host h = new Host().launch(null).step("tap:policy_accept_button").step("tap:location_button");
        String screen = h.screen();
        assertTrue(screen, screen.contains("Error loading locations"));
        assertFalse(screen, screen.contains("Go Premium"));
        // Switches Host back from backendDown to backend once the error case has been checked.
        Host.backend();
    }

    /**
     * Returns the drawable resource id that the view's background was inflated from, read through
     * Robolectric's shadow; PremiumTest reuses it.
     */
    static int background(View v) {
        return org.robolectric.Shadows.shadowOf(v.getBackground()).getCreatedFromResId();
    }
}
