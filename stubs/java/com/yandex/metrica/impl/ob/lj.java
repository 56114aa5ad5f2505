// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name lj): converts one stack frame.
package com.yandex.metrica.impl.ob;

public class lj {
    public us.b a(StackTraceElement element) {
        us.b frame = new us.b();
        frame.a = element.getClassName();
        frame.b = element.getMethodName();
        if (element.getFileName() != null) frame.c = element.getFileName();
        frame.d = element.getLineNumber();
        return frame;
    }
}
