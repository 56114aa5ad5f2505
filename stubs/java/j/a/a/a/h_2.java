// Stand-in for Google Play Billing (shrunk name h_2): told the store's purchase history.
package j.a.a.a;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.List;

public interface h_2 {
    void onPurchaseHistoryResponse(g_2 billingResult, List<? extends PurchaseHistoryRecord> list);
}
