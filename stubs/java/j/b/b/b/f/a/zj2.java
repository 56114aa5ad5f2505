// Stand-in for Google's mobile ads SDK: turns an ad request into what a loader takes (shrunk name); the stand-in needs nothing more than the request.
package j.b.b.b.f.a;

import android.content.Context;

public final class zj2 {
    private zj2() {
    }

    public static in2 a(Context context, in2 request) {
        return request;
    }
}
