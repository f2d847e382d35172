/*
 * Gives Dagger the EmployeeService by pulling an ApiClient from the injected provider and passing
 * it to ServicesModule.provideEmployeeService, which builds the service from the client.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.EmployeeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeServiceFactory2 implements Factory<EmployeeService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public EmployeeServiceFactory2(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public EmployeeService get() {
    // Runs the provider and the module method on each call; a null service fails fast with a
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideEmployeeService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmployeeService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new EmployeeServiceFactory2(module, clientProvider);
  }
}
