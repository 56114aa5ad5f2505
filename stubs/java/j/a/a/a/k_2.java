// Stand-in for Google Play Billing (shrunk name k_2): told the store's product details.
package j.a.a.a;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface k_2 {
    void onSkuDetailsResponse(g_2 billingResult, List<? extends SkuDetails> list);
}
