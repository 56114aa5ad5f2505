// Stand-in for Google's mobile ads SDK: RewardedAdLoadCallback (shrunk name).
package j.b.b.b.a.g0;

import j.b.b.b.a.o_2;

public abstract class d {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(o_2 error) {
    }
}
