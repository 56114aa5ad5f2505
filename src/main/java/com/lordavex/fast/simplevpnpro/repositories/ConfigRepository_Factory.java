/*
 * Builds ConfigRepository instances for dependency injection. It holds one Provider per
 * constructor dependency, and each get() call asks every provider for a value and constructs a new
 * repository. Whether instances are shared therefore depends on the providers and on any scoping
 * outside this class.
 */
package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Provider {
    private final Provider<ConfigDao> configDaoProvider;

    private final Provider<SubscriptionDao> subscriptionDaoProvider;

    private final Provider<AppExecutors> appExecutorsProvider;

    private final Provider<AdsService> adsServiceProvider;

    private final Provider<LogService> logServiceProvider;

    public ConfigRepository_Factory(Provider<ConfigDao> configDaoProvider, Provider<SubscriptionDao> subscriptionDaoProvider, Provider<AppExecutors> appExecutorsProvider, Provider<AdsService> adsServiceProvider, Provider<LogService> logServiceProvider) {
        this.configDaoProvider = configDaoProvider;
        this.subscriptionDaoProvider = subscriptionDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.logServiceProvider = logServiceProvider;
    }

    /**
     * Static entry point matching the constructor, taking the same five providers in the same
     * order.
     */
    public static ConfigRepository_Factory create(Provider<ConfigDao> configDaoProvider,
        Provider<SubscriptionDao> subscriptionDaoProvider, Provider<AppExecutors> appExecutorsProvider,
        Provider<AdsService> adsServiceProvider, Provider<LogService> logServiceProvider) {
        return new ConfigRepository_Factory(configDaoProvider, subscriptionDaoProvider, appExecutorsProvider, adsServiceProvider, logServiceProvider);
    }

    /**
     * Every call builds a new repository, each with isFirstRequest set, so each one's first
     * getConfig call starts its own remote load.
     */
    @Override
    public ConfigRepository get() {
        return new ConfigRepository(configDaoProvider.get(), subscriptionDaoProvider.get(), appExecutorsProvider.get(), adsServiceProvider.get(), logServiceProvider.get());
    }
}
