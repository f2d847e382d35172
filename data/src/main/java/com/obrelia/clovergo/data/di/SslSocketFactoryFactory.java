/*
 * Obtains the SSLSocketFactory by passing the trust manager factory from its provider into
 * NetworkModule.provideSslSocketFactory; OkHttpClientFactory then takes the socket factory and a
 * trust manager factory as separate inputs.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public final class SslSocketFactoryFactory
    implements Factory<SSLSocketFactory> {
  private final NetworkModule module;
  private final Provider<TrustManagerFactory> trustManagerFactoryProvider;
  public SslSocketFactoryFactory(NetworkModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider) {
    this.module = module;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
  }

  @Override 
  public SSLSocketFactory get() {
    // The trust manager provider is queried on each call, and a null socket factory from the
    // module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSslSocketFactory(trustManagerFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SSLSocketFactory> create(NetworkModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider) {
    return new SslSocketFactoryFactory(module, trustManagerFactoryProvider);
  }
}
