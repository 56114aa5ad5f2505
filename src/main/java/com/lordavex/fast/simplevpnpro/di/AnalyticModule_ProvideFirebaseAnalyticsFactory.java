/*
 * Adapts AnalyticModule into a javax.inject Provider of FirebaseAnalytics. get() pulls a Context
 * from the wrapped provider on every call and passes it to the module. The static proxy does the
 * same for a caller that already holds a Context. Both paths refuse a null result.
 */
package com.lordavex.fast.simplevpnpro.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import javax.inject.Provider;

public final class AnalyticModule_ProvideFirebaseAnalyticsFactory implements Provider<FirebaseAnalytics> {
  private final AnalyticModule module;

  private final Provider<Context> contextProvider;

  public AnalyticModule_ProvideFirebaseAnalyticsFactory(AnalyticModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    // If the module returns null, this throws NullPointerException with the message below, so null
    // never reaches the object being injected.
    return Objects.requireNonNull(module.provideFirebaseAnalytics(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticModule_ProvideFirebaseAnalyticsFactory create(AnalyticModule module,
      Provider<Context> contextProvider) {
    return new AnalyticModule_ProvideFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AnalyticModule instance,
      Context context) {
    return Objects.requireNonNull(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
