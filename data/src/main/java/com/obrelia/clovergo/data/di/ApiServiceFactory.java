/*
 * Builds the ApiClient for the dependency graph by handing an OkHttpClient, a Retrofit call
 * adapter factory and a converter factory, each fetched from its own provider, to
 * NetworkModule.provideApiClient. The providers are only stored at construction and are queried
 * when get runs, so creating this factory does no network setup itself.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class ApiServiceFactory 
    implements Factory<ApiClient> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;
  private final Provider<Converter.Factory> converterFactoryProvider;
  public ApiServiceFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override 
  public ApiClient get() {
    // Every call asks all three providers again, so any caching depends on how those providers are
    // wrapped; a null from provideApiClient becomes a NullPointerException with this message
    // instead of being injected.
    return Preconditions.checkNotNull(
        module.provideApiClient(okHttpClientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<CallAdapter.Factory> callAdapterFactoryProvider, Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiServiceFactory(module, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
