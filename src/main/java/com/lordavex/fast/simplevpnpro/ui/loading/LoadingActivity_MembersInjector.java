/*
 * Fills five fields of a LoadingActivity from Dagger providers: the view-model factory, the ads
 * service, the app executors, the log service and the setting repository. The constructor only
 * stores the providers. injectMembers resolves each one and routes it through a matching static
 * setter that assigns the activity's field directly, and each setter can also be called alone to
 * set a single field.
 */
package com.lordavex.fast.simplevpnpro.ui.loading;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadingActivity_MembersInjector implements MembersInjector<LoadingActivity> {

    private final Provider<AdsService> adsServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    /**
     * Providers arrive in the order factory, ads, executors, log, settings, and create forwards
     * them unchanged, so its callers must keep that sequence.
     */
    public LoadingActivity_MembersInjector(Provider<ViewModelProvider.Factory> provider, Provider<AdsService> provider2, Provider<AppExecutors> provider3, Provider<LogService> provider4, Provider<SettingRepository> provider5) {
        this.viewModelFactoryProvider = provider;
        this.adsServiceProvider = provider2;
        this.appExecutorsProvider = provider3;
        this.logServiceProvider = provider4;
        this.settingRepositoryProvider = provider5;
    }

    public static MembersInjector<LoadingActivity> create(Provider<ViewModelProvider.Factory> provider, Provider<AdsService> provider2, Provider<AppExecutors> provider3, Provider<LogService> provider4, Provider<SettingRepository> provider5) {
        return new LoadingActivity_MembersInjector(provider, provider2, provider3, provider4, provider5);
    }

    /**
     * Each static setter writes one field with no checks, so a null argument leaves that field
     * null on the activity.
     */
    public static void injectAdsService(LoadingActivity loadingActivity, AdsService adsService) {
        loadingActivity.adsService = adsService;
    }

    public static void injectAppExecutors(LoadingActivity loadingActivity, AppExecutors appExecutors) {
        loadingActivity.appExecutors = appExecutors;
    }

    public static void injectLogService(LoadingActivity loadingActivity, LogService logService) {
        loadingActivity.logService = logService;
    }

    public static void injectSettingRepository(LoadingActivity loadingActivity, SettingRepository settingRepository) {
        loadingActivity.settingRepository = settingRepository;
    }

    public static void injectViewModelFactory(LoadingActivity loadingActivity, ViewModelProvider.Factory viewModelFactory) {
        loadingActivity.viewModelFactory = viewModelFactory;
    }

    /**
     * Resolves the providers one at a time, view-model factory first and setting repository last;
     * if a provider throws, the earlier fields are already written and the later ones stay unset.
     */
    public void injectMembers(LoadingActivity loadingActivity) {
        injectViewModelFactory(loadingActivity, this.viewModelFactoryProvider.get());
        injectAdsService(loadingActivity, this.adsServiceProvider.get());
        injectAppExecutors(loadingActivity, this.appExecutorsProvider.get());
        injectLogService(loadingActivity, this.logServiceProvider.get());
        injectSettingRepository(loadingActivity, this.settingRepositoryProvider.get());
    }
}
