/*
 * Supplies LocationRepository instances for dependency injection through the javax.inject Provider
 * interface. The four constructor providers are stored, and each get call pulls the current
 * webservice, location DAO, server DAO and executors from them to build a new repository. The
 * static create method only wraps the constructor and keeps the argument order webservice,
 * location DAO, server DAO, executors.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.dao.LocationDao;
import com.lordavex.fast.simplevpnpro.dao.ServerDao;
import com.lordavex.fast.simplevpnpro.services.Webservice;

import javax.inject.Provider;

public final class LocationRepository_Factory implements Provider {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<LocationDao> locationDaoProvider;
    private final Provider<ServerDao> serverDaoProvider;
    private final Provider<Webservice> webserviceProvider;

    public LocationRepository_Factory(Provider<Webservice> webserviceProvider, Provider<LocationDao> locationDaoProvider, Provider<ServerDao> serverDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.webserviceProvider = webserviceProvider;
        this.locationDaoProvider = locationDaoProvider;
        this.serverDaoProvider = serverDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public LocationRepository get() {
        // Nothing is cached here: two get calls give two repositories, each with its own rate
        // limiters.
        return new LocationRepository(this.webserviceProvider.get(), this.locationDaoProvider.get(), this.serverDaoProvider.get(), this.appExecutorsProvider.get());
    }

    public static LocationRepository_Factory create(Provider<Webservice> webserviceProvider, Provider<LocationDao> locationDaoProvider, Provider<ServerDao> serverDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new LocationRepository_Factory(webserviceProvider, locationDaoProvider, serverDaoProvider, appExecutorsProvider);
    }
}
