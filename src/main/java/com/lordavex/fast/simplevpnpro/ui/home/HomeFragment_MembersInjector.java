/*
 * Sets the view-model factory on a HomeFragment through Dagger's MembersInjector contract. create
 * wraps a provider, and injectMembers takes one factory from that provider and hands it to the
 * static setter, which writes the fragment's field directly.
 */
package com.lordavex.fast.simplevpnpro.ui.home;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public HomeFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider) {
        this.viewModelFactoryProvider = provider;
    }

    public static MembersInjector<HomeFragment> create(Provider<ViewModelProvider.Factory> provider) {
        return new HomeFragment_MembersInjector(provider);
    }

    public static void injectViewModelFactory(HomeFragment homeFragment, ViewModelProvider.Factory viewModelFactory) {
        homeFragment.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(HomeFragment homeFragment) {
        // The provider is queried on every injectMembers call, not when the injector is built.
        injectViewModelFactory(homeFragment, this.viewModelFactoryProvider.get());
    }
}
