/*
 * Fills the viewModelFactory field of a SendFragment from a held provider. injectMembers calls the
 * provider's get each time and passes the result to the static injectViewModelFactory, which can
 * also set the field directly.
 */
package com.lordavex.fast.simplevpnpro.ui.send;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendFragment_MembersInjector implements MembersInjector<SendFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SendFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SendFragment> create(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SendFragment_MembersInjector(viewModelFactoryProvider);
  }

  public static void injectViewModelFactory(SendFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The fragment's field stays unchanged until this runs, so it has to come before any use of
   * viewModelFactory.
   */
  public void injectMembers(SendFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
