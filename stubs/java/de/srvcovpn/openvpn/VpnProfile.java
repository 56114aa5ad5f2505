// Stand-in for the OpenVPN engine: one VPN profile, as ConfigParser reads it from config text.
package de.srvcovpn.openvpn;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.R;

import java.util.HashSet;
import java.util.UUID;

public class VpnProfile {

    public String mName;
    public String mServerName = "";
    public String mServerPort = "1194";
    public boolean mUseUdp = true;
    public String mDevice = "tun";
    // Inline contents of the <ca>, <cert> and <key> blocks (or the file a ca/cert/key line names).
    public String mCa;
    public String mCert;
    public String mKey;
    public boolean mAuthUserPass;
    public String mUsername;
    public String mPassword;
    // When true the listed apps bypass the VPN; when false only the listed apps use it.
    public boolean mAllowedAppsVpnAreDisallowed = true;
    public final HashSet<String> mAllowedAppsVpn = new HashSet<>();
    private final UUID mUuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public String getUUIDString() {
        return mUuid.toString();
    }

    /** The app's string id no_error_found for a usable profile, else the string naming the fault. */
    public int checkProfile(Context context) {
        if (mServerName == null || mServerName.isEmpty()) return R.string.no_remote_defined;
        if (!mDevice.startsWith("tun")) return R.string.only_tun_supported;
        return R.string.no_error_found;
    }

    /** Whether a password must still be asked for: for an encrypted key, or for auth-user-pass without credentials. */
    public boolean needUserPWInput(String keyPassword, String authPassword) {
        if (mKey != null && mKey.contains("ENCRYPTED") && keyPassword == null) return true;
        return mAuthUserPass && (mUsername == null || mPassword == null) && authPassword == null;
    }
}
