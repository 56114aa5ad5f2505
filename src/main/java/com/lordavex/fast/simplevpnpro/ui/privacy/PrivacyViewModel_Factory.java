package com.lordavex.fast.simplevpnpro.ui.privacy;

import com.lordavex.fast.simplevpnpro.repositories.SettingRepository;

import n.a.a;

@SuppressWarnings("unchecked")
public final class PrivacyViewModel_Factory implements a {
  private final a<SettingRepository> settingRepositoryProvider;

  public PrivacyViewModel_Factory(a<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public PrivacyViewModel get() {
    return new PrivacyViewModel(settingRepositoryProvider.get());
  }

  public static PrivacyViewModel_Factory create(
      a<SettingRepository> settingRepositoryProvider) {
    return new PrivacyViewModel_Factory(settingRepositoryProvider);
  }
}
