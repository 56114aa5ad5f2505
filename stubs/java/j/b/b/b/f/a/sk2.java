// Stand-in for Google's mobile ads SDK: the step that builds a native ad loader (shrunk name).
package j.b.b.b.f.a;

import android.content.Context;

public final class sk2 {
    public sk2(lk2 adManager, Context context, String adUnitId, db adapters) {
    }

    /** The native ad loader builder, an ll2. */
    public Object b(Context context, boolean unused) {
        return new ll2();
    }
}
