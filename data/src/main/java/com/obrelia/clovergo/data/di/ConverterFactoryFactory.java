/*
 * Wraps NetworkModule.provideConverterFactory so the Retrofit converter factory can be injected,
 * for example into ApiServiceFactory when it builds the ApiClient.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class ConverterFactoryFactory
    implements Factory<Converter.Factory> {
  private final NetworkModule module;
  public ConverterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override 
  public Converter.Factory get() {
    // Null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(NetworkModule module) {
    return new ConverterFactoryFactory(module);
  }
}
