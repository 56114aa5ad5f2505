/*
 * Drives the home screen after consent is accepted. It waits until the current location name
 * appears on its card, then taps the title to reach the location list. Finally it goes back and
 * taps the menu image to check that the navigation drawer opens from the start edge.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertTrue;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: the current location card on home. */
@RunWith(RobolectricTestRunner.class)
public class CurLocationTest {
    @Test
    public void showsCurrentNameOpensDrawerAndLocations() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        assertTrue(ConnectTest.waitFor(h, "Germany\n").contains("Germany\nTap to change location\n"));
        String screen = h.step("tap:location_title").screen();
        assertTrue(screen, screen.contains("Netherlands\nAmsterdam\n"));
        DrawerLayout drawer = h.step("back").step("tap:menu_image").current().findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }
}
