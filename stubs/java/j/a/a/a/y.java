// Stand-in for Google Play Billing (shrunk name y): reports a timed-out product query.
package j.a.a.a;

public final class y implements Runnable {
    private final k_2 listener;

    public y(k_2 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onSkuDetailsResponse(t_2.n, null);
    }
}
