/*
 * Adapts ServiceModule.provideEmployeeService to Dagger's Factory, giving it the ApiClient
 * obtained on each get(). It caches nothing; DataComponent2 wraps what create returns in
 * DoubleCheck.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.EmployeeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeServiceFactory implements Factory<EmployeeService> {
  private final ServiceModule module;

  private final Provider<ApiClient> serviceProvider;

  public EmployeeServiceFactory(ServiceModule module, Provider<ApiClient> service) {
    this.module = module;
    this.serviceProvider = service;
  }

  @Override
  public EmployeeService get() {
    // A null result raises NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideEmployeeService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmployeeService> create(ServiceModule module, Provider<ApiClient> service) {
    return new EmployeeServiceFactory(module, service);
  }
}
