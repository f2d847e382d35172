/*
 * Adapts ServiceModule.provideCustomerService to Dagger's Factory, passing it the ApiClient
 * obtained on each get(). It holds no instance itself; DataComponent2 wraps what create returns in
 * DoubleCheck.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerServiceFactory implements Factory<CustomerService> {
  private final ServiceModule module;

  private final Provider<ApiClient> serviceProvider;

  public CustomerServiceFactory(ServiceModule module, Provider<ApiClient> service) {
    this.module = module;
    this.serviceProvider = service;
  }

  @Override
  public CustomerService get() {
    // A null result raises NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideCustomerService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerService> create(ServiceModule module, Provider<ApiClient> service) {
    return new CustomerServiceFactory(module, service);
  }
}
