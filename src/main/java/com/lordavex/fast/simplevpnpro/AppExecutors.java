/*
 * Bundles a one-thread disk executor, a three-thread network pool and a main-thread executor that
 * posts to the UI looper. The no-arg constructor builds these defaults and tags their threads'
 * traffic with each thread's id; the other constructor accepts any executors.
 */
package com.lordavex.fast.simplevpnpro;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import o.o.c.g_2;

/**
 * Global executor pools for the whole application.
 */
public class AppExecutors {

    private final Executor diskIO;

    private final Executor networkIO;

    private final Executor mainThread;

    public static final class MainThreadExecutor implements Executor {
        /**
         * Bound to the main looper, so posted work runs on the UI thread whichever thread calls
         * execute.
         */
        private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            g_2.e(command, "command");
            mainThreadHandler.post(command);
        }
    }

    public AppExecutors() {

        this(Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(3, r -> new Thread(() -> {
                    Thread currentThread = Thread.currentThread();
                    g_2.d(currentThread, "Thread.currentThread()");
                    TrafficStats.setThreadStatsTag((int) currentThread.getId());
                    r.run();
                })), new MainThreadExecutor());

        // The fields are set by now; the main and disk threads get their tag from a queued task,
        // which applies it only when that task runs.
        mainThread.execute(() -> {
            Thread currentThread = Thread.currentThread();
            g_2.d(currentThread, "Thread.currentThread()");
            TrafficStats.setThreadStatsTag((int) currentThread.getId());
        });

        diskIO.execute(() -> {
            Thread currentThread = Thread.currentThread();
            g_2.d(currentThread, "Thread.currentThread()");
            TrafficStats.setThreadStatsTag((int) currentThread.getId());
        });
    }

    public AppExecutors(Executor diskIO, Executor networkIO, Executor mainThread) {
        g_2.e(diskIO, "diskIO");
        g_2.e(networkIO, "networkIO");
        g_2.e(mainThread, "mainThread");
        this.diskIO = diskIO;
        this.networkIO = networkIO;
        this.mainThread = mainThread;
    }

    public final Executor diskIO() {
        return diskIO;
    }

    public final Executor networkIO() {
        return networkIO;
    }

    public final Executor mainThread() {
        return mainThread;
    }

}
