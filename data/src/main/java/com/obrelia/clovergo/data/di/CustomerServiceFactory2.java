/*
 * Creates the CustomerService for Dagger: get() takes the current ApiClient from its provider and
 * hands it to ServicesModule.provideCustomerService.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.CustomerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerServiceFactory2 implements Factory<CustomerService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public CustomerServiceFactory2(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public CustomerService get() {
    // No instance is kept between calls, so each get() repeats the lookup and creation; a null
    // return is turned into a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCustomerService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new CustomerServiceFactory2(module, clientProvider);
  }
}
