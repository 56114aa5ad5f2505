/*
 * Builds a new BillingService on every get() call. It wires in six dependencies, each taken from
 * its own provider at that moment: context, SettingRepository, Webservice, AppExecutors,
 * AdsService and VPNService. The factory caches no instance, so sharing depends entirely on what
 * the providers return. Because AdsService and VPNService are themselves supplied through
 * providers, building a BillingService also builds or fetches those services.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import javax.inject.Provider;

/**
 * Stores providers rather than values, so nothing is resolved until a BillingService is actually
 * requested.
 */
public final class BillingService_Factory implements Provider<BillingService> {

    private final Provider<Context> contextProvider;
    private final Provider<SettingRepository> settingRepositoryProvider;
    private final Provider<Webservice> webserviceProvider;
    private final Provider<AppExecutors> appExecutorsProvider;
    private final Provider<AdsService> adsServiceProvider;
    private final Provider<VPNService> vpnServiceProvider;

    /**
     * Accepts the providers in the same order the BillingService constructor takes them, and only
     * stores them.
     */
    public BillingService_Factory(Provider<Context> contextProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<Webservice> webserviceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<AdsService> adsServiceProvider, Provider<VPNService> vpnServiceProvider) {
        this.contextProvider = contextProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.webserviceProvider = webserviceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.vpnServiceProvider = vpnServiceProvider;
    }

    public static BillingService_Factory create(Provider<Context> contextProvider, Provider<SettingRepository> settingRepositoryProvider, Provider<Webservice> webserviceProvider, Provider<AppExecutors> appExecutorsProvider, Provider<AdsService> adsServiceProvider, Provider<VPNService> vpnServiceProvider) {
        return new BillingService_Factory(contextProvider, settingRepositoryProvider, webserviceProvider, appExecutorsProvider, adsServiceProvider, vpnServiceProvider);
    }

    /**
     * Resolves all six providers, one get() each, in constructor order. If any provider throws, no
     * BillingService is created.
     */
    @Override
    public BillingService get() {
        return new BillingService(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), appExecutorsProvider.get(), adsServiceProvider.get(), vpnServiceProvider.get());
    }

}
