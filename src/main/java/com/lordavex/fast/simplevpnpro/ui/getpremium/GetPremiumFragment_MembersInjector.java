package com.lordavex.fast.simplevpnpro.ui.getpremium;

import com.lordavex.fast.simplevpnpro.services.LogService;

import i.q.g0;

import k.a;

/**
 * Fills the fragment's viewModelFactory and logService fields from the providers given at
 * construction.
 */
public final class GetPremiumFragment_MembersInjector implements a<GetPremiumFragment> {
   private final n.a.a<g0> viewModelFactoryProvider;
   private final n.a.a<LogService> logServiceProvider;

   public GetPremiumFragment_MembersInjector(n.a.a<g0> viewModelFactoryProvider, n.a.a<LogService> logServiceProvider) {
      this.viewModelFactoryProvider = viewModelFactoryProvider;
      this.logServiceProvider = logServiceProvider;
   }

   public static a<GetPremiumFragment> create(n.a.a<g0> viewModelFactoryProvider, n.a.a<LogService> logServiceProvider) {
      return new GetPremiumFragment_MembersInjector(viewModelFactoryProvider, logServiceProvider);
   }

   /**
    * Writes the field directly, so the field must stay visible within this package.
    */
   public static void injectLogService(GetPremiumFragment fragment, LogService logService) {
      fragment.logService = logService;
   }

   public static void injectViewModelFactory(GetPremiumFragment fragment, g0 viewModelFactory) {
      fragment.viewModelFactory = viewModelFactory;
   }

   @Override
   public void injectMembers(GetPremiumFragment fragment) {
      injectViewModelFactory(fragment, this.viewModelFactoryProvider.get());
      injectLogService(fragment, this.logServiceProvider.get());
   }
}
