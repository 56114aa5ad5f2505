/*
 * Exposes CacheModule.provideLocationDao as a Provider of LocationDao. The AppDatabase comes from
 * the wrapped database provider at call time, not at construction.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.dao.LocationDao;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheModule_ProvideLocationDaoFactory implements Provider<LocationDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  /**
   * Only stores its two inputs. No database is requested until get() runs.
   */
  public CacheModule_ProvideLocationDaoFactory(CacheModule module, Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public LocationDao get() {
    // The database provider is queried on every call, so each get() may return a DAO from a
    // different AppDatabase. A null DAO throws NullPointerException.
    return Objects.requireNonNull(module.provideLocationDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheModule_ProvideLocationDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideLocationDaoFactory(module, dbProvider);
  }

  public static LocationDao proxyProvideLocationDao(CacheModule instance, AppDatabase db) {
    return Objects.requireNonNull(instance.provideLocationDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
