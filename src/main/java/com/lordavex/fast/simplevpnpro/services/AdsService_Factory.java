/*
 * Builds a new AdsService each time get() is called. It takes a fresh value from each of its three
 * providers, in the order the AdsService constructor expects: context, LogService, then
 * AppExecutors. It caches nothing.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;

import javax.inject.Provider;

/**
 * Holds the providers and resolves them lazily, so nothing is created until get() runs.
 */
public final class AdsService_Factory implements Provider<AdsService> {

    private final Provider<Context> contextProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;

    public AdsService_Factory(Provider<Context> contextProvider, Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static AdsService_Factory create(Provider<Context> contextProvider, Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new AdsService_Factory(contextProvider, logServiceProvider, appExecutorsProvider);
    }

    /**
     * Calls each provider exactly once per invocation, so two calls yield two separate AdsService
     * objects unless the providers themselves return shared instances.
     */
    @Override
    public AdsService get() {
        return new AdsService(contextProvider.get(), logServiceProvider.get(), appExecutorsProvider.get());
    }

}
