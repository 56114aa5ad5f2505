package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import i.q.g0;

import k.a;

/**
 * Writes ConnectInfoFragment.viewModelFactory directly, so that field must not be private. Each
 * injectMembers call takes a value from the provider at that moment.
 */
public final class ConnectInfoFragment_MembersInjector implements a<ConnectInfoFragment> {
    private final n.a.a<g0> viewModelFactoryProvider;

    public ConnectInfoFragment_MembersInjector(n.a.a<g0> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static a<ConnectInfoFragment> create(n.a.a<g0> viewModelFactoryProvider) {
        return new ConnectInfoFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(ConnectInfoFragment instance, g0 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(ConnectInfoFragment instance) {
        injectViewModelFactory(instance, (g0) this.viewModelFactoryProvider.get());
    }
}
