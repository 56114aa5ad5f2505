// Stand-in for Google Play Billing (shrunk name e0): the acknowledgement sent to the store.
package j.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class e0 implements Callable<Void> {
    private final d client;
    private final a params;
    private final b listener;

    public e0(d client, a params, b listener) {
        this.client = client;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public Void call() {
        Bundle args = client.request(null);
        args.putString("purchaseToken", params.a);
        g_2 result;
        try {
            Bundle reply = client.call("acknowledgePurchase", args);
            result = t_2.of(j.b.b.b.f.h.a.d(reply, "BillingClient"), j.b.b.b.f.h.a.e(reply, "BillingClient"));
        } catch (RemoteException e) {
            result = t_2.m;
        }
        g_2 answer = result;
        client.post(() -> listener.onAcknowledgePurchaseResponse(answer));
        return null;
    }
}
