/*
 * Creates a LoadingViewModel from eight providers, covering two repositories, four services, the
 * app executors and an Android Context. The providers are captured at construction. Each get call
 * resolves all eight and passes them to the view model's constructor, so nothing is looked up
 * until a view model is actually requested.
 */
package com.lordavex.fast.simplevpnpro.ui.loading;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.InternetConnectionService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import javax.inject.Provider;

public final class LoadingViewModel_Factory implements Provider {

    private final Provider<AdsService> adsServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<BillingService> billingServiceProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<InternetConnectionService> internetConnectionServiceProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;

    /**
     * The eight positional parameters are stored under named fields. Their order (settings,
     * config, ads, log, billing, executors, connection, context) is the one get uses for the
     * LoadingViewModel constructor, and create passes them through unchanged.
     */
    public LoadingViewModel_Factory(Provider<SettingRepository> provider, Provider<ConfigRepository> provider2, Provider<AdsService> provider3, Provider<LogService> provider4, Provider<BillingService> provider5, Provider<AppExecutors> provider6, Provider<InternetConnectionService> provider7, Provider<Context> provider8) {
        this.settingRepositoryProvider = provider;
        this.configRepositoryProvider = provider2;
        this.adsServiceProvider = provider3;
        this.logServiceProvider = provider4;
        this.billingServiceProvider = provider5;
        this.appExecutorsProvider = provider6;
        this.internetConnectionServiceProvider = provider7;
        this.contextProvider = provider8;
    }

    public static LoadingViewModel_Factory create(Provider<SettingRepository> provider, Provider<ConfigRepository> provider2, Provider<AdsService> provider3, Provider<LogService> provider4, Provider<BillingService> provider5, Provider<AppExecutors> provider6, Provider<InternetConnectionService> provider7, Provider<Context> provider8) {
        return new LoadingViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    @Override
    public LoadingViewModel get() {
        // Providers are resolved left to right in constructor-argument order, so a failure in any
        // one aborts construction and no LoadingViewModel is returned; every successful call
        // yields a new instance.
        return new LoadingViewModel(this.settingRepositoryProvider.get(), this.configRepositoryProvider.get(), this.adsServiceProvider.get(), this.logServiceProvider.get(), this.billingServiceProvider.get(), this.appExecutorsProvider.get(), this.internetConnectionServiceProvider.get(), this.contextProvider.get());
    }
}
