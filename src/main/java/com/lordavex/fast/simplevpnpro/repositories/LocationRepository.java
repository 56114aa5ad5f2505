/*
 * Gives callers LiveData streams of location lists, single locations, connection configs and
 * server records. Each stream is backed by a fresh NetworkBoundResource subclass that reads this
 * object's package-private DAOs, web service, executors and rate limiters. The two RateLimiter
 * instances are shared by every resource built here. The list limiter is keyed by type and serves
 * LocationListResource; the item limiter is keyed by type plus id, or by ip, and serves the
 * single-item resources. A separate RxJava path fetches a config without user data and without
 * touching the database.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.dao.LocationDao;
import com.lordavex.fast.simplevpnpro.dao.ServerDao;
import com.lordavex.fast.simplevpnpro.entities.FirebaseUserData;
import com.lordavex.fast.simplevpnpro.entities.Location;
import com.lordavex.fast.simplevpnpro.entities.Server;
import com.lordavex.fast.simplevpnpro.services.Webservice;
import com.lordavex.fast.simplevpnpro.utils.RateLimiter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRepository {
    final LocationDao locationDao;
    final RateLimiter<String> repoListRateLimit;
    final RateLimiter<String> repoItemRateLimit;
    final ServerDao serverDao;
    final Webservice webservice;
    final AppExecutors appExecutors;

    public LocationRepository(Webservice webservice, LocationDao locationDao, ServerDao serverDao, AppExecutors appExecutors) {
        Intrinsics.checkParameterIsNotNull(webservice, "webservice");
        Intrinsics.checkParameterIsNotNull(locationDao, "locationDao");
        Intrinsics.checkParameterIsNotNull(serverDao, "serverDao");
        Intrinsics.checkParameterIsNotNull(appExecutors, "appExecutors");
        // The list limiter is built with 10 minutes and the item limiter with 1 minute. Both live
        // as long as this repository, so their state carries across every resource it creates.
        this.repoListRateLimit = new RateLimiter<>(10, TimeUnit.MINUTES);
        this.repoItemRateLimit = new RateLimiter<>(1, TimeUnit.MINUTES);
        this.webservice = webservice;
        this.locationDao = locationDao;
        this.serverDao = serverDao;
        this.appExecutors = appExecutors;
    }

    public final LiveData<Resource<List<Location>>> getLocations(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new LocationListResource(this, type, this.appExecutors).asLiveData();
    }

    public final LiveData<Resource<Location>> getLocation(final int id, final String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new LocationResource(this, type, id, this.appExecutors).asLiveData();
    }

    public final LiveData<Resource<Location>> getConnectConfig(final int id, final String type, final FirebaseUserData userData) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(userData, "userData");
        // A new holder starting at null is made on each call, so each call's config ends up in its
        // own LiveData.
        final MutableLiveData liveData = new MutableLiveData(null);
        return new ConnectConfigResource(this, liveData, id, type, userData, this.appExecutors).asLiveData();
    }

    public final LiveData<Resource<Server>> getServerLocation(final String ip) {
        Intrinsics.checkParameterIsNotNull(ip, "ip");
        return new ServerLocationResource(this, ip, this.appExecutors).asLiveData();
    }

    public final Single<Location> getConnectConfig(int id, String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        // Subscribes the web call on the network IO executor and passes each emission through
        // NonNullLocation, which throws on null. It then turns the observable into a Single, which
        // errors if the source emits nothing or more than one item.
        Single<Location> single = Single.fromObservable(this.webservice.getConfig(id, type).subscribeOn(Schedulers.from(this.appExecutors.networkIO())).map(NonNullLocation.INSTANCE));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromObservable(we\u2026p response\n            })");
        return single;
    }
}
