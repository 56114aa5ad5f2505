package com.lordavex.fast.simplevpnpro.ui.send;

import com.lordavex.fast.simplevpnpro.services.Webservice;

import n.a.a;

@SuppressWarnings("unchecked")
public final class SendViewModel_Factory implements a {
  private final a<Webservice> webserviceProvider;

  public SendViewModel_Factory(a<Webservice> webserviceProvider) {
    this.webserviceProvider = webserviceProvider;
  }

  @Override
  public SendViewModel get() {
    return new SendViewModel(webserviceProvider.get());
  }

  public static SendViewModel_Factory create(a<Webservice> webserviceProvider) {
    return new SendViewModel_Factory(webserviceProvider);
  }
}
