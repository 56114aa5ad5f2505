// Stand-in for Google's mobile ads SDK: the holder of an ad's AdListener (shrunk name).
package j.b.b.b.f.a;

import j.b.b.b.a.c;

public final class sj2 {
    public c c;

    public sj2(c listener) {
        c = listener;
    }
}
