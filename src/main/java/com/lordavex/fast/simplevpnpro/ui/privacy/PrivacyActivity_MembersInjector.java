package com.lordavex.fast.simplevpnpro.ui.privacy;

import com.lordavex.fast.simplevpnpro.services.LogService;

import i.q.g0;

import k.a;

/**
 * Fills the two injected fields of a PrivacyActivity. This class holds no values itself, so every
 * injectMembers call asks both providers again.
 */
public final class PrivacyActivity_MembersInjector implements a<PrivacyActivity> {
  private final n.a.a<LogService> logServiceProvider;

  private final n.a.a<g0> viewModelFactoryProvider;

  public PrivacyActivity_MembersInjector(n.a.a<LogService> logServiceProvider,
      n.a.a<g0> viewModelFactoryProvider) {
    this.logServiceProvider = logServiceProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<PrivacyActivity> create(n.a.a<LogService> logServiceProvider,
      n.a.a<g0> viewModelFactoryProvider) {
    return new PrivacyActivity_MembersInjector(logServiceProvider, viewModelFactoryProvider);
  }

  public static void injectLogService(PrivacyActivity instance, LogService logService) {
    instance.logService = logService;
  }

  public static void injectViewModelFactory(PrivacyActivity instance,
      g0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets logService before viewModelFactory. Calling it again on the same instance overwrites both
   * fields.
   */
  public void injectMembers(PrivacyActivity instance) {
    injectLogService(instance, logServiceProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
