// Stand-in for Google Play Billing (shrunk name l_2): the plain buy intent request.
package j.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class l_2 implements Callable<Bundle> {
    private final d client;
    private final SkuDetails sku;
    private final String type;

    public l_2(d client, SkuDetails sku, String type) {
        this.client = client;
        this.sku = sku;
        this.type = type;
    }

    @Override
    public Bundle call() throws Exception {
        Bundle args = client.request(type);
        args.putInt("apiVersion", 3);
        args.putString("sku", sku.a());
        return client.call("getBuyIntent", args);
    }
}
