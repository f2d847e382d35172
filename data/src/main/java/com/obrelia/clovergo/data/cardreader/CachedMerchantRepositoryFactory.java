/*
 * Builds a CachedMerchantRepository for Dagger by calling the no-argument constructor and then
 * filling its dependencies from four providers. get() asks each provider for a value on every call
 * and returns a new instance each time. The cache manager and the inherited preference util are
 * set through their injector helpers before merchantApi and merchantDatabase are set through
 * CachedMerchantRepositoryMembersInjector's static setters.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.MerchantStore;
import com.obrelia.clovergo.data.order.MerchantApi;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedMerchantRepositoryFactory implements Factory<CachedMerchantRepository> {
  private final Provider<PersistentCache> cacheManagerProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<MerchantApi> merchantApiProvider;

  private final Provider<MerchantStore> merchantDatabaseProvider;

  public CachedMerchantRepositoryFactory(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<MerchantApi> merchantApiProvider,
      Provider<MerchantStore> merchantDatabaseProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.merchantApiProvider = merchantApiProvider;
    this.merchantDatabaseProvider = merchantDatabaseProvider;
  }

  @Override
  public CachedMerchantRepository get() {
    // The instance has no dependencies until the four setters below run, so it must not be used
    // before get() returns.
    CachedMerchantRepository instance = new CachedMerchantRepository();
    CacheRepositoryMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    CachedMerchantRepositoryMembersInjector.setMerchantApi(instance, merchantApiProvider.get());
    CachedMerchantRepositoryMembersInjector.setMerchantDatabase(instance, merchantDatabaseProvider.get());
    return instance;
  }

  /**
   * Static entry point; it only stores the providers and calls none of them.
   */
  public static Factory<CachedMerchantRepository> create(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<MerchantApi> merchantApiProvider,
      Provider<MerchantStore> merchantDatabaseProvider) {
    return new CachedMerchantRepositoryFactory(cacheManagerProvider, preferenceUtilProvider, merchantApiProvider, merchantDatabaseProvider);
  }

  /**
   * Returns an instance with none of its fields injected, so the caller must inject them.
   */
  public static CachedMerchantRepository newInstance() {
    return new CachedMerchantRepository();
  }
}
