// Stand-in for Google's mobile ads SDK: the native ad loader and its builder (shrunk name); a load fills at once with a test native ad.
package j.b.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

import j.b.b.b.a.o_2;

public final class ll2 {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private r5 nativeAdListener;
    private sj2 adListener;
    private boolean loading;

    public void u5(r5 listener) {
        nativeAdListener = listener;
    }

    public void z0(sj2 listener) {
        adListener = listener;
    }

    public void G3(z2 options) {
    }

    /** Builds the loader: the builder loads itself. */
    public ll2 r4() {
        return this;
    }

    /** Whether a load is under way. */
    public boolean x() {
        return loading;
    }

    public void b1(in2 request) {
        loading = true;
        handler.post(() -> {
            loading = false;
            if (nativeAdListener != null) {
                nativeAdListener.listener.onUnifiedNativeAdLoaded(new g5());
            } else if (adListener != null && adListener.c != null) {
                adListener.c.onAdFailedToLoad(new o_2(3, "No ad of a requested format."));
            }
        });
    }
}
