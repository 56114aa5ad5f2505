package com.lordavex.fast.simplevpnpro.ui.home;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;
import com.lordavex.fast.simplevpnpro.services.VPNService;

import n.a.a;

public final class HomeViewModel_Factory implements a {

    private final a<AdsService> adsServiceProvider;
    private final a<AppExecutors> appExecutorsProvider;
    private final a<BillingService> billingServiceProvider;
    private final a<LocationRepository> locationRepositoryProvider;
    private final a<LogService> logServiceProvider;
    private final a<VPNService> vpnServiceProvider;

    /**
     * Parameters follow HomeViewModel's constructor order, not the field order above; create and
     * get rely on that same order.
     */
    public HomeViewModel_Factory(a<VPNService> provider, a<BillingService> provider2, a<AdsService> provider3, a<LocationRepository> provider4, a<LogService> provider5, a<AppExecutors> provider6) {
        this.vpnServiceProvider = provider;
        this.billingServiceProvider = provider2;
        this.adsServiceProvider = provider3;
        this.locationRepositoryProvider = provider4;
        this.logServiceProvider = provider5;
        this.appExecutorsProvider = provider6;
    }

    public static HomeViewModel_Factory create(a<VPNService> provider, a<BillingService> provider2, a<AdsService> provider3, a<LocationRepository> provider4, a<LogService> provider5, a<AppExecutors> provider6) {
        return new HomeViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override
    public HomeViewModel get() {
        // Every call builds a new HomeViewModel and asks all six providers again, left to right.
        // If one throws, no view model is returned.
        return new HomeViewModel(this.vpnServiceProvider.get(), this.billingServiceProvider.get(), this.adsServiceProvider.get(), this.locationRepositoryProvider.get(), this.logServiceProvider.get(), this.appExecutorsProvider.get());
    }
}
