/*
 * Gives Dagger an ApiClient built by NetworkModule.provideNoCertApiClient, feeding it a call
 * adapter factory and a converter factory taken from their providers at the moment get() is
 * called. The client that comes back wraps the OkHttpClient from createNoCertClient, not the
 * pinned one from provideOkHttpClient.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class ApiClientFactory implements Factory<ApiClient> {
  private final NetworkModule module;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public ApiClientFactory(
      NetworkModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ApiClient get() {
    // This class caches nothing, so both providers and the module method run again on every call;
    // a null return becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideNoCertApiClient(callAdapterFactoryProvider.get(), converterFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiClient> create(
      NetworkModule module,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new ApiClientFactory(module, callAdapterFactoryProvider, converterFactoryProvider);
  }
}
