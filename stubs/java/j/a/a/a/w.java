// Stand-in for Google Play Billing (shrunk name w): receives the purchase updates broadcast after a purchase flow and hands them to the listener.
package j.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public final class w extends BroadcastReceiver {
    public final i_2 a_5;
    /** True once registered. */
    public boolean b;
    public final x c;

    w(x manager, i_2 listener) {
        this.c = manager;
        this.a_5 = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        g_2 result = t_2.of(j.b.b.b.f.h.a.d(extras, "BillingClient"), j.b.b.b.f.h.a.e(extras, "BillingClient"));
        List<Purchase> purchases = null;
        // This stub reads PURCHASE_DATA_LIST and SIGNATURE_LIST, while the store's billing API
        // names these lists INAPP_PURCHASE_DATA_LIST and INAPP_DATA_SIGNATURE_LIST.
        List<String> data = extras == null ? null : extras.getStringArrayList("PURCHASE_DATA_LIST");
        List<String> signatures = extras == null ? null : extras.getStringArrayList("SIGNATURE_LIST");
        if (data != null) {
            purchases = new ArrayList<>();
            try {
                for (int i = 0; i < data.size(); i++) {
                    purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
                }
            } catch (JSONException e) {
                j.b.b.b.f.h.a.b("BillingClient", "Could not read a purchase: " + e);
                purchases = null;
            }
        }
        a_5.onPurchasesUpdated(result, purchases);
    }
}
