/*
 * Provides the MerchantService for injection: get() fetches an ApiClient and lets
 * ServicesModule.provideMerchantService create the service interface from it.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.MerchantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MerchantServiceFactory implements Factory<MerchantService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public MerchantServiceFactory(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public MerchantService get() {
    // This factory holds no instance, so the client and service are obtained again on every call;
    // a null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMerchantService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MerchantService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new MerchantServiceFactory(module, clientProvider);
  }
}
