/*
 * Wires a CustomerRepositoryImpl by hand for Dagger from three providers: cache, preferences and
 * the customer remote source. The constructor only keeps the providers, and each one is called
 * once per get().
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.order.CustomerRemoteSource;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CustomerRepositoryImpl with its no-argument constructor, then sets every dependency as a
 * field. Every get() makes a new instance.
 */
public final class CustomerRepositoryImplFactory implements Factory<CustomerRepositoryImpl> {
  private final Provider<PersistentCache> cacheManagerProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<CustomerRemoteSource> remoteSourceProvider;

  public CustomerRepositoryImplFactory(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CustomerRemoteSource> remoteSourceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override
  public CustomerRepositoryImpl get() {
    CustomerRepositoryImpl instance = new CustomerRepositoryImpl();
    // CustomerRepositoryImpl does not read the cache itself, but the base fields are filled anyway
    // so the inherited retrieveFromCache, storeInCache and evictFromCache do not hit a null cache.
    CacheRepositoryMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // remoteSource is the package-private @Inject field of CustomerRepositoryImpl, set directly
    // because this class shares its package.
    instance.remoteSource = remoteSourceProvider.get();
    return instance;
  }

  public static Factory<CustomerRepositoryImpl> create(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CustomerRemoteSource> remoteSourceProvider) {
    // Static entry point; each call makes a separate factory over the same providers.
    return new CustomerRepositoryImplFactory(cacheManagerProvider, preferenceUtilProvider, remoteSourceProvider);
  }
}
