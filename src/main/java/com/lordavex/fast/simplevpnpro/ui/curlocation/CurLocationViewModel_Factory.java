package com.lordavex.fast.simplevpnpro.ui.curlocation;

import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import n.a.a;

/**
 * Each get call creates a new CurLocationViewModel from the providers' current values.
 */
public final class CurLocationViewModel_Factory implements a {
    private final a<LocationRepository> locationRepositoryProvider;
    private final a<SettingRepository> settingRepositoryProvider;

    public CurLocationViewModel_Factory(
            a<LocationRepository> locationRepositoryProvider,
            a<SettingRepository> settingRepositoryProvider) {
        this.locationRepositoryProvider = locationRepositoryProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static CurLocationViewModel_Factory create(
            a<LocationRepository> locationRepositoryProvider,
            a<SettingRepository> settingRepositoryProvider) {
        return new CurLocationViewModel_Factory(locationRepositoryProvider, settingRepositoryProvider);
    }

    /**
     * Argument order matches the constructor: location repository first, then settings repository.
     */
    public CurLocationViewModel get() {
        return new CurLocationViewModel(locationRepositoryProvider.get(), settingRepositoryProvider.get());
    }
}
