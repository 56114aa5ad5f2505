package com.lordavex.fast.simplevpnpro.ui.curlocation;

import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import i.q.g0;

import k.a;

/**
 * Sets viewModelFactory and settingRepository on CurLocationFragment by direct field writes, so
 * neither field may be private.
 */
public final class CurLocationFragment_MembersInjector implements a<CurLocationFragment> {
    private final n.a.a<g0> viewModelFactoryProvider;

    private final n.a.a<SettingRepository> settingRepositoryProvider;

    public CurLocationFragment_MembersInjector(n.a.a<g0> factory, n.a.a<SettingRepository> settingRepositoryProvider) {
        this.viewModelFactoryProvider = factory;
        this.settingRepositoryProvider = settingRepositoryProvider;
    }

    public static a<CurLocationFragment> create(n.a.a<g0> factory, n.a.a<SettingRepository> settingRepositoryProvider) {
        return new CurLocationFragment_MembersInjector(factory, settingRepositoryProvider);
    }

    public static void injectSettingRepository(CurLocationFragment instance, SettingRepository settingRepository) {
        instance.settingRepository = settingRepository;
    }

    public static void injectViewModelFactory(CurLocationFragment instance, g0 factory) {
        instance.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(CurLocationFragment instance) {
        // The factory is set before the settings repository. Each injectMembers call takes a fresh
        // value from both providers.
        injectViewModelFactory(instance, (g0) viewModelFactoryProvider.get());
        injectSettingRepository(instance, (SettingRepository) settingRepositoryProvider.get());
    }
}
