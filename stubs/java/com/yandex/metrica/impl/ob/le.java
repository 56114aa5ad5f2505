// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name le): converts a thread's state, its frames by the given frame converter.
package com.yandex.metrica.impl.ob;

public class le {
    private final lj frames;

    public le(lj frames) {
        this.frames = frames;
    }

    public us.d a(ky state) {
        us.d thread = new us.d();
        if (state.a != null) thread.a = state.a;
        thread.b = state.b;
        thread.c = state.c;
        if (state.d != null) thread.d = state.d;
        if (state.e != null) {
            thread.e = new us.b[state.e.size()];
            for (int i = 0; i < thread.e.length; i++) thread.e[i] = frames.a(state.e.get(i));
        }
        return thread;
    }
}
