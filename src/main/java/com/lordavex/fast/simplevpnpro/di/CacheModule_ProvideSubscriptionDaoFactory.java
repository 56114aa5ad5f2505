/*
 * Exposes CacheModule.provideSubscriptionDao as a Provider of SubscriptionDao. get() resolves the
 * database through the wrapped provider on every call, and the static proxy accepts a database
 * directly.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.dao.SubscriptionDao;
import com.lordavex.fast.simplevpnpro.services.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheModule_ProvideSubscriptionDaoFactory implements Provider<SubscriptionDao> {
  private final CacheModule module;

  private final Provider<AppDatabase> dbProvider;

  public CacheModule_ProvideSubscriptionDaoFactory(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public SubscriptionDao get() {
    // No result is cached. A second get() repeats both the database lookup and the DAO lookup. A
    // null DAO throws NullPointerException.
    return Objects.requireNonNull(module.provideSubscriptionDao(dbProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheModule_ProvideSubscriptionDaoFactory create(CacheModule module,
      Provider<AppDatabase> dbProvider) {
    return new CacheModule_ProvideSubscriptionDaoFactory(module, dbProvider);
  }

  public static SubscriptionDao proxyProvideSubscriptionDao(CacheModule instance, AppDatabase db) {
    // Relies on the caller's AppDatabase, so no database provider is involved here.
    return Objects.requireNonNull(instance.provideSubscriptionDao(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
