/*
 * Decides per key whether a fetch may happen now. shouldFetch records the time of each allowed
 * fetch and refuses more until the timeout passes. reset forgets a key, so its next check is
 * allowed.
 */
package com.lordavex.fast.simplevpnpro.utils;

import android.os.SystemClock;

import androidx.collection.ArrayMap;

import java.util.concurrent.TimeUnit;

import o.o.c.g_2;

public final class RateLimiter<KEY> {

    private final ArrayMap<KEY, Long> timestamps;
    private final long timeout;

    public RateLimiter(int duration, TimeUnit timeUnit) {
        g_2.e(timeUnit, "timeUnit");
        this.timestamps = new ArrayMap<>();
        this.timeout = timeUnit.toMillis((long) duration);
    }

    private final long now() {
        // uptimeMillis ignores wall-clock changes and stops during deep sleep, so sleep time does
        // not count toward the timeout.
        return SystemClock.uptimeMillis();
    }

    public final synchronized boolean shouldFetch(KEY key) {
        Long lastFetched = this.timestamps.getOrDefault(key, null);
        long now = now();
        if (lastFetched == null) {
            this.timestamps.put(key, now);
            return true;
        }
        // The test is strictly greater. With a 10-minute limiter (600000 ms), a key fetched at
        // 1000 is refused at 601000 and allowed at 601001.
        if (now - lastFetched > this.timeout) {
            this.timestamps.put(key, now);
            return true;
        }
        return false;
    }

    public final synchronized void reset(KEY key) {
        this.timestamps.remove(key);
    }
}
