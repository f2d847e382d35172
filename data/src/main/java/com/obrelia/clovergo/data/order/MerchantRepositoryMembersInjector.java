/*
 * Injects fields into a MerchantApi that has already been constructed. It uses the same three
 * providers in the same order as MerchantRemoteSourceFactory.get(): cache manager, preference
 * utility, then merchant service. The static injectMerchantService writes the protected
 * merchantService field directly, which is possible because this class is in the same package, and
 * MerchantRemoteSourceFactory reuses it.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.net.services.MerchantService;
import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantRepositoryMembersInjector implements MembersInjector<MerchantApi> {
  private final Provider<PersistentCache> keyValueStoreProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<MerchantService> merchantServiceProvider;

  public MerchantRepositoryMembersInjector(
      Provider<PersistentCache> keyValueStoreProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<MerchantService> merchantServiceProvider) {
    this.keyValueStoreProvider = keyValueStoreProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.merchantServiceProvider = merchantServiceProvider;
  }

  @Override
  public void injectMembers(MerchantApi instance) {
    // Each call asks the providers again, so the instance receives whatever they supply at that
    // moment.
    CacheRepositoryMembersInjector.injectCacheManager(instance, keyValueStoreProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    injectMerchantService(instance, merchantServiceProvider.get());
  }

  public static MembersInjector<MerchantApi> create(
      Provider<PersistentCache> keyValueStoreProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<MerchantService> merchantServiceProvider) {
    return new MerchantRepositoryMembersInjector(keyValueStoreProvider, preferenceUtilProvider, merchantServiceProvider);
  }

  /**
   * Public and static so that the factory can set the field without building an injector.
   */
  public static void injectMerchantService(MerchantApi instance, MerchantService merchantService) {
    instance.merchantService = merchantService;
  }
}
