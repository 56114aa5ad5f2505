// Stand-in for the Yandex Metrica SDK's crash reporting (shrunk name us): the report messages a crash is converted into, each field starting at its default.
package com.yandex.metrica.impl.ob;

public final class us {
    private us() {
    }

    /** An exception: class name, message, stack frames, cause. */
    public static final class a {
        public String a = "";
        public String b = "";
        public b[] c = new b[0];
        public a d;
    }

    /** A stack frame: class, method, file, line. */
    public static final class b {
        public String a = "";
        public String b = "";
        public String c = "";
        public int d;
    }

    /** A crash: exception, thread, stack, error environment, metadata. */
    public static final class c {
        public a b_3;
        public d c;
        public b[] f = new b[0];
        public String d_4 = "";
        public e[] e = new e[0];
    }

    /** A thread: name, id, priority, group, stack. */
    public static final class d {
        public String a = "";
        public long b;
        public int c;
        public String d = "";
        public b[] e = new b[0];
    }

    /** A metadata entry: key, value. */
    public static final class e {
        public String a = "";
        public String b = "";
    }
}
