// Stand-in for Google's mobile ads SDK: NativeAdOptions (shrunk name) and its builder `a`; the test ad takes no options.
package j.b.b.b.a.x;

public final class d {
    private d() {
    }

    public static final class a {
        public d a() {
            return new d();
        }
    }
}
