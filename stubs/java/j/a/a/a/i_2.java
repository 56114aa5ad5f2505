// Stand-in for Google Play Billing (shrunk name i_2): told the outcome of a purchase flow.
package j.a.a.a;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface i_2 {
    void onPurchasesUpdated(g_2 billingResult, List<? extends Purchase> purchases);
}
