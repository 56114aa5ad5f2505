/*
 * Navigates the app's NavController to four destinations in turn and checks that each fragment
 * shows its "This is … Fragment" text. The screens and texts arrays are paired by index.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertTrue;

import androidx.navigation.Navigation;
import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateScreensTest {
    @Test
    public void eachTemplateScreenShowsItsViewModelText() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        // Nothing in the app leads to these screens, so the test navigates the app's controller there.
        int[] screens = {R.id.nav_gallery, R.id.nav_slideshow, R.id.nav_tools, R.id.nav_share};
        String[] texts = {"gallery", "slideshow", "tools", "share"};
        for (int i = 0; i < screens.length; i++) {
            Navigation.findNavController(h.current(), R.id.nav_host_fragment).navigate(screens[i]);
            // Half a second of app time lets the navigation transaction finish before the screen
            // is read.
            String screen = h.idle(500).screen();
            assertTrue(screen, screen.contains("This is " + texts[i] + " Fragment\n"));
        }
    }
}
