// Stand-in for Google Play Billing (shrunk name n_2): the product details query sent to the store.
package j.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class n_2 implements Callable<Void> {
    private final d client;
    private final String type;
    private final List<v> skus;
    private final k_2 listener;

    public n_2(d client, String type, List<v> skus, k_2 listener) {
        this.client = client;
        this.type = type;
        this.skus = skus;
        this.listener = listener;
    }

    @Override
    public Void call() {
        ArrayList<String> ids = new ArrayList<>();
        for (v sku : skus) ids.add(sku.a);
        Bundle args = client.request(type);
        // All ids go in one request in this stub; the public library queries the store in batches
        // of at most 20 ids.
        args.putStringArrayList("ITEM_ID_LIST", ids);
        g_2 result;
        List<SkuDetails> details = null;
        try {
            Bundle reply = client.call("getSkuDetails", args);
            result = t_2.of(j.b.b.b.f.h.a.d(reply, "BillingClient"), j.b.b.b.f.h.a.e(reply, "BillingClient"));
            List<String> list = result.a == 0 ? reply.getStringArrayList("DETAILS_LIST") : null;
            if (list != null) {
                details = new ArrayList<>();
                for (String json : list) details.add(new SkuDetails(json));
            }
        } catch (RemoteException e) {
            result = t_2.m;
        } catch (JSONException e) {
            result = t_2.k;
            details = null;
        }
        g_2 answer = result;
        List<SkuDetails> answerList = details;
        client.post(() -> listener.onSkuDetailsResponse(answer, answerList));
        return null;
    }
}
