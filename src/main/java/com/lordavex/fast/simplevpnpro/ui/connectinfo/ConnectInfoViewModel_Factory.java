package com.lordavex.fast.simplevpnpro.ui.connectinfo;

import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.VPNService;

import n.a.a;

/**
 * Each get call builds a new ConnectInfoViewModel, pulling every dependency from its provider at
 * that moment.
 */
public final class ConnectInfoViewModel_Factory implements a {
    private final a<AdsService> adsServiceProvider;
    private final a<VPNService> vpnServiceProvider;
    private final a<LocationRepository> locationRepositoryProvider;

    public ConnectInfoViewModel_Factory(
            a<AdsService> adsServiceProvider,
            a<VPNService> vpnServiceProvider,
            a<LocationRepository> locationRepositoryProvider) {
        this.adsServiceProvider = adsServiceProvider;
        this.vpnServiceProvider = vpnServiceProvider;
        this.locationRepositoryProvider = locationRepositoryProvider;
    }

    public static ConnectInfoViewModel_Factory create(
            a<AdsService> adsServiceProvider,
            a<VPNService> vpnServiceProvider,
            a<LocationRepository> locationRepositoryProvider) {
        return new ConnectInfoViewModel_Factory(adsServiceProvider, vpnServiceProvider, locationRepositoryProvider);
    }

    /**
     * Argument order must match the constructor: ads service, then VPN service, then location
     * repository.
     */
    public ConnectInfoViewModel get() {
        return new ConnectInfoViewModel(adsServiceProvider.get(), vpnServiceProvider.get(), locationRepositoryProvider.get());
    }
}
