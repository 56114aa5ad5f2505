/*
 * Turns CacheModule.provideDb into a Provider of AppDatabase, fetching a fresh Context from the
 * wrapped provider on each call.
 */
package com.lordavex.fast.simplevpnpro.di;

import android.content.Context;

import com.lordavex.fast.simplevpnpro.services.AppDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheModule_ProvideDbFactory implements Provider<AppDatabase> {
  private final CacheModule module;

  private final Provider<Context> contextProvider;

  public CacheModule_ProvideDbFactory(CacheModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // No instance is kept here. Every get() runs provideDb again, which builds a new Room database
    // object on app.db. Whether callers share one database therefore depends on how this provider
    // is wrapped.
    return Objects.requireNonNull(module.provideDb(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CacheModule_ProvideDbFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideDbFactory(module, contextProvider);
  }

  /**
   * Performs the same build as get(), for a caller that already has a Context.
   */
  public static AppDatabase proxyProvideDb(CacheModule instance, Context context) {
    return Objects.requireNonNull(instance.provideDb(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
