// Stand-in for Google's tasks library: a task that completes once with a result or an exception (shrunk name).
package j.b.b.b.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class i_2<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void complete(T value) {
        finish(value, null);
    }

    public final void fail(Exception error) {
        finish(null, error);
    }

    private void finish(T value, Exception error) {
        List<Runnable> listeners;
        synchronized (this) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = error;
            listeners = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable listener : listeners) listener.run();
    }

    /** True when the task completed with a result. */
    public final synchronized boolean o() {
        return complete && exception == null;
    }

    /** The result of a successful task. */
    public final synchronized T k() {
        if (!complete) throw new IllegalStateException("Task is not yet complete");
        if (exception != null) throw new RuntimeException(exception);
        return result;
    }

    /** Runs the listener on the executor once the task completes (at once if it already has). */
    public final i_2<T> b(Executor executor, d<T> listener) {
        Runnable call = () -> executor.execute(() -> listener.onComplete(this));
        synchronized (this) {
            if (!complete) {
                pending.add(call);
                return this;
            }
        }
        call.run();
        return this;
    }

    /** The task of the continuation applied to this task's result; a failure passes through. */
    public final <R> i_2<R> p(h<T, R> continuation) {
        i_2<R> next = new i_2<>();
        b(Runnable::run, task -> {
            if (!task.o()) {
                next.fail(task.exception);
                return;
            }
            try {
                continuation.a(task.result).b(Runnable::run, done -> {
                    if (done.o()) next.complete(done.result);
                    else next.fail(done.exception);
                });
            } catch (Exception e) {
                next.fail(e);
            }
        });
        return next;
    }
}
