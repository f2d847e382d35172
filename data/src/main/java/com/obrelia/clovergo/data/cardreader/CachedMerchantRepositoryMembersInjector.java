/*
 * Injects dependencies into a CachedMerchantRepository that already exists, using the same four
 * providers as the factory. injectMembers takes one value from each provider per call and assigns
 * them in the same order the factory does. The static setters write the package-visible fields
 * directly, so this class has to stay in the same package as CachedMerchantRepository.
 * CachedMerchantRepositoryFactory reuses these setters.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.MerchantStore;
import com.obrelia.clovergo.data.order.MerchantApi;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CachedMerchantRepositoryMembersInjector implements MembersInjector<CachedMerchantRepository> {
  private final Provider<PersistentCache> cacheManagerProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<MerchantApi> merchantApiProvider;

  private final Provider<MerchantStore> merchantDatabaseProvider;

  public CachedMerchantRepositoryMembersInjector(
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
  public void injectMembers(CachedMerchantRepository instance) {
    // Inherited members are set first, then the class's own fields; calling this again replaces
    // every field with fresh provider values.
    CacheRepositoryMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    setMerchantApi(instance, merchantApiProvider.get());
    setMerchantDatabase(instance, merchantDatabaseProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<CachedMerchantRepository> create(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<MerchantApi> merchantApiProvider,
      Provider<MerchantStore> merchantDatabaseProvider) {
    return new CachedMerchantRepositoryMembersInjector(cacheManagerProvider, preferenceUtilProvider, merchantApiProvider, merchantDatabaseProvider);
  }

  /**
   * Direct assignment with no checks; the factory calls this too, so both paths set the field the
   * same way.
   */
  public static void setMerchantApi(CachedMerchantRepository instance, MerchantApi merchantApi) {
    instance.merchantApi = merchantApi;
  }

  /**
   * Same direct assignment, for the local store.
   */
  public static void setMerchantDatabase(CachedMerchantRepository instance,
      MerchantStore merchantDatabase) {
    instance.merchantDatabase = merchantDatabase;
  }
}
