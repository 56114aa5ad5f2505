// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name ky): a thread's state: name, id, priority, group, stack.
package com.yandex.metrica.impl.ob;

import java.util.List;

public final class ky {
    public final String a;
    public final long b;
    public final int c;
    public final String d;
    public final List<StackTraceElement> e;

    public ky(String name, long id, int priority, String group, List<StackTraceElement> stack) {
        this.a = name;
        this.b = id;
        this.c = priority;
        this.d = group;
        this.e = stack;
    }
}
