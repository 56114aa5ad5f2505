// Stand-in for Google's tasks library: the listener given a successful task's result (shrunk name).
package j.b.b.b.j;

public interface f<T> {
    void a(T result);
}
