// Stand-in for Google's mobile ads SDK: the ad manager a loader is built with (shrunk name); the stand-in needs nothing from it.
package j.b.b.b.f.a;

public final class lk2 {
}
