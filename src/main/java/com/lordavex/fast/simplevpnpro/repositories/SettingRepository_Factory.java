/*
 * Supplies SettingRepository instances for dependency injection. It keeps the DAO and executor
 * providers and, on each get, builds a new repository from their current values; create only wraps
 * the constructor.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.dao.SettingDao;

import javax.inject.Provider;

public final class SettingRepository_Factory implements Provider {
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<SettingDao> settingDaoProvider;

    public SettingRepository_Factory(Provider<SettingDao> settingDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.settingDaoProvider = settingDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    @Override
    public SettingRepository get() {
        // Each call yields a separate repository object, because no instance is cached here.
        return new SettingRepository(this.settingDaoProvider.get(), this.appExecutorsProvider.get());
    }

    public static SettingRepository_Factory create(Provider<SettingDao> settingDaoProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new SettingRepository_Factory(settingDaoProvider, appExecutorsProvider);
    }
}
