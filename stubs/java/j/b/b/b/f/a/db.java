// Stand-in for Google's mobile ads SDK: the mediation adapter source a loader is built with (shrunk name); the stand-in has no adapters.
package j.b.b.b.f.a;

public final class db {
}
