/*
 * Fills six injected fields of a MainActivity from providers. The create method builds an injector
 * that holds one provider per dependency. injectMembers then pulls one value from each provider
 * and writes it through the static inject methods. Those methods assign the activity's fields
 * directly and can also be called one at a time.
 */
package com.lordavex.fast.simplevpnpro;

import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.AdsService;
import com.lordavex.fast.simplevpnpro.services.LogService;
import com.lordavex.fast.simplevpnpro.services.VPNService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Providers are stored unresolved and get() is called only inside injectMembers, so whether
     * each call yields a new or a shared instance depends on the provider.
     */
    private final Provider<AdsService> adsServiceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<ConfigRepository> configRepositoryProvider;
    private final Provider<LogService> logServiceProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;
    private final Provider<VPNService> vpnServiceProvider;

    /**
     * create forwards its arguments in this same order (VPN, ads, log, settings, config,
     * executors); because every provider has a distinct type argument, swapping two of them fails
     * to compile.
     */
    public MainActivity_MembersInjector(Provider<VPNService> vpnServiceProvider, Provider<AdsService> adsServiceProvider, Provider<LogService> logServiceProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<AppExecutors> appExecutorsProvider) {
        this.vpnServiceProvider = vpnServiceProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.logServiceProvider = logServiceProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.appExecutorsProvider = appExecutorsProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<VPNService> vpnServiceProvider, Provider<AdsService> adsServiceProvider, Provider<LogService> logServiceProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<AppExecutors> appExecutorsProvider) {
        return new MainActivity_MembersInjector(vpnServiceProvider, adsServiceProvider, logServiceProvider, settingRepositoryProvider, configRepositoryProvider, appExecutorsProvider);
    }

    /**
     * Writes the field directly with no null check, so the field must be reachable from this
     * package and a null argument is stored as is.
     */
    public static void injectAdsService(MainActivity mainActivity, AdsService adsService) {
        mainActivity.adsService = adsService;
    }

    public static void injectAppExecutors(MainActivity mainActivity, AppExecutors appExecutors) {
        mainActivity.appExecutors = appExecutors;
    }

    public static void injectConfigRepository(MainActivity mainActivity, ConfigRepository configRepository) {
        mainActivity.configRepository = configRepository;
    }

    public static void injectLogService(MainActivity mainActivity, LogService logService) {
        mainActivity.logService = logService;
    }

    public static void injectSettingRepository(MainActivity mainActivity, SettingRepository settingRepository) {
        mainActivity.settingRepository = settingRepository;
    }

    public static void injectVpnService(MainActivity mainActivity, VPNService vpnService) {
        mainActivity.vpnService = vpnService;
    }

    /**
     * Injects in a fixed order; if one provider's get() throws, the fields before it are already
     * assigned and the later ones stay untouched.
     */
    public void injectMembers(MainActivity mainActivity) {
        injectVpnService(mainActivity, this.vpnServiceProvider.get());
        injectAdsService(mainActivity, this.adsServiceProvider.get());
        injectLogService(mainActivity, this.logServiceProvider.get());
        injectSettingRepository(mainActivity, this.settingRepositoryProvider.get());
        injectConfigRepository(mainActivity, this.configRepositoryProvider.get());
        injectAppExecutors(mainActivity, this.appExecutorsProvider.get());
    }
}
