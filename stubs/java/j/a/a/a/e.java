// Stand-in for Google Play Billing (shrunk name e): told when the client's setup finishes or its service disconnects.
package j.a.a.a;

public interface e {
    void onBillingSetupFinished(g_2 billingResult);

    void onBillingServiceDisconnected();
}
