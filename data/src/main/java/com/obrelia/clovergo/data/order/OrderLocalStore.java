/*
 * Factory for OrderRepository2 that follows the same pattern as the merchant factory. get()
 * creates a new OrderRepository2, injects the cache manager and preference utility through the
 * shared base injectors, and then sets the order service through OrderMembersInjector. create()
 * wraps the three providers. newInstance() returns an OrderRepository2 with none of these fields
 * injected.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.net.services.OrderService;
import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderLocalStore implements Factory<OrderRepository2> {
  private final Provider<PersistentCache> keyValueStoreProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<OrderService> orderServiceProvider;

  public OrderLocalStore(
      Provider<PersistentCache> keyValueStoreProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderService> orderServiceProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.orderServiceProvider = orderServiceProvider;
  }

  @Override
  public OrderRepository2 get() {
    // Injection follows the merchant factory's order: cache, then preferences, then service.
    OrderRepository2 instance = new OrderRepository2();
    CacheRepositoryMembersInjector.injectCacheManager(instance, keyValueStoreProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // The order service comes from OrderMembersInjector's static setter rather than a constructor
    // argument, so it stays null until this line runs.
    OrderMembersInjector.setOrderService(instance, orderServiceProvider.get());
    return instance;
  }

  public static Factory<OrderRepository2> create(
      Provider<PersistentCache> keyValueStoreProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderService> orderServiceProvider) {
    return new OrderLocalStore(keyValueStoreProvider, preferenceUtilProvider, orderServiceProvider);
  }

  /** Proxies {@link com.obrelia.clovergo.data.order.OrderRepository2#OrderRepository2() OrderRepository2()}. */
  public static OrderRepository2 newInstance() {
    return new OrderRepository2();
  }
}
