package de.zalrinex.openvpn.remote.di;

import i.q.e0;

import java.util.Map;

import n.a.a;

public final class ViewModelFactory_Factory implements a {

  /**
   * The map values are providers rather than view model instances.
   */
  private final a<Map<Class<? extends e0>, a<e0>>> viewModelsProvider;

  public ViewModelFactory_Factory(a<Map<Class<? extends e0>, a<e0>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Every call builds a new ViewModelFactory from the map the provider returns at that time.
    return new ViewModelFactory(viewModelsProvider.get());
  }

  public static ViewModelFactory_Factory create(
      a<Map<Class<? extends e0>, a<e0>>> viewModelsProvider) {
    return new ViewModelFactory_Factory(viewModelsProvider);
  }
}
