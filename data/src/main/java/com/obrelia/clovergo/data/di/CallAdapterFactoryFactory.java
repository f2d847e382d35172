/*
 * Wraps NetworkModule.provideCallAdapterFactory so the Retrofit call adapter factory can be
 * injected, matching the provider type ApiServiceFactory needs for building the ApiClient.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.CallAdapter;

public final class CallAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;
  public CallAdapterFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override 
  public CallAdapter.Factory get() {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideCallAdapterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(NetworkModule module) {
    return new CallAdapterFactoryFactory(module);
  }
}
