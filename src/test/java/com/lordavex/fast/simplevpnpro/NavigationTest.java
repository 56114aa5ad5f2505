/*
 * Checks how the drawer, the toolbar and back or up move between home and the other screens. Home
 * hides the support action bar, pushed screens show it, and up or back returns home. On the screen
 * reached by the fab, the toolbar's navigation button opens the drawer instead. The helpers read
 * this state off Host's current activity.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageButton;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    @Test
    public void drawerItemsOpenScreensWithToolbarAndUpOrBackReturnHome() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        assertFalse(toolbarShown(h));
        // Picking a drawer item must also close the drawer.
        assertTrue(h.step("drawer").step("tap:nav_apps").screen().contains("Switch All"));
        assertFalse(drawerOpen(h));
        assertTrue(toolbarShown(h));
        up(h);
        assertTrue(h.screen().contains("Tap to change location"));
        assertFalse(toolbarShown(h));
        assertTrue(h.step("tap:location_button").screen().contains("Go Premium"));
        assertTrue(toolbarShown(h));
        assertTrue(h.step("back").screen().contains("Tap to change location"));
        assertFalse(toolbarShown(h));
        assertTrue(h.step("drawer").step("tap:nav_send").screen().contains("Tell us about the problem"));
    }

    @Test
    public void upOnATopLevelScreenOpensTheDrawer() throws Exception {
        Host.backend();
        // The fab leads to the feedback screen, where up opens the drawer rather than returning
        // home.
        Host h = new Host().launch(null).step("tap:policy_accept_button").step("tap:fab");
        assertFalse(drawerOpen(h));
        up(h);
        assertTrue(drawerOpen(h));
        assertTrue(h.screen().contains("Tell us about the problem"));
    }

    private static boolean toolbarShown(Host h) {
        return ((AppCompatActivity) h.current()).getSupportActionBar().isShowing();
    }

    private static boolean drawerOpen(Host h) {
        return ((DrawerLayout) h.current().findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START);
    }

    /** Taps the toolbar's navigation button (up arrow or drawer icon). */
    private static void up(Host h) {
        Toolbar toolbar = h.current().findViewById(R.id.toolbar);
        // Clicks every ImageButton child, finding the navigation button by type rather than by id,
        // then idles a second before the caller checks the result.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof ImageButton) v.performClick();
        }
        h.idle(1000);
    }
}
