/*
 * Sets the two injected fields of a PrivacyActivity, its LogService and its
 * ViewModelProvider.Factory, from the providers it was built with. Each static inject method
 * writes exactly one field and can be called on its own. injectMembers pulls a value from each
 * provider at call time and hands it to those methods, log service first, then factory.
 */
package com.lordavex.fast.simplevpnpro.ui.privacy;

import com.lordavex.fast.simplevpnpro.services.LogService;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyActivity_MembersInjector implements MembersInjector<PrivacyActivity> {
  private final Provider<LogService> logServiceProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PrivacyActivity_MembersInjector(Provider<LogService> logServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PrivacyActivity> create(Provider<LogService> logServiceProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PrivacyActivity_MembersInjector(logServiceProvider, viewModelFactoryProvider);
  }

  public static void injectLogService(PrivacyActivity instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectViewModelFactory(PrivacyActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The activity's fields keep whatever they held until this runs, so it has to be called before
   * the activity reads logService or viewModelFactory.
   */
  public void injectMembers(PrivacyActivity instance) {
    injectLogService(instance, logServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
