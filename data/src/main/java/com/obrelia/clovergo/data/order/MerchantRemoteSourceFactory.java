/*
 * Builds MerchantApi instances for Dagger. get() constructs a new MerchantApi and then fills its
 * injected fields from the three providers in a fixed order: cache manager, preference utility,
 * then merchant service. create() wraps the providers in a factory. newInstance() returns a bare
 * MerchantApi with none of those fields set, so anyone using it must inject members before calling
 * its methods.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.net.services.MerchantService;
import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantRemoteSourceFactory implements Factory<MerchantApi> {
  /**
   * Supplies the PersistentCache that get() hands to the cache-manager injector.
   */
  private final Provider<PersistentCache> keyValueStoreProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<MerchantService> merchantServiceProvider;

  public MerchantRemoteSourceFactory(
      Provider<PersistentCache> keyValueStoreProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<MerchantService> merchantServiceProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.merchantServiceProvider = merchantServiceProvider;
  }

  @Override
  public MerchantApi get() {
    // Each get() call creates a new instance, and this factory keeps no reference to the instances
    // it builds.
    MerchantApi instance = new MerchantApi();
    CacheRepositoryMembersInjector.injectCacheManager(instance, keyValueStoreProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // The merchant service is set last; merchantService stays null until this line runs.
    MerchantRepositoryMembersInjector.injectMerchantService(instance, merchantServiceProvider.get());
    return instance;
  }

  public static Factory<MerchantApi> create(
      Provider<PersistentCache> keyValueStoreProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<MerchantService> merchantServiceProvider) {
    return new MerchantRemoteSourceFactory(keyValueStoreProvider, preferenceUtilProvider, merchantServiceProvider);
  }

  /** Proxies {@link com.obrelia.clovergo.data.order.MerchantApi#MerchantApi() MerchantApi()}. */
  public static MerchantApi newInstance() {
    return new MerchantApi();
  }
}
