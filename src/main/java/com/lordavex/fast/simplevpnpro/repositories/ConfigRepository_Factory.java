package com.lordavex.fast.simplevpnpro.repositories;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import n.a.a;

/**
 * Builds ConfigRepository instances, taking each dependency from its provider at get() time.
 */
public final class ConfigRepository_Factory implements a {
    private final a<ConfigDao> configDaoProvider;

    private final a<SubscriptionDao> subscriptionDaoProvider;

    private final a<AppExecutors> appExecutorsProvider;

    private final a<AdsService> adsServiceProvider;

    private final a<LogService> logServiceProvider;

    public ConfigRepository_Factory(a<ConfigDao> configDaoProvider, a<SubscriptionDao> subscriptionDaoProvider, a<AppExecutors> appExecutorsProvider, a<AdsService> adsServiceProvider, a<LogService> logServiceProvider) {
        this.configDaoProvider = configDaoProvider;
        this.subscriptionDaoProvider = subscriptionDaoProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.logServiceProvider = logServiceProvider;
    }

    public static ConfigRepository_Factory create(a<ConfigDao> configDaoProvider,
        a<SubscriptionDao> subscriptionDaoProvider, a<AppExecutors> appExecutorsProvider,
        a<AdsService> adsServiceProvider, a<LogService> logServiceProvider) {
        return new ConfigRepository_Factory(configDaoProvider, subscriptionDaoProvider, appExecutorsProvider, adsServiceProvider, logServiceProvider);
    }

    @Override
    public ConfigRepository get() {
        return new ConfigRepository(configDaoProvider.get(), subscriptionDaoProvider.get(), appExecutorsProvider.get(), adsServiceProvider.get(), logServiceProvider.get());
    }
}
