// Stand-in for Google Play Billing (shrunk name i0): the buy intent request with extra parameters.
package j.a.a.a;

import android.os.Bundle;

import com.android.billingclient.api.SkuDetails;

import java.util.concurrent.Callable;

public final class i0 implements Callable<Bundle> {
    private final d client;
    private final int apiVersion;
    private final SkuDetails sku;
    private final String type;
    private final Bundle extraParams;

    public i0(d client, int apiVersion, SkuDetails sku, String type, f params, Bundle extraParams) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.sku = sku;
        this.type = type;
        this.extraParams = extraParams;
    }

    @Override
    public Bundle call() throws Exception {
        Bundle args = client.request(type);
        args.putInt("apiVersion", apiVersion);
        args.putString("sku", sku.a());
        args.putBundle("extraParams", extraParams);
        // This stub sends getBuyIntent; the public library calls the store's
        // getBuyIntentExtraParams for extra params.
        return client.call("getBuyIntent", args);
    }
}
