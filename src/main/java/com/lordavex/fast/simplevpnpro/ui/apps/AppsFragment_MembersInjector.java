package com.lordavex.fast.simplevpnpro.ui.apps;

import com.lordavex.fast.simplevpnpro.AppExecutors;

import k.a;

/**
 * Writes AppsFragment.appExecutors directly, so that field must not be private. Each injectMembers
 * call takes a value from the provider at that moment.
 */
public final class AppsFragment_MembersInjector implements a<AppsFragment> {
    private final n.a.a<AppExecutors> appExecutorsProvider;

    public AppsFragment_MembersInjector(n.a.a<AppExecutors> appExecutorsProvider) {
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static a<AppsFragment> create(n.a.a<AppExecutors> appExecutorsProvider) {
        return new AppsFragment_MembersInjector(appExecutorsProvider);
    }

    public static void injectAppExecutors(AppsFragment instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public void injectMembers(AppsFragment instance) {
        injectAppExecutors(instance, (AppExecutors) this.appExecutorsProvider.get());
    }
}
