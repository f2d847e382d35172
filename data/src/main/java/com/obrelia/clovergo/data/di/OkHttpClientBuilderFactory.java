/*
 * Produces the OkHttpClient.Builder by passing the interceptor list and certificate pinner from
 * their providers into NetworkModule.provideOkHttpClientBuilder. The builder is returned unbuilt;
 * OkHttpClientFactory takes a builder of this type and finishes the client with connection specs
 * and TLS settings.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory
    implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;
  private final Provider<List<Interceptor>> interceptorsProvider;
  private final Provider<CertificatePinner> certificatePinnerProvider;
  public OkHttpClientBuilderFactory(NetworkModule module, Provider<List<Interceptor>> interceptorsProvider, Provider<CertificatePinner> certificatePinnerProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.certificatePinnerProvider = certificatePinnerProvider;
  }

  @Override 
  public OkHttpClient.Builder get() {
    // Both providers are queried on each get; a null builder throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClientBuilder(interceptorsProvider.get(), certificatePinnerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(NetworkModule module, Provider<List<Interceptor>> interceptorsProvider, Provider<CertificatePinner> certificatePinnerProvider) {
    return new OkHttpClientBuilderFactory(module, interceptorsProvider, certificatePinnerProvider);
  }
}
