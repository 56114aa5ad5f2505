// Stand-in for Google Play Billing (shrunk name b): told the store's answer to an acknowledgement.
package j.a.a.a;

public interface b {
    void onAcknowledgePurchaseResponse(g_2 billingResult);
}
