package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import n.a.a;

/**
 * Supplies a BillingService assembled from six injected sources, read at the moment get() is
 * called.
 */
public final class BillingService_Factory implements a<BillingService> {

    private final a<Context> contextProvider;
    private final a<SettingRepository> settingRepositoryProvider;
    private final a<Webservice> webserviceProvider;
    private final a<AppExecutors> appExecutorsProvider;
    private final a<AdsService> adsServiceProvider;
    private final a<VPNService> vpnServiceProvider;

    public BillingService_Factory(a<Context> contextProvider, a<SettingRepository> settingRepositoryProvider, a<Webservice> webserviceProvider, a<AppExecutors> appExecutorsProvider, a<AdsService> adsServiceProvider, a<VPNService> vpnServiceProvider) {
        this.contextProvider = contextProvider;
        this.settingRepositoryProvider = settingRepositoryProvider;
        this.webserviceProvider = webserviceProvider;
        this.appExecutorsProvider = appExecutorsProvider;
        this.adsServiceProvider = adsServiceProvider;
        this.vpnServiceProvider = vpnServiceProvider;
    }

    public static BillingService_Factory create(a<Context> contextProvider, a<SettingRepository> settingRepositoryProvider, a<Webservice> webserviceProvider, a<AppExecutors> appExecutorsProvider, a<AdsService> adsServiceProvider, a<VPNService> vpnServiceProvider) {
        return new BillingService_Factory(contextProvider, settingRepositoryProvider, webserviceProvider, appExecutorsProvider, adsServiceProvider, vpnServiceProvider);
    }

    /**
     * Each call builds a new BillingService and fetches a fresh value from every source, including
     * the AdsService and VPNService ones. Whether those are shared therefore depends on how their
     * sources were set up.
     */
    @Override
    public BillingService get() {
        return new BillingService(contextProvider.get(), settingRepositoryProvider.get(), webserviceProvider.get(), appExecutorsProvider.get(), adsServiceProvider.get(), vpnServiceProvider.get());
    }

}
