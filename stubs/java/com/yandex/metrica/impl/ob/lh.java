// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name lh): converts a stack of frames.
package com.yandex.metrica.impl.ob;

import java.util.List;

public class lh {
    private final lj frames = new lj();

    public us.b[] a(List<StackTraceElement> stack) {
        us.b[] result = new us.b[stack.size()];
        for (int i = 0; i < result.length; i++) result[i] = frames.a(stack.get(i));
        return result;
    }
}
