/*
 * Drives one MediatorLiveData of Resource values from loading to success or error. The first
 * database emission is used only to decide, through shouldFetch, whether to serve the database as
 * it is or to run createCall. While the call runs, database updates are republished as loading. A
 * success body is saved off the main thread and then a fresh loadFromDb is observed. An empty
 * response skips the save. An error keeps publishing the cached value together with the message.
 * Subclasses supply the four abstract hooks, and onFetchFailed is an optional callback.
 */
package com.lordavex.fast.simplevpnpro.services;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.ApiEmptyResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiErrorResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiResponse;
import com.lordavex.fast.simplevpnpro.repositories.ApiSuccessResponse;
import com.lordavex.fast.simplevpnpro.repositories.Resource;

import java.util.Objects;

/**
 * Serves a value from the database and refreshes it from the network when shouldFetch says so:
 * the fetched result is saved on the disk executor and then read back from the database.
 * The load starts on the first asLiveData call (on the main thread), once the subclass's fields
 * are set.
 */
public abstract class NetworkBoundResource<ResultType, RequestType> {
    private final AppExecutors appExecutors;
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();
    /**
     * Set by the first asLiveData call, so later calls return the same result without starting a
     * second load.
     */
    private boolean started;

    public NetworkBoundResource(AppExecutors appExecutors) {
        this.appExecutors = appExecutors;
    }

    private void start() {
        result.setValue(Resource.loading(null));
        LiveData<ResultType> dbSource = loadFromDb();
        result.addSource(dbSource, data -> {
            // The first value only drives the decision. Removing the source at once keeps the
            // decision from running again on later emissions, and the source is then re-added with
            // a different observer.
            result.removeSource(dbSource);
            if (shouldFetch(data)) {
                fetchFromNetwork(dbSource);
            } else {
                result.addSource(dbSource, newData -> setValue(Resource.success(newData)));
            }
        });
    }

    /**
     * Compares with equals, so publishing the same state twice does not notify observers a second
     * time.
     */
    private void setValue(Resource<ResultType> newValue) {
        if (!Objects.equals(result.getValue(), newValue)) {
            result.setValue(newValue);
        }
    }

    private void fetchFromNetwork(LiveData<ResultType> dbSource) {
        LiveData<ApiResponse<RequestType>> apiResponse = createCall();
        // Shows the cached data as loading while the call runs.
        result.addSource(dbSource, newData -> setValue(Resource.loading(newData)));
        result.addSource(apiResponse, response -> {
            // Both sources are dropped as soon as any response arrives, so the loading observer
            // stops before the outcome is published.
            result.removeSource(apiResponse);
            result.removeSource(dbSource);
            if (response instanceof ApiSuccessResponse) {
                appExecutors.diskIO().execute(() -> {
                    saveCallResult(((ApiSuccessResponse<RequestType>) response).getBody());
                    // MediatorLiveData.addSource must run on the main thread, hence the hop back
                    // after the disk write. Calling loadFromDb again picks up what saveCallResult
                    // stored.
                    appExecutors.mainThread().execute(() -> result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData))));
                });
            } else if (response instanceof ApiEmptyResponse) {
                appExecutors.mainThread().execute(() -> result.addSource(loadFromDb(), newData -> setValue(Resource.success(newData))));
            } else if (response instanceof ApiErrorResponse) {
                onFetchFailed();
                String message = ((ApiErrorResponse<RequestType>) response).getErrorMessage();
                result.addSource(dbSource, newData -> setValue(Resource.error(message, newData)));
            }
        });
    }

    public void onFetchFailed() {
    }

    public final LiveData<Resource<ResultType>> asLiveData() {
        if (!started) {
            started = true;
            start();
        }
        return result;
    }

    public abstract void saveCallResult(RequestType item);

    public abstract boolean shouldFetch(ResultType data);

    public abstract LiveData<ResultType> loadFromDb();

    public abstract LiveData<ApiResponse<RequestType>> createCall();
}
