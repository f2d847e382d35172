/*
 * Dagger factory that builds ApiConfig by calling the held NetworkModule on each get(), so every
 * call returns whatever provideApiConfig gives at that moment, with no caching here.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.security.ApiConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ApiConfig from the module's provideApiConfig on every get(); a null result throws
 * NullPointerException.
 */
public final class ConfigStoreFactory
    implements Factory<ApiConfig> {
  private final NetworkModule module;
  public ConfigStoreFactory(NetworkModule module) {
    this.module = module;
  }

  @Override 
  public ApiConfig get() {
    return Preconditions.checkNotNull(
        module.provideApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor; the module is stored as given, with no null check, so a null
   * module fails only when get() runs.
   */
  public static Factory<ApiConfig> create(NetworkModule module) {
    return new ConfigStoreFactory(module);
  }
}
