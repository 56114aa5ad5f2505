// Stand-in for Google's mobile ads SDK: RewardedAd (shrunk name); showing the loaded test ad reports opened, the reward, then closed.
package j.b.b.b.a.g0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import j.b.b.b.f.a.mi;

public final class b {
    public final mi a;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public b(Context context, String adUnitId) {
        a = new mi(context);
    }

    public boolean a() {
        return a.loaded;
    }

    public void b(Activity activity, c callback) {
        if (!a.loaded) {
            handler.post(() -> callback.onRewardedAdFailedToShow(new j.b.b.b.a.a(2, "The ad is not ready.")));
            return;
        }
        a.loaded = false;
        handler.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new a("reward", 1));
            callback.onRewardedAdClosed();
        });
    }
}
