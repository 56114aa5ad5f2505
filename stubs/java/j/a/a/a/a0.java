// Stand-in for Google Play Billing (shrunk name a0): the purchase history query sent to the store.
package j.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.PurchaseHistoryRecord;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class a0 implements Callable<Void> {
    private final d client;
    private final String type;
    private final h_2 listener;

    public a0(d client, String type, h_2 listener) {
        this.client = client;
        this.type = type;
        this.listener = listener;
    }

    @Override
    public Void call() {
        g_2 result;
        List<PurchaseHistoryRecord> records = null;
        try {
            // Only one request is made here; the billing library repeats getPurchaseHistory with
            // each reply's INAPP_CONTINUATION_TOKEN to fetch further pages, which this stub never
            // does.
            Bundle reply = client.call("getPurchaseHistory", client.request(type));
            result = t_2.of(j.b.b.b.f.h.a.d(reply, "BillingClient"), j.b.b.b.f.h.a.e(reply, "BillingClient"));
            List<String> data = result.a == 0 ? reply.getStringArrayList("PURCHASE_DATA_LIST") : null;
            List<String> signatures = result.a == 0 ? reply.getStringArrayList("SIGNATURE_LIST") : null;
            if (data != null) {
                records = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    records.add(new PurchaseHistoryRecord(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
                }
            }
        } catch (RemoteException e) {
            result = t_2.m;
        } catch (JSONException e) {
            result = t_2.k;
            records = null;
        }
        g_2 answer = result;
        List<PurchaseHistoryRecord> answerList = records;
        client.post(() -> listener.onPurchaseHistoryResponse(answer, answerList));
        return null;
    }
}
