// Stand-in for Google's mobile ads SDK: a rewarded ad's load callback (shrunk name); run when the request fills.
package j.b.b.b.f.a;

import j.b.b.b.a.g0.d;

public final class pi implements Runnable {
    private final d listener;
    private final mi ad;

    public pi(d listener, mi ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        ad.loaded = true;
        listener.onRewardedAdLoaded();
    }
}
