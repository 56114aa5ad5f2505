/*
 * Builds VPNService objects for dependency injection by keeping one javax.inject Provider for each
 * constructor dependency. The constructor and create() only store the seven providers. get() asks
 * each provider for a value and passes the values to a new VPNService, so every get() call returns
 * a fresh service. How long each dependency lives depends on how its own provider is scoped.
 */
package com.lordavex.fast.simplevpnpro.services;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository;
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository;
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import javax.inject.Provider;

public final class VPNService_Factory implements Provider<VPNService> {
  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<SettingRepository> settingRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<LogService> logServiceProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AdsService> adsServiceProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved here; a failing provider
   * only fails later, inside get().
   */
  public VPNService_Factory(Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdsService> adsServiceProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.contextProvider = contextProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.logServiceProvider = logServiceProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.adsServiceProvider = adsServiceProvider;
  }

  public static VPNService_Factory create(Provider<LocationRepository> locationRepositoryProvider,
      Provider<SettingRepository> settingRepositoryProvider, Provider<Context> contextProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<LogService> logServiceProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdsService> adsServiceProvider) {
    // Static alternative to the constructor; its parameter order is the order in which get()
    // passes values to VPNService.
    return new VPNService_Factory(locationRepositoryProvider, settingRepositoryProvider, contextProvider, appExecutorsProvider, logServiceProvider, configRepositoryProvider, adsServiceProvider);
  }

  @Override
  public VPNService get() {
    // Calls each provider once per get(), left to right, in the order of the VPNService
    // constructor parameters.
    return new VPNService(locationRepositoryProvider.get(), settingRepositoryProvider.get(), contextProvider.get(), appExecutorsProvider.get(), logServiceProvider.get(), configRepositoryProvider.get(), adsServiceProvider.get());
  }
}
