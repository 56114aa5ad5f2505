/*
 * Wraps CacheModule.provideConfigDao as a Provider of ConfigDao. get() first asks the database
 * provider for an AppDatabase, then reads the DAO from it. The static proxy does the same with a
 * database already in hand. Nothing is cached between calls.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.dao.ConfigDao;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheModule_ProvideConfigDaoFactory implements Provider<ConfigDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideConfigDaoFactory(CacheModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ConfigDao get() {
    // A null DAO throws NullPointerException carrying the message below.
    return Objects.requireNonNull(module.provideConfigDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheModule_ProvideConfigDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideConfigDaoFactory(module, dbProvider);
  }

  public static ConfigDao proxyProvideConfigDao(CacheModule instance, AppDatabase db) {
    return Objects.requireNonNull(instance.provideConfigDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
