package com.lordavex.fast.simplevpnpro.ui.locations;

import com.lordavex.fast.simplevpnpro.services.VPNService;

import i.q.g0;

import k.a;

public final class LocationFragment_MembersInjector implements a<LocationFragment> {

    private final n.a.a<g0> viewModelFactoryProvider;
    private final n.a.a<VPNService> vpnServiceProvider;

    /**
     * Order matters to create and to its callers: view model factory first, then the VPN service.
     */
    public LocationFragment_MembersInjector(n.a.a<g0> provider, n.a.a<VPNService> provider2) {
        this.viewModelFactoryProvider = provider;
        this.vpnServiceProvider = provider2;
    }

    public static a<LocationFragment> create(n.a.a<g0> provider, n.a.a<VPNService> provider2) {
        return new LocationFragment_MembersInjector(provider, provider2);
    }

    public static void injectViewModelFactory(LocationFragment locationFragment, g0 viewModelFactory) {
        locationFragment.viewModelFactory = viewModelFactory;
    }

    public static void injectVpnService(LocationFragment locationFragment, VPNService vpnService) {
        locationFragment.vpnService = vpnService;
    }

    /**
     * Two separate writes; if the VPN service provider throws, viewModelFactory is already set but
     * vpnService is not.
     */
    public void injectMembers(LocationFragment locationFragment) {
        injectViewModelFactory(locationFragment, this.viewModelFactoryProvider.get());
        injectVpnService(locationFragment, this.vpnServiceProvider.get());
    }
}
