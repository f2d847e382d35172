/*
 * Adapts ServiceModule.provideOrderService to Dagger's Factory, passing it the ApiClient obtained
 * on each get(). It keeps no instance; DataComponent2 wraps what create returns in DoubleCheck.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderServiceFactory implements Factory<OrderService> {
  private final ServiceModule module;

  private final Provider<ApiClient> serviceProvider;

  public OrderServiceFactory(ServiceModule module, Provider<ApiClient> service) {
    this.module = module;
    this.serviceProvider = service;
  }

  @Override
  public OrderService get() {
    // A null result raises NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideOrderService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(ServiceModule module, Provider<ApiClient> service) {
    return new OrderServiceFactory(module, service);
  }
}
