// Stand-in for the OpenVPN engine: starts OpenVPNService for a profile kept in ProfileManager.
package de.srvcovpn.openvpn.core;

import android.content.Context;
import android.content.Intent;

import de.srvcovpn.openvpn.VpnProfile;

public class VPNLaunchHelper {

    /** durationLimit is in minutes; 0 means the connection has no time limit. */
    public static void startOpenVpn(VpnProfile profile, Context context, int durationLimit) {
        Intent intent = new Intent(context, OpenVPNService.class);
        intent.putExtra(OpenVPNService.EXTRA_PROFILE_UUID, profile.getUUIDString());
        intent.putExtra(OpenVPNService.EXTRA_DURATION_LIMIT, durationLimit);
        context.startService(intent);
    }
}
