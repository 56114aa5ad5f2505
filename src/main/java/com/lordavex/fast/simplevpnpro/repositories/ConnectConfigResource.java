/*
 * Fetches a connection config for one location from the web service on every load, authenticated
 * with the caller's user data, and keeps the result only in a MutableLiveData handed in by
 * LocationRepository. The overrides work as NetworkBoundResource hooks: shouldFetch forces a
 * network call, createCall issues it, loadFromDb returns the in-memory LiveData, and
 * saveCallResult passes the fetched item and this resource to SetConnectConfig on the main-thread
 * executor.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.entities.FirebaseUserData;
import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.services.NetworkBoundResource;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectConfigResource extends NetworkBoundResource<Location, Location> {
    public final MutableLiveData liveData;
    public final String type;
    public final FirebaseUserData userData;
    public final LocationRepository repository;
    public final int id;

    public ConnectConfigResource(LocationRepository repository, MutableLiveData liveData, int id, String type, FirebaseUserData userData, AppExecutors executors) {
        super(executors);
        this.repository = repository;
        this.liveData = liveData;
        this.id = id;
        this.type = type;
        this.userData = userData;
    }

    @Override
    public boolean shouldFetch(Location data) {
        // Returns true for any cached value, including null, so the rate limiter is not consulted
        // before fetching.
        return true;
    }

    @Override
    public LiveData<ApiResponse<Location>> createCall() {
        return this.repository.webservice.getConfigAuth(this.id, this.type, this.userData);
    }

    // The fetched config is only held in memory, never stored in the database.
    @Override
    public LiveData<Location> loadFromDb() {
        return this.liveData;
    }

    @Override
    public void onFetchFailed() {
        // Resets the item limiter under the type-plus-id key that LocationResource also uses; for
        // example, type "eu" and id 5 give the key "eu5".
        this.repository.repoItemRateLimit.reset(this.type + this.id);
    }

    @Override
    public void saveCallResult(Location item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.repository.appExecutors.mainThread().execute(new SetConnectConfig(this, item));
    }
}
