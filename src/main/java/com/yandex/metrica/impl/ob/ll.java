/*
 * Converts an ld into a new us.c field by field, with one injected converter per part. Converting
 * back throws UnsupportedOperationException. The untyped overrides cast and forward: a goes to the
 * throwing direction, b to the building one.
 */
package com.yandex.metrica.impl.ob;

import java.util.List;

public class ll
        implements nh {
    private lh d;
    private final lg c;
    private final le b;
    private final lk a;

    public ll() {
        this(new lk(), new le(new lj()), new lg(), new lh());
    }

    public ll(lk throwableConverter,
              le threadStateConverter,
              lg metadataConverter,
              lh stackTraceConverter
    ) {
        this.b = threadStateConverter;
        this.a = throwableConverter;
        this.c = metadataConverter;
        this.d = stackTraceConverter;
    }

    public ld a(us.c in) {
        throw new UnsupportedOperationException();
    }

    public us.c a(ld out) {
        us.c in = new us.c();
        Throwable exception = out.b;
        // Each optional part is converted only when present. Otherwise the result's field keeps
        // whatever new us.c() gave it.
        if (null != exception) {
            in.b_3 = a.a(exception);
        }

        ky threadState = out.c;
        if (null != threadState) {
            in.c = this.b.a(threadState);
        }

        List<StackTraceElement> stElements = out.d;
        if (null != stElements) {
            in.f = this.d.a(stElements);
        }

        String errorEnv = out.e;
        if (null != errorEnv) {
            in.d_4 = errorEnv;
        }

        // Unlike the other parts, out.f has no null check, so this converter is called even when
        // it is null.
        in.e = this.c.a(out.f);
        return in;
    }

    @Override
    public Object a(Object o) {
        return a((us.c) o);
    }

    @Override
    public Object b(Object o) {
        return a((ld) o);
    }
}
