package com.lordavex.fast.simplevpnpro;

import n.a.a;

/**
 * One shared factory instance is returned by create().
 */
public final class AppExecutors_Factory implements a {
    private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

    public static AppExecutors_Factory create() {
        return INSTANCE;
    }

    @Override
    public AppExecutors get() {
        // Each call builds a new AppExecutors with its own thread pools.
        return new AppExecutors();
    }
}
