/*
 * Singleton task that only tags the thread it runs on with that thread's id for traffic stats; it
 * runs nothing else.
 */
package com.lordavex.fast.simplevpnpro;

import android.net.TrafficStats;

import o.o.c.g_2;

public final  class AppExecutors$2 implements Runnable {
    public static final AppExecutors$2 INSTANCE = new AppExecutors$2();

    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        g_2.d(currentThread, "Thread.currentThread()");
        TrafficStats.setThreadStatsTag((int) currentThread.getId());
    }
}
