/*
 * Builds ConnectInfoViewModel instances from three providers, one per constructor argument. create
 * is a static shortcut for the constructor, and get draws a value from each provider on every call
 * and returns a new view model, so whether the services are shared is decided by the providers.
 */
package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.VPNService;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so code calling get through that interface receives Object and
 * must cast.
 */
public final class ConnectInfoViewModel_Factory implements Provider {
    private final Provider<AdsService> adsServiceProvider;
    private final Provider<VPNService> vpnServiceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;

    public ConnectInfoViewModel_Factory(
            Provider<AdsService> adsServiceProvider,
            Provider<VPNService> vpnServiceProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        this.adsServiceProvider = adsServiceProvider;
        this.vpnServiceProvider = vpnServiceProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static ConnectInfoViewModel_Factory create(
            Provider<AdsService> adsServiceProvider,
            Provider<VPNService> vpnServiceProvider,
            Provider<LocationRepository> locationRepositoryProvider) {
        return new ConnectInfoViewModel_Factory(adsServiceProvider, vpnServiceProvider, locationRepositoryProvider);
    }

    /**
     * Arguments are passed in the constructor's order: ads service, VPN service, location
     * repository.
     */
    public ConnectInfoViewModel get() {
        return new ConnectInfoViewModel(adsServiceProvider.get(), vpnServiceProvider.get(), locationRepositoryProvider.get());
    }
}
