/*
 * Dagger Provider that builds a new GetPremiumViewModel on every get, pulling all six dependencies
 * from their providers at that moment and passing them in constructor order. Nothing is cached, so
 * each call yields a distinct view model; whether the dependencies themselves are shared follows
 * the scoping of the providers given to create or the constructor.
 */
package com.lordavex.fast.simplevpnpro.ui.getpremium;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import javax.inject.Provider;

public final class GetPremiumViewModel_Factory implements Provider<GetPremiumViewModel> {
   private final Provider<SettingRepository> settingRepositoryProvider;
   private final Provider<ConfigRepository> configRepositoryProvider;
   private final Provider<BillingService> billingServiceProvider;
   private final Provider<Context> contextProvider;
   private final Provider<LogService> logServiceProvider;
   private final Provider<AppExecutors> appExecutorsProvider;

   public GetPremiumViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<BillingService> billingServiceProvider, Provider<Context> contextProvider, Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
      this.settingRepositoryProvider = settingRepositoryProvider;
      this.configRepositoryProvider = configRepositoryProvider;
      this.billingServiceProvider = billingServiceProvider;
      this.contextProvider = contextProvider;
      this.logServiceProvider = logServiceProvider;
      this.appExecutorsProvider = appExecutorsProvider;
   }

   /**
    * Static entry point equal to the constructor; it only stores the providers without calling
    * any, so no dependency is built until get runs.
    */
   public static GetPremiumViewModel_Factory create(Provider<SettingRepository> settingRepositoryProvider, Provider<ConfigRepository> configRepositoryProvider, Provider<BillingService> billingServiceProvider, Provider<Context> contextProvider, Provider<LogService> logServiceProvider, Provider<AppExecutors> appExecutorsProvider) {
      return new GetPremiumViewModel_Factory(settingRepositoryProvider, configRepositoryProvider, billingServiceProvider, contextProvider, logServiceProvider, appExecutorsProvider);
   }

   @Override
   public GetPremiumViewModel get() {
      // Each provider is called once per get, in the constructor's parameter order, so a provider
      // that builds on demand creates its object here.
      return new GetPremiumViewModel(this.settingRepositoryProvider.get(), this.configRepositoryProvider.get(), this.billingServiceProvider.get(), this.contextProvider.get(), this.logServiceProvider.get(), this.appExecutorsProvider.get());
   }
}
