// Stand-in for Google's mobile ads SDK: RewardedAdCallback (shrunk name), the events of a shown rewarded ad.
package j.b.b.b.a.g0;

public abstract class c {
    public void onRewardedAdOpened() {
    }

    public void onUserEarnedReward(a reward) {
    }

    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(j.b.b.b.a.a error) {
    }
}
