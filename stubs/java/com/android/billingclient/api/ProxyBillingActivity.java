// Stand-in for Google Play Billing's ProxyBillingActivity: runs the store's buy intent and broadcasts its outcome.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            report(6, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a reply from the store, a cancel counts as user cancelled (1), anything else as an error (6).
        report(resultCode == RESULT_CANCELED ? 1 : 6, data == null ? null : data.getExtras());
    }

    private void report(int code, Bundle reply) {
        Intent updated = new Intent("com.android.vending.billing.PURCHASES_UPDATED").setPackage(getPackageName());
        if (reply != null) updated.putExtras(reply);
        else updated.putExtra("RESPONSE_CODE", code);
        sendBroadcast(updated);
        finish();
    }
}
