// Stand-in for Google's mobile ads SDK: InterstitialAd (shrunk name); a load fills at once with a test ad, showing reports opened then closed.
package j.b.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j.b.b.b.f.a.sj2;

public final class n_2 {
    /** Holds the listener the ad reports to. */
    public final sj2 a = new sj2(null);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable fill = () -> {
        loaded = true;
        if (a.c != null) {
            a.c.onAdLoaded();
        }
    };
    private String adUnitId;
    private boolean loaded;

    public n_2(Context context) {
    }

    public void d(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad; a newer request replaces one not yet filled. */
    public void b(f request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
        loaded = false;
        handler.removeCallbacks(fill);
        handler.post(fill);
    }

    public void c(c listener) {
        a.c = listener;
    }

    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad once; does nothing when none is loaded. */
    public void f() {
        if (!loaded) {
            return;
        }
        loaded = false;
        handler.post(() -> {
            c listener = a.c;
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }
}
