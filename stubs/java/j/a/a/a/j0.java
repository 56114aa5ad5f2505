// Stand-in for Google Play Billing (shrunk name j0): the buy intent request that replaces an owned product.
package j.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.Callable;

public final class j0 implements Callable<Bundle> {
    private final d client;
    private final f params;
    private final SkuDetails sku;

    public j0(d client, f params, SkuDetails sku) {
        this.client = client;
        this.params = params;
        this.sku = sku;
    }

    @Override
    public Bundle call() throws Exception {
        Bundle args = client.request(sku.b());
        args.putInt("apiVersion", 5);
        args.putString("sku", sku.a());
        args.putStringArrayList("skusToReplace", new ArrayList<>(Collections.singletonList(params.c)));
        return client.call("getBuyIntent", args);
    }
}
