/*
 * Fills the dependencies of an OrderDataSource that already exists, using the same three providers
 * as the factory. injectMembers sets the cache manager and preference utility through the
 * base-class injectors and then the order api client; the static setter is also called by
 * OrderDataSourceFactory.get.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.order.OrderRepository2;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRepositoryImpl_MembersInjector
    implements MembersInjector<OrderDataSource> {
  private final Provider<PersistentCache> utilsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<OrderRepository2> orderApiProvider;

  public OrderRepositoryImpl_MembersInjector(
      Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderRepository2> orderApiProvider) {
    this.utilsProvider = utilsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.orderApiProvider = orderApiProvider;
  }

  public static MembersInjector<OrderDataSource> create(
      Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<OrderRepository2> orderApiProvider) {
    return new OrderRepositoryImpl_MembersInjector(utilsProvider, preferenceUtilProvider, orderApiProvider);
  }

  /**
   * Writes the package-private field directly, so this class must stay in the data source's
   * package; a null argument is stored as is.
   */
  public static void injectOrderApi(OrderDataSource instance, OrderRepository2 orderApi) {
    instance.orderApi = orderApi;
  }

  @Override
  public void injectMembers(OrderDataSource instance) {
    // Each call pulls a fresh value from every provider, so injecting the same instance twice can
    // replace its dependencies.
    CacheRepositoryMembersInjector.injectCacheManager(instance, (PersistentCache) utilsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(
        instance, (PreferenceUtil) preferenceUtilProvider.get());
    injectOrderApi(instance, (OrderRepository2) orderApiProvider.get());
  }
}
