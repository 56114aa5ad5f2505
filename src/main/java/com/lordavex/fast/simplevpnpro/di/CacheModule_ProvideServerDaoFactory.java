/*
 * Exposes CacheModule.provideServerDao as a Provider of ServerDao. Each get() resolves the
 * AppDatabase first, then asks the module for the DAO.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.dao.ServerDao;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheModule_ProvideServerDaoFactory implements Provider<ServerDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideServerDaoFactory(CacheModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public ServerDao get() {
    // Calls the database provider, then the module. A null result throws NullPointerException with
    // the message below rather than being returned.
    return Objects.requireNonNull(module.provideServerDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheModule_ProvideServerDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideServerDaoFactory(module, dbProvider);
  }

  /**
   * Skips the database provider and uses the given AppDatabase directly. The null check is the
   * same as in get().
   */
  public static ServerDao proxyProvideServerDao(CacheModule instance, AppDatabase db) {
    return Objects.requireNonNull(instance.provideServerDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
