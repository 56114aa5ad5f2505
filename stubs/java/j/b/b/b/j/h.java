// Stand-in for Google's tasks library: the step that turns a successful result into the next task (shrunk name).
package j.b.b.b.j;

public interface h<T, R> {
    i_2<R> a(T result) throws Exception;
}
