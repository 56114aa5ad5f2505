/*
 * Tests NetworkBoundResource's three outcomes with Res, a subclass whose database is one
 * MutableLiveData seeded with cached and whose call returns a fixed ApiResponse. The last helper
 * subscribes forever, drains the main looper and returns the final Resource emitted, so each test
 * sees where the fetch, skip or failure path ends. Res also counts calls and records
 * onFetchFailed, to show which path ran.
 */
package com.lordavex.fast.simplevpnpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.lordavex.fast.simplevpnpro.repositories.ApiErrorResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiSuccessResponse;
import com.lordavex.fast.simplevpnpro.repositories.Resource;
import com.lordavex.fast.simplevpnpro.services.NetworkBoundResource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {
    /** A resource over an in-memory "database" whose call answers with the given response. */
    static final class Res extends NetworkBoundResource<String, String> {
        final MutableLiveData<String> db = new MutableLiveData<>("cached");
        final ApiResponse<String> answer;
        final boolean fetch;
        int calls;
        boolean failed;

        Res(boolean fetch, ApiResponse<String> answer) {
            // All three executors run each task in place, so every stage happens synchronously on
            // the calling thread.
            super(new AppExecutors(Runnable::run, Runnable::run, Runnable::run));
            this.fetch = fetch;
            this.answer = answer;
        }

        /**
         * postValue only lands after the main looper runs, which is why last idles the looper
         * before reading.
         */
        @Override public void saveCallResult(String item) { db.postValue(item); }
        @Override public boolean shouldFetch(String data) { return fetch; }
        @Override public LiveData<String> loadFromDb() { return db; }
        @Override public LiveData<ApiResponse<String>> createCall() { calls++; return new MutableLiveData<>(answer); }
        @Override public void onFetchFailed() { failed = true; }
    }

    private static Resource<String> last(Res res) {
        // A one-element array lets the observer lambda keep the latest emission; it stays null if
        // nothing is emitted.
        Resource<String>[] seen = new Resource[1];
        res.asLiveData().observeForever(r -> seen[0] = r);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return seen[0];
    }

    @Test
    public void fetchSavesTheAnswerAndServesItFromTheDatabase() {
        Res res = new Res(true, new ApiSuccessResponse<>("fresh"));
        assertEquals(Resource.success("fresh"), last(res));
        assertEquals(1, res.calls);
    }

    @Test
    public void skipServesTheCacheWithoutACall() {
        Res res = new Res(false, null);
        assertEquals(Resource.success("cached"), last(res));
        assertEquals(0, res.calls);
    }

    @Test
    public void failureKeepsTheCacheWithTheErrorMessage() {
        Res res = new Res(true, new ApiErrorResponse<>("down"));
        // On an error answer the result pairs the message down with the value still cached.
        assertEquals(Resource.error("down", "cached"), last(res));
        assertEquals(true, res.failed);
    }
}
