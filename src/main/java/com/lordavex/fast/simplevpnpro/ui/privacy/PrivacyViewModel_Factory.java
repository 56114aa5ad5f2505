/*
 * Builds a new PrivacyViewModel on each get call, so no instance is cached here. The
 * SettingRepository is fetched from the wrapped provider only at that moment.
 */
package com.lordavex.fast.simplevpnpro.ui.privacy;

import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PrivacyViewModel_Factory implements Provider {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public PrivacyViewModel_Factory(Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public PrivacyViewModel get() {
    return new PrivacyViewModel(settingRepositoryProvider.get());
  }

  /**
   * This is a static shortcut for the constructor, and each call yields a separate factory.
   */
  public static PrivacyViewModel_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new PrivacyViewModel_Factory(settingRepositoryProvider);
  }
}
