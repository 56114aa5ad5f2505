/*
 * Stateless singleton task that sets the traffic stats tag of whichever thread executes it to that
 * thread's id, cast to int.
 */
package com.lordavex.fast.simplevpnpro;

import android.net.TrafficStats;

import o.o.c.g_2;

public final  class  AppExecutors$3  implements Runnable {
    public static final AppExecutors$3 INSTANCE = new AppExecutors$3();

    @Override
    public final void run() {
        Thread currentThread = Thread.currentThread();
        g_2.d(currentThread, "Thread.currentThread()");
        TrafficStats.setThreadStatsTag((int) currentThread.getId());
    }
}
