// Stand-in for Google's tasks library: the listener told when a task completes (shrunk name).
package j.b.b.b.j;

public interface d<T> {
    void onComplete(i_2<T> task);
}
