/*
 * Injects dependencies into an existing OrderRepository2. It reuses the shared cache and
 * preference helpers, then sets the order service directly. Providers are read at injection time,
 * not when the injector is built.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.OrderService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMembersInjector implements MembersInjector<OrderRepository2> {
  private final Provider<PersistentCache> appProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<OrderService> orderServiceProvider;

  public OrderMembersInjector(
      Provider<PersistentCache> appProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderService> orderServiceProvider) {
    this.appProvider = appProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  public static MembersInjector<OrderRepository2> create(Provider<PersistentCache> appProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderService> orderServiceProvider) {
    return new OrderMembersInjector(appProvider, preferenceUtilProvider, orderServiceProvider);
  }

  /**
   * Assigns the field directly, which works only because OrderRepository2 sits in this same
   * package and the field is visible to it.
   */
  public static void setOrderService(OrderRepository2 instance, OrderService orderService) {
    instance.orderService = orderService;
  }

  /**
   * The cache and preferences are set first, then the order service. A later call to injectMembers
   * replaces all three.
   */
  @Override public void injectMembers(OrderRepository2 instance) {
    CacheRepositoryMembersInjector.injectPersistentCache(instance, appProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    setOrderService(instance, orderServiceProvider.get());
  }
}
