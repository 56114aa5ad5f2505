/*
 * Provider that asks NetworkModule for a Webservice on every get() without caching, turning a null
 * result into a NullPointerException.
 */
package com.lordavex.fast.simplevpnpro.di;

import com.lordavex.fast.simplevpnpro.services.Webservice;

import java.util.Objects;

import javax.inject.Provider;

public final class NetworkModule_ProvideWebserviceFactory implements Provider {
  private final NetworkModule module;

  public NetworkModule_ProvideWebserviceFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Webservice get() {
    return proxyProvideWebservice(module);
  }

  public static NetworkModule_ProvideWebserviceFactory create(NetworkModule module) {
    return new NetworkModule_ProvideWebserviceFactory(module);
  }

  /**
   * Static form gets a Webservice from a module without a factory object; a null result still
   * fails.
   */
  public static Webservice proxyProvideWebservice(NetworkModule instance) {
    return Objects.requireNonNull(
        instance.provideWebservice(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
