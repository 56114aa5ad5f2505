/*
 * Checks sharing and rating from the home buttons and from the drawer, using the lines that
 * Host.screen writes for intents aimed at other apps. Each share opens the same ACTION_SEND text.
 * The rate dialog's Rate button opens the store, and Later closes it without opening anything.
 * When no app can take either intent, a toast says so.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareRateTest {
    /**
     * Host writes the action, then a space and the data string, then a space and the extras. SEND
     * has no data, so two spaces come before the Bundle.
     */
    private static final String SHARE = "[intent] android.intent.action.SEND  Bundle[{android.intent.extra.TEXT=Hey look to great VPN app: "
        + "https://play.google.com/store/apps/details?id=com.tops.super.fast.free.vpn}]\n";
    private static final String STORE = "[intent] android.intent.action.VIEW market://details?id=com.tops.super.fast.free.vpn\n";

    @Test
    public void homeButtonsAndDrawerItemsShareAndRate() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        // screen() clears the intents and toasts seen so far, so launch output cannot satisfy the
        // endsWith checks below.
        h.screen();
        assertTrue(h.step("tap:share_button").screen().endsWith(SHARE));
        assertTrue(h.step("drawer").step("tap:nav_share").screen().endsWith(SHARE));
        String dialog = h.step("tap:rate_button").screen();
        assertTrue(dialog, dialog.endsWith("[dialog]\nRate the app\nIf you like the app, please rate it on Google Play.\nLater\nRate\n"));
        // button1 is the platform id of the dialog's positive button, found through Host's
        // fallback to android ids.
        assertTrue(h.step("tap:button1").screen().endsWith(STORE));
        String later = h.step("tap:rate_button").step("tap:button2").screen();
        // After Later, the screen must show no dialog and no outside intent.
        assertTrue(later, !later.contains("[dialog]") && !later.contains("[intent]"));
        assertTrue(h.step("drawer").step("tap:nav_rate_app").screen().contains("[dialog]\nRate the app\n"));
        assertTrue(h.step("tap:button1").screen().endsWith(STORE));
    }

    @Test
    public void withNoAppToShareOrStoreToastsTellSo() throws Exception {
        Host.backend();
        Host h = new Host().launch(null).step("tap:policy_accept_button");
        h.screen();
        // No app on the device handles the share or the store intent.
        shadowOf(h.app).checkActivities(true);
        assertEquals("[toast] No app found to share with", last(h.step("tap:share_button").screen()));
        assertEquals("[toast] Google Play not found", last(h.step("tap:rate_button").step("tap:button1").screen()));
    }

    /**
     * The screen text ends in a newline, and split drops trailing empty strings, so this returns
     * the last line written, here the newest toast.
     */
    private static String last(String screen) {
        String[] lines = screen.split("\n");
        return lines[lines.length - 1];
    }
}
