/*
 * Produces LocationsViewModel instances from four providers: the location repository, the setting
 * repository, the billing service and the log service. The providers are stored when the factory
 * is built and resolved only inside get, which constructs a new view model on every call.
 */
package com.lordavex.fast.simplevpnpro.ui.locations;

import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import javax.inject.Provider;

public final class LocationsViewModel_Factory implements Provider {

    private final Provider<BillingService> billingServiceProvider;
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;

    public LocationsViewModel_Factory(Provider<LocationRepository> provider, Provider<SettingRepository> provider2, Provider<BillingService> provider3, Provider<LogService> provider4) {
        this.locationRepositoryProvider = provider;
        this.settingRepositoryProvider = provider2;
        this.billingServiceProvider = provider3;
        this.logServiceProvider = provider4;
    }

    public static LocationsViewModel_Factory create(Provider<LocationRepository> provider, Provider<SettingRepository> provider2, Provider<BillingService> provider3, Provider<LogService> provider4) {
        return new LocationsViewModel_Factory(provider, provider2, provider3, provider4);
    }

    @Override
    public LocationsViewModel get() {
        // Arguments follow the LocationsViewModel constructor order (location repository,
        // settings, billing, log), which differs from the field declaration order; each new view
        // model fetches its own LiveData streams in its constructor.
        return new LocationsViewModel(this.locationRepositoryProvider.get(), this.settingRepositoryProvider.get(), this.billingServiceProvider.get(), this.logServiceProvider.get());
    }
}
