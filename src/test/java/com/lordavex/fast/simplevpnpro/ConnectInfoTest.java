/*
 * Robolectric tests of the info screen after connect and after disconnect. They reuse
 * ConnectTest's launch and waitFor and compare the screen text line by line.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertTrue;

import host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the connect info screen after connect and after disconnect, as the ads config enables it. */
@RunWith(RobolectricTestRunner.class)
public class ConnectInfoTest {
    @Test
    public void showsResultServerDurationBytesAndNativeAd() throws Exception {
        Host h = ConnectTest.launch("", false).step("tap:connect_button");
        String screen = ConnectTest.waitFor(h, "Country: Germany");
        assertTrue(screen, screen.contains("Successfully connected\nCountry: Germany, IP: 127.0.0.2\nDuration: "));
        // The duration value itself is not matched; the check starts at its "s" unit, followed by
        // the byte totals and the native ad texts.
        assertTrue(screen, screen.contains("s\nTotal in: 0 B, Total out: 0 B\nTest ad\nThis is a test native ad.\nOpen\n"));
        ConnectTest.waitFor(h.step("back"), "Disconnect\n");
        screen = ConnectTest.waitFor(h.step("tap:connect_button"), "Successfully disconnected");
        assertTrue(screen, screen.contains("Successfully disconnected\nCountry: Germany, IP: 127.0.0.2\n"));
    }

    @Test
    public void disconnectPageFollowsItsOwnSetting() throws Exception {
        Host h = ConnectTest.launch("", false);
        ((MainActivity) h.current()).adsService.setConfig("{\"connectDescriptionPage\":true,\"disconnectDescriptionPage\":false}");
        ConnectTest.waitFor(h.step("tap:connect_button"), "Successfully connected");
        ConnectTest.waitFor(h.step("back"), "Disconnect\n");
        String screen = ConnectTest.waitFor(h.step("tap:connect_button"), "Not connected.");
        assertTrue(screen, screen.contains("Not connected. Tap Connect to protect your connection.\nConnect\n"));
    }
}
