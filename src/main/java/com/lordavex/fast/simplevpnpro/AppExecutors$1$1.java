/*
 * Wraps a Runnable so the running thread tags its traffic stats with its own id before running the
 * command.
 */
package com.lordavex.fast.simplevpnpro;

import android.net.TrafficStats;

import o.o.c.g_2;

public final class AppExecutors$1$1  implements Runnable{
        public final Runnable command;

        public AppExecutors$1$1(Runnable command) {
            this.command = command;
        }

        @Override
        public final void run() {
            Thread currentThread = Thread.currentThread();
            g_2.d(currentThread, "Thread.currentThread()");
            // Thread ids are long; the int cast keeps only the low 32 bits.
            TrafficStats.setThreadStatsTag((int) currentThread.getId());
            this.command.run();
        }
    }
