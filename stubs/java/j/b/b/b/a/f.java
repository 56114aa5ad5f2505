// Stand-in for Google's mobile ads SDK: AdRequest (shrunk name) and its builder `a`, a request carrying network extras.
package j.b.b.b.a;

import android.os.Bundle;

import j.b.b.b.f.a.hn2;
import j.b.b.b.f.a.in2;

public class f {
    final in2 request;

    public f(a builder) {
        request = new in2(builder.builder);
    }

    public static class a {
        final hn2 builder = new hn2();

        /** Adds the extras for one network adapter, keyed by its class name. */
        public a a(Class<?> adapterClass, Bundle networkExtras) {
            builder.b.putBundle(adapterClass.getName(), networkExtras);
            return this;
        }
    }
}
