// Stand-in for Google Play Billing (shrunk name r_2): the connection to the store's billing service; on connect it asks the store which API level it speaks.
package j.a.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.Future;

public final class r_2 implements ServiceConnection {
    private final d client;
    private final e listener;

    public r_2(d client, e listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        j.b.b.b.f.h.a.a("BillingClient", "Billing service connected.");
        client.service = binder;
        Future<Void> future = client.d(() -> {
            g_2 result;
            try {
                // The stub learns the API level from one connect request, unlike the Play Billing
                // library, which asks the store's isBillingSupported for one API version after
                // another to find the highest it supports.
                Bundle reply = client.call("connect", client.request(null));
                result = t_2.of(j.b.b.b.f.h.a.d(reply, "BillingClient"), j.b.b.b.f.h.a.e(reply, "BillingClient"));
                int api = result.a == 0 ? reply.getInt("API_VERSION") : 0;
                client.i = api >= 3;
                client.j_3 = api >= 5;
                client.l = api >= 6;
                client.m = api >= 9;
                client.o = api >= 12;
                client.p = api >= 15;
                if (result.a == 0 && !client.i) result = t_2.c;
            } catch (RemoteException e) {
                result = t_2.m;
            }
            client.a_5 = result.a == 0 ? 2 : 0;
            g_2 setup = result;
            client.post(() -> listener.onBillingSetupFinished(setup));
            return null;
        }, 30000L, () -> {
            client.a_5 = 0;
            listener.onBillingSetupFinished(t_2.n);
        });
        if (future == null) listener.onBillingSetupFinished(client.b());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        j.b.b.b.f.h.a.b("BillingClient", "Billing service disconnected.");
        client.service = null;
        client.a_5 = 0;
        listener.onBillingServiceDisconnected();
    }
}
