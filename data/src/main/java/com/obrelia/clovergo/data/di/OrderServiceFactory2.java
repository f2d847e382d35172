/*
 * Builds the OrderService for Dagger by taking an ApiClient from its provider and handing it to
 * ServicesModule.provideOrderService.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.OrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderServiceFactory2 implements Factory<OrderService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public OrderServiceFactory2(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OrderService get() {
    // Both the client lookup and the service creation run on every call, with no caching in this
    // class; a null service raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOrderService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new OrderServiceFactory2(module, clientProvider);
  }
}
