// Stand-in for the OpenVPN engine: holds the profile to launch so the service can find it by UUID.
package de.srvcovpn.openvpn.core;

import android.content.Context;

import de.srvcovpn.openvpn.VpnProfile;

public class ProfileManager {

    // A temporary profile lives for this process only and is never written to storage.
    private static VpnProfile temporaryProfile;

    public static synchronized void setTemporaryProfile(Context context, VpnProfile profile) {
        temporaryProfile = profile;
    }

    public static synchronized VpnProfile get(Context context, String uuid) {
        VpnProfile profile = temporaryProfile;
        return profile != null && profile.getUUIDString().equals(uuid) ? profile : null;
    }
}
