// Stand-in for Google's mobile ads SDK: the test native ad a loader fills (shrunk name); `a` holds its texts until destroyed.
package j.b.b.b.f.a;

import j.b.b.b.a.x.k_2;

public final class g5 extends k_2 {
    public final Content a = new Content();

    @Override
    public String getHeadline() {
        return a.headline;
    }

    @Override
    public String getBody() {
        return a.body;
    }

    @Override
    public String getCallToAction() {
        return a.callToAction;
    }

    public static final class Content {
        String headline = "Test ad";
        String body = "This is a test native ad.";
        String callToAction = "Open";

        public void destroy() {
            headline = null;
            body = null;
            callToAction = null;
        }
    }
}
