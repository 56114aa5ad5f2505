// Stand-in for Google Play Billing (shrunk name d): the client. It binds to the store app's billing service and asks it over the binder; with no store on the device it never becomes ready.
package j.a.a.a;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d extends c {
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public volatile int a_5;
    /** Library version sent to the store. */
    public final String b;
    public final x d;
    public final Context e;
    public final Context f;
    public r_2 h;
    /** What the connected store supports: subscriptions, their update, extra buy params, API 9, multi-item and offers, selling package. */
    public boolean i;
    public boolean j_3;
    public boolean l;
    public boolean m;
    public boolean o;
    public boolean p;
    /** Pending purchases, set only by a caller that enables them. */
    public boolean q;
    volatile IBinder service;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "billing");
        thread.setDaemon(true);
        return thread;
    });

    public d(String version, Context context, i_2 listener) {
        this.b = version != null ? version : "3.0";
        this.e = context;
        Context app = context.getApplicationContext();
        this.f = app != null ? app : context;
        this.d = new x(this.f, listener);
    }

    /** Ready: connected to the store's service. */
    public boolean a() {
        return a_5 == 2 && service != null;
    }

    /** The result for a request that could not be started. */
    public g_2 b() {
        return a_5 == 0 || a_5 == 3 ? t_2.m : t_2.k;
    }

    /** Runs the task in the background; if it has not finished after timeoutMs, cancels it and runs onTimeout on the main thread. Null when it cannot start. */
    public <T> Future<T> d(Callable<T> task, long timeoutMs, Runnable onTimeout) {
        Future<T> future;
        try {
            future = executor.submit(task);
        } catch (RuntimeException e) {
            j.b.b.b.f.h.a.b("BillingClient", "Async task throws exception " + e);
            return null;
        }
        main.postDelayed(() -> {
            if (future.cancel(true) && onTimeout != null) {
                onTimeout.run();
            }
        }, timeoutMs);
        return future;
    }

    void post(Runnable report) {
        main.post(report);
    }

    Bundle request(String type) {
        Bundle args = new Bundle();
        args.putString("playBillingLibraryVersion", b);
        args.putString("type", type);
        return args;
    }

    /** One request to the store's service: the method name and arguments go in, the reply bundle comes back. */
    Bundle call(String method, Bundle args) throws RemoteException {
        IBinder binder = service;
        if (binder == null) throw new RemoteException("Billing service is not connected");
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeString(method);
            data.writeBundle(args);
            binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
            return reply.readBundle(getClass().getClassLoader());
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
