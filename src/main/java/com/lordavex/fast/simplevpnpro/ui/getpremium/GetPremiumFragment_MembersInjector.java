/*
 * Dagger MembersInjector for GetPremiumFragment: injectMembers pulls a ViewModelProvider.Factory
 * and a LogService from their providers and writes them into the fragment's fields, the factory
 * first. The static inject methods let each field be set on its own.
 */
package com.lordavex.fast.simplevpnpro.ui.getpremium;

import com.lordavex.fast.simplevpnpro.services.LogService;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetPremiumFragment_MembersInjector implements MembersInjector<GetPremiumFragment> {
   private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;
   private final Provider<LogService> logServiceProvider;

   public GetPremiumFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LogService> logServiceProvider) {
      this.viewModelFactoryProvider = viewModelFactoryProvider;
      this.logServiceProvider = logServiceProvider;
   }

   public static MembersInjector<GetPremiumFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider, Provider<LogService> logServiceProvider) {
      return new GetPremiumFragment_MembersInjector(viewModelFactoryProvider, logServiceProvider);
   }

   /**
    * The field is written directly, so the fragment's logService must not be private; each
    * injectMembers call fetches a fresh provider value, so whether instances are shared depends on
    * the provider's scope.
    */
   public static void injectLogService(GetPremiumFragment fragment, LogService logService) {
      fragment.logService = logService;
   }

   public static void injectViewModelFactory(GetPremiumFragment fragment, ViewModelProvider.Factory viewModelFactory) {
      fragment.viewModelFactory = viewModelFactory;
   }

   @Override
   public void injectMembers(GetPremiumFragment fragment) {
      injectViewModelFactory(fragment, this.viewModelFactoryProvider.get());
      injectLogService(fragment, this.logServiceProvider.get());
   }
}
