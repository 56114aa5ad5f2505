/*
 * Dagger members injector that supplies a ConnectInfoFragment with its ViewModelProvider.Factory.
 * injectMembers draws a factory from the provider on every call and passes it to the static
 * injectViewModelFactory, which writes the fragment's field directly.
 */
package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectInfoFragment_MembersInjector implements MembersInjector<ConnectInfoFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public ConnectInfoFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ConnectInfoFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new ConnectInfoFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * Usable without an injector instance: it takes a factory already in hand and assigns it, so
     * the field must be accessible from this package.
     */
    public static void injectViewModelFactory(ConnectInfoFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public void injectMembers(ConnectInfoFragment instance) {
        injectViewModelFactory(instance, this.viewModelFactoryProvider.get());
    }
}
