package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import n.a.a;

/**
 * Builds a new InternetConnectionService around the current Context on every get() call; nothing
 * is cached here.
 */
public final class InternetConnectionService_Factory implements a<InternetConnectionService> {

    private final a<Context> contextProvider;

    public InternetConnectionService_Factory(a<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static InternetConnectionService_Factory create(a<Context> contextProvider) {
        return new InternetConnectionService_Factory(contextProvider);
    }

    @Override
    public InternetConnectionService get() {
        return new InternetConnectionService(contextProvider.get());
    }

}
