// Stand-in for Google's mobile ads SDK: UnifiedNativeAd (shrunk name), the texts a native ad view shows, and its loaded listener `a`.
package j.b.b.b.a.x;

public abstract class k_2 {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface a {
        void onUnifiedNativeAdLoaded(k_2 ad);
    }
}
