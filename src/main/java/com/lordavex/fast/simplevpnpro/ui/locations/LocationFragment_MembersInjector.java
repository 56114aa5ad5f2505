/*
 * Supplies a LocationFragment with its view-model factory and VPN service. The two providers are
 * kept at construction, and injectMembers resolves each one and stores it through a static setter
 * that writes the fragment's field.
 */
package com.lordavex.fast.simplevpnpro.ui.locations;

import com.lordavex.fast.simplevpnpro.services.VPNService;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
    private final Provider<VPNService> vpnServiceProvider;

    public LocationFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider, Provider<VPNService> provider2) {
        this.viewModelFactoryProvider = provider;
        this.vpnServiceProvider = provider2;
    }

    public static MembersInjector<LocationFragment> create(Provider<ViewModelProvider.Factory> provider, Provider<VPNService> provider2) {
        return new LocationFragment_MembersInjector(provider, provider2);
    }

    public static void injectViewModelFactory(LocationFragment locationFragment, ViewModelProvider.Factory viewModelFactory) {
        locationFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectVpnService(LocationFragment locationFragment, VPNService vpnService) {
        locationFragment.vpnService = vpnService;
    }

    /**
     * The factory is set before the VPN service. Each provider is resolved once per call, so
     * re-injecting the same fragment replaces both fields with whatever the providers return at
     * that moment.
     */
    public void injectMembers(LocationFragment locationFragment) {
        injectViewModelFactory(locationFragment, this.viewModelFactoryProvider.get());
        injectVpnService(locationFragment, this.vpnServiceProvider.get());
    }
}
