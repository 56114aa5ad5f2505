/*
 * Steps the Robolectric system clock through one RateLimiter window of one minute. A key fetches
 * on first use and not again within the window, and each key is tracked on its own. At exactly one
 * minute a key is still inside the window, and one more millisecond lets it fetch. After reset,
 * the next call for that key fetches at once.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lordavex.fast.simplevpnpro.utils.RateLimiter;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class RateLimiterTest {
    @Test
    public void fetchesOncePerWindowPerKeyAndAgainAfterReset() {
        RateLimiter<String> limiter = new RateLimiter<>(1, TimeUnit.MINUTES);
        assertTrue(limiter.shouldFetch("list"));
        assertFalse(limiter.shouldFetch("list"));
        assertTrue(limiter.shouldFetch("other"));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        assertFalse(limiter.shouldFetch("list"));
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(limiter.shouldFetch("list"));
        limiter.reset("list");
        assertTrue(limiter.shouldFetch("list"));
    }
}
