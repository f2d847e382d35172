/*
 * Hands an OrderDataSource, rather than a separate implementation class, to
 * LiteRepositoryModule.provideOrderRepository to obtain the domain OrderRepository. Each get()
 * asks the data source provider, which DataComponent2 memoizes.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.OrderDataSource;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrderRepositoryFactory implements Factory<OrderRepository> {
  private final LiteRepositoryModule module;

  private final Provider<OrderDataSource> orderProvider;

  public OrderRepositoryFactory(LiteRepositoryModule module, Provider<OrderDataSource> order) {
    this.module = module;
    this.orderProvider = order;
  }

  @Override
  public OrderRepository get() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideOrderRepository(orderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OrderRepository> create(LiteRepositoryModule module, Provider<OrderDataSource> order) {
    return new OrderRepositoryFactory(module, order);
  }
}
