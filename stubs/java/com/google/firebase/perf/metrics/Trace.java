// Stand-in for Firebase Performance's Trace: times the span from start() to stop() and logs it.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

/**
 * Unlike Firebase, the span from start to stop is only logged, never uploaded.
 */
public final class Trace {
    private final String name;
    private long startedAt = -1;

    public Trace(String name) {
        this.name = name;
    }

    public synchronized void start() {
        if (startedAt >= 0) {
            Log.w("FirebasePerformance", "Trace '" + name + "' has already started.");
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startedAt < 0) {
            Log.w("FirebasePerformance", "Trace '" + name + "' is not running.");
            return;
        }
        Log.i("FirebasePerformance", "Trace '" + name + "' took " + (SystemClock.elapsedRealtime() - startedAt) + " ms.");
        startedAt = -1;
    }
}
