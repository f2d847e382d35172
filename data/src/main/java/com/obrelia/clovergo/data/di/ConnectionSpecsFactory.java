/*
 * Exposes NetworkModule.provideConnectionSpecs as the list of OkHttp connection specs of the type
 * OkHttpClientFactory passes into provideOkHttpClient.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.ConnectionSpec;

public final class ConnectionSpecsFactory
    implements Factory<List<ConnectionSpec>> {
  private final NetworkModule module;
  public ConnectionSpecsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override 
  public List<ConnectionSpec> get() {
    // A null list throws NullPointerException; an empty list passes this check unchanged.
    return Preconditions.checkNotNull(
        module.provideConnectionSpecs(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<ConnectionSpec>> create(NetworkModule module) {
    return new ConnectionSpecsFactory(module);
  }
}
