/*
 * Builds MerchantStore for Dagger. get() constructs a new instance each time, then sets the
 * persistent cache, the preference utility and the Realm configuration through static injector
 * helpers, in that order. The three providers are kept and asked again on every get(), so each
 * instance gets whatever they supply at that moment. newInstance only constructs and injects
 * nothing, so its result needs the members injector before any read or write opens Realm.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class MerchantStoreFactory implements Factory<MerchantStore> {
  private final Provider<PersistentCache> utilProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigProvider;

  public MerchantStoreFactory(Provider<PersistentCache> utilProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigProvider) {
    this.utilProvider = utilProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public MerchantStore get() {
    MerchantStore instance = new MerchantStore();
    CacheRepositoryMembersInjector.injectPersistentCache(instance, utilProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // The Realm configuration is injected last. All of MerchantStore's reads and writes depend on
    // it.
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigProvider.get());
    return instance;
  }

  public static Factory<MerchantStore> create(Provider<PersistentCache> utilProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigProvider) {
    return new MerchantStoreFactory(utilProvider, preferenceUtilProvider, realmConfigProvider);
  }

  /** Proxies {@link MerchantStore#MerchantStore()}. */
  public static MerchantStore newInstance() {
    return new MerchantStore();
  }
}
