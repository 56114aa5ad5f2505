/*
 * Loads the full stored location list and refreshes it from the web service for a given type,
 * replacing the stored set with what the server returns. The class extends the raw
 * NetworkBoundResource, so the Object overloads of shouldFetch and saveCallResult cast their
 * argument and forward it to the typed List versions. saveCallResult writes the fetched rows and
 * then deletes every stored location whose id is not among them.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.services.NetworkBoundResource;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LocationListResource extends NetworkBoundResource {
    public final String type;
    public final LocationRepository repository;

    public LocationListResource(LocationRepository repository, String type, AppExecutors executors) {
        super(executors);
        this.repository = repository;
        this.type = type;
    }

    @Override
    public LiveData<ApiResponse<List<Location>>> createCall() {
        return this.repository.webservice.getLocations(this.type);
    }

    public boolean shouldFetch(List<Location> data) {
        // Fetches when nothing is stored, when the stored list is empty, or when the list limiter,
        // keyed by type, allows it.
        return data == null || data.isEmpty() || this.repository.repoListRateLimit.shouldFetch(this.type);
    }

    @Override
    public boolean shouldFetch(Object obj) {
        return shouldFetch((List) obj);
    }

    @Override
    public LiveData<List<Location>> loadFromDb() {
        // Loads all stored locations whatever their type; the type only shapes the web call and
        // the limiter key.
        return this.repository.locationDao.loadAll();
    }

    @Override
    public void onFetchFailed() {
        this.repository.repoListRateLimit.reset(this.type);
    }

    public void saveCallResult(List<Location> item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.repository.locationDao.saveAll(item);
        // Remove stored locations that are missing from the fetched list.
        ArrayList<Integer> ids = new ArrayList();
        // Collects the fetched ids: if ids 1, 2 and 3 are stored and 2, 3 and 4 are fetched,
        // saveAll and deleteNotIn leave 2, 3 and 4.
        int i = 0;
        while (i < item.size()) {
            ids.add(Integer.valueOf(((Location) item.get(i)).getId()));
            i++;
        }
        this.repository.locationDao.deleteNotIn(ids);
    }

    @Override
    public void saveCallResult(Object obj) {
        saveCallResult((List) obj);
    }
}
