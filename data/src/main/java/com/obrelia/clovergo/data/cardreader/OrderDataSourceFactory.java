/*
 * Creates a new OrderDataSource per get call and fills its base-class members and order api client
 * from the three providers before returning it. The order api is set through the static helper of
 * OrderRepositoryImpl_MembersInjector, so this factory and the members injector write the field
 * the same way.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.order.OrderRepository2;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDataSourceFactory implements Factory<OrderDataSource> {
  /**
   * Feeds the PersistentCache into the cache-manager injector of the base class.
   */
  private final Provider<PersistentCache> utilsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<OrderRepository2> orderApiProvider;

  public OrderDataSourceFactory(Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderRepository2> orderApiProvider) {
    this.utilsProvider = utilsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.orderApiProvider = orderApiProvider;
  }

  public static Factory<OrderDataSource> create(Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderRepository2> orderApiProvider) {
    return new OrderDataSourceFactory(utilsProvider, preferenceUtilProvider, orderApiProvider);
  }

  /**
   * Proxies {@link OrderDataSource#OrderDataSource()}.
   */
  public static OrderDataSource newInstance() {
    // Returns an instance with no dependencies set; orderApi stays null until something injects
    // it.
    return new OrderDataSource();
  }

  @Override
  public OrderDataSource get() {
    OrderDataSource instance = new OrderDataSource();
    CacheRepositoryMembersInjector.injectCacheManager(instance, (PersistentCache) utilsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(
        instance, (PreferenceUtil) preferenceUtilProvider.get());
    // Reuses the static setter that the members injector also uses for instances that already
    // exist.
    OrderRepositoryImpl_MembersInjector.injectOrderApi(
        instance, (OrderRepository2) orderApiProvider.get());
    return instance;
  }
}
