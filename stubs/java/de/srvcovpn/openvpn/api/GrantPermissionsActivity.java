// Stand-in for the OpenVPN engine: asks the system for VPN consent and hands the result to its caller.
package de.srvcovpn.openvpn.api;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

public class GrantPermissionsActivity extends Activity {

    private static final int REQUEST_VPN = 70;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent consent = VpnService.prepare(this);
        if (consent == null) {
            // Consent was given before.
            setResult(RESULT_OK);
            finish();
        } else {
            startActivityForResult(consent, REQUEST_VPN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_VPN) {
            setResult(resultCode);
            finish();
        }
    }
}
