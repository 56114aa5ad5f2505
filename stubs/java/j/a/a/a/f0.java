// Stand-in for Google Play Billing (shrunk name f0): reports a timed-out acknowledgement.
package j.a.a.a;

public final class f0 implements Runnable {
    private final b listener;

    public f0(b listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAcknowledgePurchaseResponse(t_2.n);
    }
}
