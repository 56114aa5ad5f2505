/*
 * Sets the adsService and appExecutors fields of an AppOpenManager that already exists, rather
 * than constructing one. injectMembers fetches one value from each provider and assigns it, the
 * ads service first. The static inject methods let callers set a single field directly.
 */
package com.lordavex.fast.simplevpnpro.services.ads;

import com.lordavex.fast.simplevpnpro.AppExecutors;
import com.lordavex.fast.simplevpnpro.services.AdsService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AppOpenManager_MembersInjector implements MembersInjector<AppOpenManager> {
  private final Provider<AdsService> adsServiceProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  public AppOpenManager_MembersInjector(Provider<AdsService> adsServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.adsServiceProvider = adsServiceProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  public static MembersInjector<AppOpenManager> create(Provider<AdsService> adsServiceProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new AppOpenManager_MembersInjector(adsServiceProvider, appExecutorsProvider);
  }

  @Override
  public void injectMembers(AppOpenManager instance) {
    injectAdsService(instance, adsServiceProvider.get());
    injectAppExecutors(instance, appExecutorsProvider.get());
  }

  /**
   * Writes the field directly, so AppOpenManager.adsService must stay non-private and visible
   * within this package.
   */
  public static void injectAdsService(AppOpenManager instance, AdsService adsService) {
    instance.adsService = adsService;
  }

  public static void injectAppExecutors(AppOpenManager instance, AppExecutors appExecutors) {
    instance.appExecutors = appExecutors;
  }
}
