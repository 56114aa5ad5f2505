// Stand-in for Google's mobile ads SDK: native ad options as a loader takes them (shrunk name); the test ad takes no options.
package j.b.b.b.f.a;

import j.b.b.b.a.x.d;

public final class z2 {
    public z2(d options) {
    }
}
