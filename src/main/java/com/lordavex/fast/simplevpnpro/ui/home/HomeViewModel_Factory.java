/*
 * Builds a HomeViewModel on demand by drawing one instance from each of six dependency providers
 * and passing them to its constructor. The providers are only stored at construction, and nothing
 * is resolved until get is called, so create can be wired up before any of the services exist.
 */
package com.lordavex.fast.simplevpnpro.ui.home;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;
import com.lordavex.fast.simplevpnpro.services.VPNService;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Provider {

    private final Provider<AdsService> adsServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<BillingService> billingServiceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<VPNService> vpnServiceProvider;

    /**
     * Parameters arrive as VPN, billing, ads, location, log, executors, which matches the order
     * get uses for the HomeViewModel constructor rather than the field order, so callers of create
     * must pass providers in this sequence.
     */
    public HomeViewModel_Factory(Provider<VPNService> provider, Provider<BillingService> provider2, Provider<AdsService> provider3, Provider<LocationRepository> provider4, Provider<LogService> provider5, Provider<AppExecutors> provider6) {
        this.vpnServiceProvider = provider;
        this.billingServiceProvider = provider2;
        this.adsServiceProvider = provider3;
        this.locationRepositoryProvider = provider4;
        this.logServiceProvider = provider5;
        this.appExecutorsProvider = provider6;
    }

    public static HomeViewModel_Factory create(Provider<VPNService> provider, Provider<BillingService> provider2, Provider<AdsService> provider3, Provider<LocationRepository> provider4, Provider<LogService> provider5, Provider<AppExecutors> provider6) {
        return new HomeViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public HomeViewModel get() {
        // Each call asks every provider again and constructs a fresh HomeViewModel, resolving
        // arguments left to right; whether service instances are shared depends on the providers
        // themselves.
        return new HomeViewModel(this.vpnServiceProvider.get(), this.billingServiceProvider.get(), this.adsServiceProvider.get(), this.locationRepositoryProvider.get(), this.logServiceProvider.get(), this.appExecutorsProvider.get());
    }
}
