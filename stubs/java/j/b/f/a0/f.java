// Stand-in for Firebase Remote Config (shrunk name): the step after storing defaults, ending in an empty result.
package j.b.f.a0;

import j.b.b.b.j.h;
import j.b.b.b.j.i_2;

public final class f implements h<j.b.f.a0.r.f, Void> {
    public static final f a = new f();

    private f() {
    }

    @Override
    public i_2<Void> a(j.b.f.a0.r.f container) {
        return j.b.b.b.c.l_2.x(null);
    }
}
