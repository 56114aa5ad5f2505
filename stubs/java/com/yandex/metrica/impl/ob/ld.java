// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name ld): a crash: the throwable, the crashed thread, the stack, the error environment and metadata.
package com.yandex.metrica.impl.ob;

import java.util.List;
import java.util.Map;

public final class ld {
    public final Throwable b;
    public final ky c;
    public final List<StackTraceElement> d;
    public final String e;
    public final Map<String, String> f;

    public ld(Throwable throwable, ky thread, List<StackTraceElement> stack, String errorEnvironment, Map<String, String> metadata) {
        this.b = throwable;
        this.c = thread;
        this.d = stack;
        this.e = errorEnvironment;
        this.f = metadata;
    }
}
