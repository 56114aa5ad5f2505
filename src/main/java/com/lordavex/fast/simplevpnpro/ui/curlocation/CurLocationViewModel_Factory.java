/*
 * Creates CurLocationViewModel instances from a LocationRepository provider and a
 * SettingRepository provider. get builds a new view model on each call, drawing one value from
 * each provider, and create is a static wrapper around the constructor.
 */
package com.lordavex.fast.simplevpnpro.ui.curlocation;

import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get called through that interface returns Object.
 */
public final class CurLocationViewModel_Factory implements Provider {
    private final Provider<LocationRepository> locationRepositoryProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;

    public CurLocationViewModel_Factory(
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<SettingRepository> settingRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static CurLocationViewModel_Factory create(
            Provider<LocationRepository> locationRepositoryProvider,
            Provider<SettingRepository> settingRepositoryProvider) {
        return new CurLocationViewModel_Factory(locationRepositoryProvider, settingRepositoryProvider);
    }

    public CurLocationViewModel get() {
        // Arguments follow the constructor's order: location repository, then setting repository.
        return new CurLocationViewModel(locationRepositoryProvider.get(), settingRepositoryProvider.get());
    }
}
