/*
 * Hands Dagger an AuthenticationService: get() pulls an ApiClient from the injected provider and
 * lets ServicesModule.provideAuthenticationService create the service interface from it.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.AuthenticationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationServiceFactory implements Factory<AuthenticationService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public AuthenticationServiceFactory(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public AuthenticationService get() {
    // The client is fetched on every call, so which ApiClient is used depends on how that provider
    // is bound; a null service is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideAuthenticationService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthenticationService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new AuthenticationServiceFactory(module, clientProvider);
  }
}
