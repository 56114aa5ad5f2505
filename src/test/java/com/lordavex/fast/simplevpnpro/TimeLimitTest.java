/*
 * Tests the time limit on a connection. Connecting offers a dialog to extend the time. Taking the
 * extension keeps the link up past one hour. A relaunch with connectLimitState=need_extend shows
 * the home screen disconnected with a time-is-over dialog, and extending from it reconnects. The
 * last test checks how minutes turn into text with their largest unit.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import com.lordavex.fast.simplevpnpro.services.VPNService;
import com.lordavex.fast.simplevpnpro.ui.home.HomeFragment.ConnectionState;
import host.Host;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: a connection limited to 1 hour, extended by 2 hours with the rewarded ad. */
@RunWith(RobolectricTestRunner.class)
public class TimeLimitTest {
    @Test
    public void extendDialogOnConnectExtendsTheLimit() throws Exception {
        // ConnectTest supplies the launch, the waiting on screen text and access to the VPN
        // service.
        Host h = ConnectTest.launch("", true).step("tap:connect_button");
        String screen = ConnectTest.waitFor(h, "[dialog]");
        assertTrue(screen, screen.contains("[dialog]\nFree connection time\nA free connection lasts 1 hour. Watch a short video to get 2 hours more.\nGet 2 hours more\n"));
        // button3 is the dialog's neutral button; tapping it takes the extension.
        assertTrue(ConnectTest.waitFor(h.step("tap:button3"), "[toast]").contains("[toast] You have 2 hours"));
        // Sixty-one minutes of main-looper time is one minute past the free hour, so a connected
        // state shows that the extension applied.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals(ConnectionState.connected, ConnectTest.vpn(h).getState().getValue());
    }

    @Test
    public void launchWithNeedExtendOffersTheExtensionOnHome() throws Exception {
        Host h = ConnectTest.launch("", true).step("tap:connect_button");
        ConnectTest.waitFor(h, "[dialog]");
        // Taps button1 rather than the extension button, leaving the offer untaken.
        h.step("tap:button1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        // The extra's key is the package name plus ".connectLimitState", the same key Start builds
        // from -DconnectLimitState.
        h.launch(new Intent().putExtra(h.app.getPackageName() + ".connectLimitState", "need_extend"));
        String screen = ConnectTest.waitFor(h, "[dialog]");
        assertTrue(screen, screen.contains("Not connected. Tap Connect to protect your connection.\nConnect\n"));
        assertTrue(screen, screen.contains("[dialog]\nConnection time is over\n"));
        assertTrue(ConnectTest.waitFor(h.step("tap:button3"), "[toast]").contains("[toast] You have 2 hours"));
        // Waits until the extension has brought the connection back.
        screen = ConnectTest.waitFor(h, "Connected to Germany, IP 127.0.0.2\nDisconnect\n");
        assertTrue(screen, screen.contains("Connected to Germany, IP 127.0.0.2\nDisconnect\n"));
    }

    @Test
    public void durationShowsItsLargestUnit() {
        MainActivity m = new MainActivity();
        ((MyApplication) new Host().app).getAppComponent().inject(m);
        VPNService vpn = m.vpnService;
        // The input is minutes. 1500 is 25 hours, which is one day when rounded down, so smaller
        // units are dropped.
        assertEquals("1 day", vpn.durationToText$simplevpnpro(1500));
        assertEquals("2 days", vpn.durationToText$simplevpnpro(2880));
        assertEquals("1 hour", vpn.durationToText$simplevpnpro(90));
        assertEquals("2 hours", vpn.durationToText$simplevpnpro(120));
        assertEquals("1 minute", vpn.durationToText$simplevpnpro(1));
        assertEquals("45 minutes", vpn.durationToText$simplevpnpro(45));
        // Zero keeps the singular "minute"; only values above 1 take the plural.
        assertEquals("0 minute", vpn.durationToText$simplevpnpro(0));
    }
}
