// Stand-in for Google Play Billing (shrunk name b0): reports a timed-out purchase history query.
package j.a.a.a;

public final class b0 implements Runnable {
    private final h_2 listener;

    public b0(h_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onPurchaseHistoryResponse(t_2.n, null);
    }
}
