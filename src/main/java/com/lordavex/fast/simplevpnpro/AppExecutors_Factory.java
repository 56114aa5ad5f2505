/*
 * A javax.inject Provider that returns a new AppExecutors on every get(); only the factory itself
 * is a single shared instance.
 */
package com.lordavex.fast.simplevpnpro;

import javax.inject.Provider;

public final class AppExecutors_Factory implements Provider {
    private static final AppExecutors_Factory INSTANCE = new AppExecutors_Factory();

    public static AppExecutors_Factory create() {
        return INSTANCE;
    }

    @Override
    public AppExecutors get() {
        return new AppExecutors();
    }
}
