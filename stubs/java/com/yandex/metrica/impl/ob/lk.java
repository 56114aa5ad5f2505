// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name lk): converts a throwable with its chain of causes.
package com.yandex.metrica.impl.ob;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;

public class lk {
    private final lh stack = new lh();

    public us.a a(Throwable throwable) {
        return a(throwable, new IdentityHashMap<>());
    }

    private us.a a(Throwable throwable, Map<Throwable, Boolean> seen) {
        seen.put(throwable, true);
        us.a exception = new us.a();
        exception.a = throwable.getClass().getName();
        if (throwable.getMessage() != null) exception.b = throwable.getMessage();
        exception.c = stack.a(Arrays.asList(throwable.getStackTrace()));
        // A cause already seen ends the chain, so a cyclic chain converts too.
        Throwable cause = throwable.getCause();
        if (cause != null && !seen.containsKey(cause)) exception.d = a(cause, seen);
        return exception;
    }
}
