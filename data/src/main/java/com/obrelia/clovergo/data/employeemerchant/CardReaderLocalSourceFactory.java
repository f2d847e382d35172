/*
 * Dagger factory that builds a CardReaderLocalSource and fills its three injected members from
 * providers. The members are the persistent cache, the preference util and the Realm
 * configuration. get() builds a new instance on every call and pulls a fresh value from each
 * provider. It injects all three members before returning, so realmConfiguration is set before any
 * load or save method can open a Realm with it.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class CardReaderLocalSourceFactory implements Factory<CardReaderLocalSource> {
  private final Provider<PersistentCache> utilProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public CardReaderLocalSourceFactory(Provider<PersistentCache> utilProvider, Provider<PreferenceUtil> preferenceUtilProvider, Provider<RealmConfiguration> realmConfigurationProvider) {
    this.utilProvider = utilProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public CardReaderLocalSource get() {
    // The constructor sets nothing, so this instance cannot open a Realm until the injection calls
    // below have run.
    CardReaderLocalSource instance = new CardReaderLocalSource();
    CacheRepositoryMembersInjector.injectCacheManager(instance, utilProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. None of them is called until get() runs.
   */
  public static Factory<CardReaderLocalSource> create(Provider<PersistentCache> utilProvider, Provider<PreferenceUtil> preferenceUtilProvider, Provider<RealmConfiguration> realmConfigurationProvider) {
    return new CardReaderLocalSourceFactory(utilProvider, preferenceUtilProvider, realmConfigurationProvider);
  }

  /**
   * Returns a bare instance with no members injected. The caller has to inject them before using
   * it.
   */
  public static CardReaderLocalSource newInstance() {
    return new CardReaderLocalSource();
  }
}
