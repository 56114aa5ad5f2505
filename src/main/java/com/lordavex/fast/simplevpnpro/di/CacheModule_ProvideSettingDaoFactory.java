/*
 * Exposes CacheModule.provideSettingDao as a Provider of SettingDao. The database is obtained
 * lazily from the wrapped provider each time get() is called.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.dao.SettingDao;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheModule_ProvideSettingDaoFactory implements Provider<SettingDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideSettingDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SettingDao get() {
    // Resolves the database first, then the DAO. A null result throws NullPointerException with
    // the message below.
    return Objects.requireNonNull(module.provideSettingDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only constructs the factory. Neither the module nor the database provider is called until
   * get().
   */
  public static CacheModule_ProvideSettingDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideSettingDaoFactory(module, dbProvider);
  }

  public static SettingDao proxyProvideSettingDao(CacheModule instance, AppDatabase db) {
    return Objects.requireNonNull(instance.provideSettingDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
