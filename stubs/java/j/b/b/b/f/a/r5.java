// Stand-in for Google's mobile ads SDK: the holder of a native ad loaded listener (shrunk name).
package j.b.b.b.f.a;

import j.b.b.b.a.x.k_2;

public final class r5 {
    final k_2.a listener;

    public r5(k_2.a listener) {
        this.listener = listener;
    }
}
