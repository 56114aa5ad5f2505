/*
 * Dagger members injector for CurLocationFragment that fills two fields, viewModelFactory and
 * settingRepository, from their providers. injectMembers sets the factory first and then the
 * repository, taking a fresh value from each provider per call. The static inject methods assign a
 * field directly and can be called on their own, which requires both fields to be visible from
 * this package.
 */
package com.lordavex.fast.simplevpnpro.ui.curlocation;

import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurLocationFragment_MembersInjector implements MembersInjector<CurLocationFragment> {
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<SettingRepository> settingRepositoryProvider;

    /**
     * The parameter named factory is the provider that backs viewModelFactory; both providers are
     * stored as given.
     */
    public CurLocationFragment_MembersInjector(Provider<ViewModelProvider.Factory> factory, Provider<SettingRepository> settingRepositoryProvider) {
        this.viewModelFactoryProvider = factory;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static MembersInjector<CurLocationFragment> create(Provider<ViewModelProvider.Factory> factory, Provider<SettingRepository> settingRepositoryProvider) {
        return new CurLocationFragment_MembersInjector(factory, settingRepositoryProvider);
    }

    public static void injectSettingRepository(CurLocationFragment instance, SettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectViewModelFactory(CurLocationFragment instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(CurLocationFragment instance) {
        // Each provider is asked once for each fragment injected, so any sharing of instances
        // comes from the providers' scope.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSettingRepository(instance, settingRepositoryProvider.get());
    }
}
