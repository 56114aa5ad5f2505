// Stand-in for Firebase Remote Config's config store (shrunk name): holds one config container in memory.
package j.b.f.a0.r;

import j.b.b.b.j.i_2;

public final class d {
    private volatile f container;

    /** Stores the container; the task gives it back. */
    public i_2<f> c(f container) {
        this.container = container;
        return j.b.b.b.c.l_2.x(container);
    }

    /** The stored container, or null. */
    public f b() {
        return container;
    }
}
