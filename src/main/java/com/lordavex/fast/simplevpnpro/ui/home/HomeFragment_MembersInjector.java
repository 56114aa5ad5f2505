package com.lordavex.fast.simplevpnpro.ui.home;

import i.q.g0;

import k.a;

public final class HomeFragment_MembersInjector implements a<HomeFragment> {

    private final n.a.a<g0> viewModelFactoryProvider;

    public HomeFragment_MembersInjector(n.a.a<g0> provider) {
        // The provider is only stored here; it is not asked for a factory until injectMembers
        // runs.
        this.viewModelFactoryProvider = provider;
    }

    public static a<HomeFragment> create(n.a.a<g0> provider) {
        return new HomeFragment_MembersInjector(provider);
    }

    public static void injectViewModelFactory(HomeFragment homeFragment, g0 viewModelFactory) {
        homeFragment.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(HomeFragment homeFragment) {
        // Each call asks the provider again, so every injected fragment gets whatever that
        // provider returns at that moment.
        injectViewModelFactory(homeFragment, this.viewModelFactoryProvider.get());
    }
}
