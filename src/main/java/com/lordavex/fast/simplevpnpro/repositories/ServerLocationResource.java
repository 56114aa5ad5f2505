/*
 * Looks up the server record for an IP address by reading it from the server DAO and refreshing it
 * from the web service, saving fetched servers back through the DAO. The IP itself is the key in
 * the item limiter, which is shared with the location resources, so a failed fetch resets that
 * IP's entry.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import androidx.lifecycle.LiveData;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.entities.Server;
import com.lordavex.fast.simplevpnpro.services.NetworkBoundResource;

import kotlin.jvm.internal.Intrinsics;

public final class ServerLocationResource extends NetworkBoundResource<Server, Server> {
    public final String ip;
    public final LocationRepository repository;

    public ServerLocationResource(LocationRepository repository, String ip, AppExecutors executors) {
        super(executors);
        this.repository = repository;
        this.ip = ip;
    }

    @Override
    public boolean shouldFetch(Server data) {
        // An empty ip never triggers a network call; otherwise a missing row or a limiter pass
        // does.
        return !this.ip.equals("") && (data == null || this.repository.repoItemRateLimit.shouldFetch(this.ip));
    }

    @Override
    public LiveData<ApiResponse<Server>> createCall() {
        return this.repository.webservice.getServerLocation(this.ip);
    }

    @Override
    public LiveData<Server> loadFromDb() {
        return this.repository.serverDao.loadByIP(this.ip);
    }

    @Override
    public void onFetchFailed() {
        this.repository.repoItemRateLimit.reset(this.ip);
    }

    @Override
    public void saveCallResult(Server item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        this.repository.serverDao.save(item);
    }
}
