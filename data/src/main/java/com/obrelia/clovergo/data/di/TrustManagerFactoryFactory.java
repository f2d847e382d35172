/*
 * Exposes NetworkModule.provideTrustManagerFactory for the TLS setup, the type
 * SslSocketFactoryFactory and OkHttpClientFactory take from their providers.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.net.ssl.TrustManagerFactory;

public final class TrustManagerFactoryFactory
    implements Factory<TrustManagerFactory> {
  private final NetworkModule module;
  public TrustManagerFactoryFactory(NetworkModule module) {
    this.module = module;
  }

  @Override 
  public TrustManagerFactory get() {
    // CustomNetworkModule returns null when its trust setup throws, and this check turns that into
    // a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTrustManagerFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrustManagerFactory> create(NetworkModule module) {
    return new TrustManagerFactoryFactory(module);
  }
}
