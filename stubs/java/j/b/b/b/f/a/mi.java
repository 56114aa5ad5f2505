// Stand-in for Google's mobile ads SDK: the rewarded ad behind RewardedAd (shrunk name): `b` takes requests, each filling at once; `c` its context.
package j.b.b.b.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class mi {
    public final Loader b = new Loader();
    public final Context c;
    public boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private pi pending;

    public mi(Context context) {
        c = context;
    }

    public final class Loader {
        /** Loads an ad; a newer request replaces one not yet filled. */
        public void c3(in2 request, pi callback) {
            if (pending != null) {
                handler.removeCallbacks(pending);
            }
            pending = callback;
            loaded = false;
            handler.post(callback);
        }
    }
}
