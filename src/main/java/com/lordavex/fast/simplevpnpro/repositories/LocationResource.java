/*
 * Serves one location by id from the database and refreshes it from the web service when the
 * stored row is missing or the item limiter allows a fetch, saving the fetched location back
 * through the DAO. Its limiter key is the type string followed by the id, the same key that
 * ConnectConfigResource resets after a failed config fetch.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.services.NetworkBoundResource;

import kotlin.jvm.internal.Intrinsics;

public final class LocationResource extends NetworkBoundResource<Location, Location> {
    public final int id;
    public final String type;
    public final LocationRepository repository;

    public LocationResource(LocationRepository repository, String type, int id, AppExecutors executors) {
        super(executors);
        this.repository = repository;
        this.type = type;
        this.id = id;
    }

    @Override
    public boolean shouldFetch(Location data) {
        return data == null || this.repository.repoItemRateLimit.shouldFetch(this.type + this.id);
    }

    @Override
    public LiveData<ApiResponse<Location>> createCall() {
        return this.repository.webservice.getLocation(this.id, this.type);
    }

    @Override
    public LiveData<Location> loadFromDb() {
        // Reads by id alone; the type affects only the web call and the limiter key.
        return this.repository.locationDao.load(this.id);
    }

    @Override
    public void onFetchFailed() {
        this.repository.repoItemRateLimit.reset(this.type + this.id);
    }

    @Override
    public void saveCallResult(Location item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.repository.locationDao.save(item);
    }
}
