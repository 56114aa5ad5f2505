// Stand-in for Google's mobile ads SDK: AdLoader (shrunk name), a context and the native ad loader it built.
package j.b.b.b.a;

import android.content.Context;

import j.b.b.b.f.a.ll2;

public final class e {
    public final Context a;
    public final ll2 b;

    public e(Context context, ll2 loader) {
        a = context;
        b = loader;
    }
}
