/*
 * Assembles the final OkHttpClient: the builder, the connection spec list, the trust manager
 * factory and the SSL socket factory each come from their own provider and are handed together to
 * NetworkModule.provideOkHttpClient. These provider types match what OkHttpClientBuilderFactory,
 * ConnectionSpecsFactory, TrustManagerFactoryFactory and SslSocketFactoryFactory produce, and the
 * client type is what ApiServiceFactory consumes.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory 
    implements Factory<OkHttpClient> {
  private final NetworkModule module;
  private final Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;
  private final Provider<List<ConnectionSpec>> connectionSpecsProvider;
  private final Provider<TrustManagerFactory> trustManagerFactoryProvider;
  private final Provider<SSLSocketFactory> sslSocketFactoryProvider;
  public OkHttpClientFactory(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<List<ConnectionSpec>> connectionSpecsProvider, Provider<TrustManagerFactory> trustManagerFactoryProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    this.module = module;
    this.okHttpClientBuilderProvider = okHttpClientBuilderProvider;
    this.connectionSpecsProvider = connectionSpecsProvider;
    this.trustManagerFactoryProvider = trustManagerFactoryProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
  }

  @Override 
  public OkHttpClient get() {
    // Every get asks all four providers again, evaluated left to right, and a null client is
    // rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(okHttpClientBuilderProvider.get(), connectionSpecsProvider.get(), trustManagerFactoryProvider.get(), sslSocketFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<OkHttpClient.Builder> okHttpClientBuilderProvider, Provider<List<ConnectionSpec>> connectionSpecsProvider, Provider<TrustManagerFactory> trustManagerFactoryProvider, Provider<SSLSocketFactory> sslSocketFactoryProvider) {
    return new OkHttpClientFactory(module, okHttpClientBuilderProvider, connectionSpecsProvider, trustManagerFactoryProvider, sslSocketFactoryProvider);
  }
}
