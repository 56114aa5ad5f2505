/*
 * Creates a fresh SendViewModel on every get call, taking the Webservice from the wrapped provider
 * only at that point.
 */
package com.lordavex.fast.simplevpnpro.ui.send;

import com.lordavex.fast.simplevpnpro.services.Webservice;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class SendViewModel_Factory implements Provider {
  private final Provider<Webservice> webserviceProvider;

  public SendViewModel_Factory(Provider<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public SendViewModel get() {
    return new SendViewModel(webserviceProvider.get());
  }

  /**
   * This is a static equivalent of the constructor, returning a new factory on each call.
   */
  public static SendViewModel_Factory create(Provider<Webservice> webserviceProvider) {
    return new SendViewModel_Factory(webserviceProvider);
  }
}
