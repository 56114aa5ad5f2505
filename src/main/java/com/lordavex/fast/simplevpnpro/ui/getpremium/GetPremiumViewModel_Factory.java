package com.lordavex.fast.simplevpnpro.ui.getpremium;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;
import com.lordavex.fast.simplevpnpro.services.BillingService;
import com.lordavex.fast.simplevpnpro.services.LogService;

import n.a.a;

/**
 * Builds a new GetPremiumViewModel on every get(); this class keeps no instance between calls.
 */
public final class GetPremiumViewModel_Factory implements a<GetPremiumViewModel> {
   private final a<SettingRepository> settingRepositoryProvider;
   private final a<ConfigRepository> configRepositoryProvider;
   private final a<BillingService> billingServiceProvider;
   private final a<Context> contextProvider;
   private final a<LogService> logServiceProvider;
   private final a<AppExecutors> appExecutorsProvider;

   public GetPremiumViewModel_Factory(a<SettingRepository> settingRepositoryProvider, a<ConfigRepository> configRepositoryProvider, a<BillingService> billingServiceProvider, a<Context> contextProvider, a<LogService> logServiceProvider, a<AppExecutors> appExecutorsProvider) {
      this.settingRepositoryProvider = settingRepositoryProvider;
      this.configRepositoryProvider = configRepositoryProvider;
      this.billingServiceProvider = billingServiceProvider;
      this.contextProvider = contextProvider;
      this.logServiceProvider = logServiceProvider;
      this.appExecutorsProvider = appExecutorsProvider;
   }

   /**
    * Static entry point that returns a new factory over the same six providers.
    */
   public static GetPremiumViewModel_Factory create(a<SettingRepository> settingRepositoryProvider, a<ConfigRepository> configRepositoryProvider, a<BillingService> billingServiceProvider, a<Context> contextProvider, a<LogService> logServiceProvider, a<AppExecutors> appExecutorsProvider) {
      return new GetPremiumViewModel_Factory(settingRepositoryProvider, configRepositoryProvider, billingServiceProvider, contextProvider, logServiceProvider, appExecutorsProvider);
   }

   @Override
   public GetPremiumViewModel get() {
      // Arguments follow the constructor order: settings, config, billing, context, log,
      // executors. Each dependency is read from its provider on every call, so the providers
      // decide whether instances are shared.
      return new GetPremiumViewModel(this.settingRepositoryProvider.get(), this.configRepositoryProvider.get(), this.billingServiceProvider.get(), this.contextProvider.get(), this.logServiceProvider.get(), this.appExecutorsProvider.get());
   }
}
