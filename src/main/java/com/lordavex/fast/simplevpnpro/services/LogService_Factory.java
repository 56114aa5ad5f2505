/*
 * Builds a new LogService per get() call around whatever FirebaseAnalytics instance its provider
 * returns at that moment.
 */
package com.lordavex.fast.simplevpnpro.services;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

public final class LogService_Factory implements Provider<LogService> {

    private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

    public LogService_Factory(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
        this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    }

    public static LogService_Factory create(Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
        return new LogService_Factory(mFirebaseAnalyticsProvider);
    }

    /**
     * One provider lookup per call, so repeated calls give separate LogService objects.
     */
    @Override
    public LogService get() {
        return new LogService(mFirebaseAnalyticsProvider.get());
    }

}
