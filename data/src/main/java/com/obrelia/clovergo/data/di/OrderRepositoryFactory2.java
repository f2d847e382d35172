/*
 * Supplies the OrderRepository binding from RepositoryModule: an OrderDataSource fetched from the
 * provider is returned unchanged as the interface by provideOrderRepository.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.OrderDataSource;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRepositoryFactory2
    implements Factory<OrderRepository> {
  private final RepositoryModule module;
  private final Provider<OrderDataSource> orderRepositoryProvider;
  public OrderRepositoryFactory2(RepositoryModule module, Provider<OrderDataSource> orderRepositoryProvider) {
    this.module = module;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override 
  public OrderRepository get() {
    // The provider is queried on every get; a null result raises a NullPointerException here.
    return Preconditions.checkNotNull(
        module.provideOrderRepository(orderRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderRepository> create(RepositoryModule module, Provider<OrderDataSource> orderRepositoryProvider) {
    return new OrderRepositoryFactory2(module, orderRepositoryProvider);
  }
}
