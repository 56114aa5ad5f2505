/*
 * Builds a new InternetConnectionService per get() call from a context obtained freshly from its
 * single provider, with no caching.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import javax.inject.Provider;

public final class InternetConnectionService_Factory implements Provider<InternetConnectionService> {

    private final Provider<Context> contextProvider;

    public InternetConnectionService_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static InternetConnectionService_Factory create(Provider<Context> contextProvider) {
        return new InternetConnectionService_Factory(contextProvider);
    }

    /**
     * One provider lookup and one new instance per call.
     */
    @Override
    public InternetConnectionService get() {
        return new InternetConnectionService(contextProvider.get());
    }

}
