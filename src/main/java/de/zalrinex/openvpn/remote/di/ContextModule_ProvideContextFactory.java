/*
 * Adapts a ContextModule to a Provider of Context. get passes the module to the static
 * proxyProvideContext, which asks the module for its context and checks that result before
 * returning it.
 */
package de.zalrinex.openvpn.remote.di;

import android.content.Context;

import java.util.Objects;

import javax.inject.Provider;

public final class ContextModule_ProvideContextFactory implements Provider {

  private final ContextModule module;

  public ContextModule_ProvideContextFactory(ContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static ContextModule_ProvideContextFactory create(ContextModule module) {
    return new ContextModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(ContextModule instance) {
    Context context = instance.provideContext();
    // A null from provideContext throws NullPointerException with this message here, so a caller
    // of get never receives null.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
