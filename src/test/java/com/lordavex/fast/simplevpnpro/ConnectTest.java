/*
 * Robolectric tests of connecting and disconnecting from home. Each test calls launch, which
 * stores a Config row in the app database before accepting the policy, then drives taps and polls
 * the screen text with waitFor. The fallback cases tap Connect between Host.backendDown and
 * Host.backend calls. The last test builds and injects a MainActivity by hand to call
 * setAllowedApps directly.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import androidx.room.Room;
import com.lordavex.fast.simplevpnpro.entities.Config;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;
import com.lordavex.fast.simplevpnpro.services.VPNService;
import de.srvcovpn.openvpn.VpnProfile;
import de.srvcovpn.openvpn.core.ConnectionStatus;
import host.Host;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Jobs 3 and 4: connect and disconnect from home, the fallbacks with the backend down, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    /** Launches, stores a config with this certificate and time limit (as the remote config would), accepts the policy. */
    static Host launch(String certificate, boolean limited) throws Exception {
        Host.backend();
        Host h = new Host().launch(null);
        // A second Room handle on the same "app.db" file, with main-thread queries allowed so the
        // test can write synchronously.
        AppDatabase db = Room.databaseBuilder(h.app, AppDatabase.class, "app.db").allowMainThreadQueries().build();
        // Only the certificate and time-limit arguments vary between callers.
        db.configDao().save(new Config(1, "", "", "", "", 3, 10, 10, 10, true, true, true, true, true, true, certificate, limited, 60, 120));
        return h.step("tap:policy_accept_button");
    }

    /** Lets the app run until its screen shows the text, for at most 20 s of its clock; the last screen read. */
    static String waitFor(Host h, String text) {
        String screen = "";
        // 100 rounds of 200 ms cap the wait at 20 s. The loop stops as soon as the text appears,
        // and if it never does the last screen is returned so the caller's assert shows it.
        for (int i = 0; i < 100 && !screen.contains(text); i++) screen = h.idle(200).screen();
        return screen;
    }

    static VPNService vpn(Host h) {
        return ((MainActivity) h.current()).vpnService;
    }

    @Test
    public void connectShowsServerThenDisconnectReturnsToConnect() throws Exception {
        // The first connect asks for VPN consent (GrantPermissionsActivity), which the host's user gives.
        Host h = launch("", false).step("tap:connect_button");
        waitFor(h, "Successfully connected");
        // Back from the info screen shows the server's country and IP on home.
        String screen = waitFor(h.step("back"), "Connected to Germany, IP 127.0.0.2\nDisconnect\n");
        assertTrue(screen, screen.contains("Connected to Germany, IP 127.0.0.2\nDisconnect\n"));
        waitFor(h.step("tap:connect_button"), "Successfully disconnected");
        screen = waitFor(h.step("back"), "Not connected. Tap Connect to protect your connection.\nConnect\n");
        assertTrue(screen, screen.contains("Not connected. Tap Connect to protect your connection.\nConnect\n"));
    }

    @Test
    public void backendDownConnectsWithTheConfigCertificate() throws Exception {
        Host h = launch("client\ndev tun\nremote 127.0.0.9 1194\n", false);
        Host.backendDown();
        waitFor(h.step("tap:connect_button"), "Successfully connected");
        String screen = waitFor(h.step("back"), "Connected. Your traffic goes through the VPN.\nDisconnect\n");
        Host.backend();
        assertTrue(screen, screen.contains("Connected. Your traffic goes through the VPN.\nDisconnect\n"));
        // With the backend off, the remote IP comes from that remote line.
        assertEquals("127.0.0.9", vpn(h).getRemoteIP().getValue());
    }

    /** With the backend down, taps Connect with this certificate in the config; the screen once a toast shows. */
    private static String connectWithBackendDown(String certificate) throws Exception {
        Host h = launch(certificate, false);
        Host.backendDown();
        // Waits for any toast, whichever message it carries.
        String screen = waitFor(h.step("tap:connect_button"), "[toast]");
        Host.backend();
        return screen;
    }

    @Test
    public void backendDownWithoutCertificateShowsErrorToastAndConnectAgain() throws Exception {
        String screen = connectWithBackendDown("");
        assertTrue(screen, screen.contains("[toast] Could not load data, please try later"));
        assertTrue(screen, screen.contains("Not connected. Tap Connect to protect your connection.\nConnect\n"));
    }

    @Test
    public void backendDownWithUnusableCertificateShowsConnectErrorAndConnectAgain() throws Exception {
        // This certificate has no remote line, which ends in the connect error rather than the
        // load error.
        String screen = connectWithBackendDown("client\ndev tun\n");
        assertTrue(screen, screen.contains("[toast] Could not connect to the VPN, please try later"));
        assertTrue(screen, screen.contains("Not connected. Tap Connect to protect your connection.\nConnect\n"));
    }

    @Test
    public void statusTextFollowsEachConnectionLevel() throws Exception {
        Host h = launch("", false);
        // States are fed straight into the VPN service, with no real connection behind them.
        vpn(h).updateState("CONNECTING", "", 0, ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, "127.0.0.9");
        assertTrue(h.idle(1000).screen().contains("Connecting to the server…\nConnecting…\n"));
        vpn(h).updateState("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED, "127.0.0.9");
        assertTrue(h.idle(1000).screen().contains("Connected. Your traffic goes through the VPN.\nDisconnect\n"));
        // The Netherlands line can take more than one idle to appear, hence waitFor instead of a
        // single idle.
        vpn(h).updateState("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED, "127.0.0.3");
        assertTrue(waitFor(h, "Connected to Netherlands").contains("Connected to Netherlands, IP 127.0.0.3\nDisconnect\n"));
        vpn(h).updateState("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, "127.0.0.3");
        assertTrue(h.idle(1000).screen().contains("Not connected. Tap Connect to protect your connection.\nConnect\n"));
    }

    @Test
    public void switchedOffAppsAreExcludedOrWithSwitchAllOffTheOnlyOnesAllowed() throws Exception {
        Host h = new Host();
        MainActivity m = new MainActivity();
        ((MyApplication) h.app).getAppComponent().inject(m);
        PackageInfo mail = new PackageInfo();
        mail.packageName = "org.example.mail";
        Shadows.shadowOf(h.app.getPackageManager()).installPackage(mail);
        // Marks the mail app as switched off.
        h.app.getSharedPreferences(h.app.getPackageName(), 0).edit().putBoolean("app_available_org.example.mail", false).commit();
        VpnProfile excluded = new VpnProfile("x");
        m.vpnService.setAllowedApps(excluded);
        // With Switch All left at its default, switched-off apps are excluded, and the app's own
        // package is excluded too.
        assertTrue(excluded.mAllowedAppsVpnAreDisallowed);
        assertEquals(Set.of(h.app.getPackageName(), "org.example.mail"), excluded.mAllowedAppsVpn);

        h.app.getSharedPreferences(h.app.getPackageName(), 0).edit().putBoolean("app_available_apply_to_all", false).commit();
        VpnProfile allowed = new VpnProfile("x");
        m.vpnService.setAllowedApps(allowed);
        // With Switch All off, the list flips to allowed: the switched-off mail app is the only
        // allowed one, and the app's own package is not added.
        assertEquals(false, allowed.mAllowedAppsVpnAreDisallowed);
        assertEquals(Set.of("org.example.mail"), allowed.mAllowedAppsVpn);
    }
}
