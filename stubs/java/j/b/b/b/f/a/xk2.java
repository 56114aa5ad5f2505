// Stand-in for Google's mobile ads SDK: the SDK's shared objects (shrunk name): `j` the instance, `b` its ad manager.
package j.b.b.b.f.a;

public final class xk2 {
    public static final xk2 j = new xk2();

    public final lk2 b = new lk2();
}
