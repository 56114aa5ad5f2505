package com.lordavex.fast.simplevpnpro.ui.locations;

import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import n.a.a;

public final class LocationsViewModel_Factory implements a {

    private final a<BillingService> billingServiceProvider;
    private final a<LocationRepository> locationRepositoryProvider;
    private final a<LogService> logServiceProvider;
    private final a<SettingRepository> settingRepositoryProvider;

    /**
     * Order is location repository, setting repository, billing, log, matching
     * LocationsViewModel's constructor exactly.
     */
    public LocationsViewModel_Factory(a<LocationRepository> provider, a<SettingRepository> provider2, a<BillingService> provider3, a<LogService> provider4) {
        this.locationRepositoryProvider = provider;
        this.settingRepositoryProvider = provider2;
        this.billingServiceProvider = provider3;
        this.logServiceProvider = provider4;
    }

    public static LocationsViewModel_Factory create(a<LocationRepository> provider, a<SettingRepository> provider2, a<BillingService> provider3, a<LogService> provider4) {
        return new LocationsViewModel_Factory(provider, provider2, provider3, provider4);
    }

    @Override
    public LocationsViewModel get() {
        // Each call makes a new LocationsViewModel, which in turn fetches its LiveData streams
        // again in its own constructor.
        return new LocationsViewModel(this.locationRepositoryProvider.get(), this.settingRepositoryProvider.get(), this.billingServiceProvider.get(), this.logServiceProvider.get());
    }
}
