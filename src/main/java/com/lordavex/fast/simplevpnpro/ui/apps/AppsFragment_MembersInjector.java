/*
 * Dagger members injector that fills the appExecutors field of an AppsFragment. injectMembers
 * takes an instance from the provider on each call and hands it to the static injectAppExecutors,
 * which assigns the field directly, so the field must be visible from this package.
 */
package com.lordavex.fast.simplevpnpro.ui.apps;

import com.lordavex.fast.simplevpnpro.AppExecutors;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsFragment_MembersInjector implements MembersInjector<AppsFragment> {
    private final Provider<AppExecutors> appExecutorsProvider;

    public AppsFragment_MembersInjector(Provider<AppExecutors> appExecutorsProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static MembersInjector<AppsFragment> create(Provider<AppExecutors> appExecutorsProvider) {
        return new AppsFragment_MembersInjector(appExecutorsProvider);
    }

    public static void injectAppExecutors(AppsFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    /**
     * Whether fragments share one AppExecutors depends on the provider's scope, since get() is
     * called for each injection.
     */
    public void injectMembers(AppsFragment instance) {
        injectAppExecutors(instance, this.appExecutorsProvider.get());
    }
}
