package com.lordavex.fast.simplevpnpro.ui.send;

import i.q.g0;

import k.a;

public final class SendFragment_MembersInjector implements a<SendFragment> {
  private final n.a.a<g0> viewModelFactoryProvider;

  public SendFragment_MembersInjector(n.a.a<g0> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static a<SendFragment> create(n.a.a<g0> viewModelFactoryProvider) {
    return new SendFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(SendFragment instance, g0 viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Sets only viewModelFactory. Each call asks the provider again, so repeated injection may
   * replace the field with a different factory.
   */
  public void injectMembers(SendFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
