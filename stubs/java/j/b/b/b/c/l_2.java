// Stand-in for Google Play services helpers (shrunk name): running a task on an executor, a finished task, ads logging.
package j.b.b.b.c;

import android.util.Log;

import j.b.b.b.j.i_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class l_2 {
    private l_2() {
    }

    /** A task completed by the callable, run on the executor. */
    public static <T> i_2<T> d(Executor executor, Callable<T> callable) {
        i_2<T> task = new i_2<>();
        executor.execute(() -> {
            T value;
            try {
                value = callable.call();
            } catch (Exception e) {
                task.fail(e);
                return;
            }
            task.complete(value);
        });
        return task;
    }

    /** A task already completed with the value. */
    public static <T> i_2<T> x(T value) {
        i_2<T> task = new i_2<>();
        task.complete(value);
        return task;
    }

    public static void s2(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void y2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void F2(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
