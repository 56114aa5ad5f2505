package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;

import n.a.a;

/**
 * Builds an AdsService from three injected sources and keeps no instance of its own.
 */
public final class AdsService_Factory implements a<AdsService> {

    private final a<Context> contextProvider;
    private final a<LogService> logServiceProvider;
    private final a<AppExecutors> appExecutorsProvider;

    public AdsService_Factory(a<Context> contextProvider, a<LogService> logServiceProvider, a<AppExecutors> appExecutorsProvider) {
        this.contextProvider = contextProvider;
        this.logServiceProvider = logServiceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static AdsService_Factory create(a<Context> contextProvider, a<LogService> logServiceProvider, a<AppExecutors> appExecutorsProvider) {
        return new AdsService_Factory(contextProvider, logServiceProvider, appExecutorsProvider);
    }

    @Override
    public AdsService get() {
        return new AdsService(contextProvider.get(), logServiceProvider.get(), appExecutorsProvider.get());
    }

}
