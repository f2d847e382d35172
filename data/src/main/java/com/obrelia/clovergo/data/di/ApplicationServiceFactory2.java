/*
 * Lets Dagger obtain the ApplicationService by taking an ApiClient from its provider and passing
 * it to ServicesModule.provideApplicationService, which creates the service from that client.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.ApplicationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationServiceFactory2 implements Factory<ApplicationService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public ApplicationServiceFactory2(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ApplicationService get() {
    // Nothing is cached: each call fetches a client and creates the service again, and a null
    // result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideApplicationService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new ApplicationServiceFactory2(module, clientProvider);
  }
}
