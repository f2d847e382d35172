/*
 * Sets the three injected fields on a MerchantStore that already exists. It uses the same
 * providers, the same static injector helpers and the same order as the factory's get():
 * persistent cache, preference utility, then Realm configuration. Each injectMembers call asks the
 * providers again, so calling it twice can replace the fields with new values. An instance built
 * with the factory's newInstance is only usable once this has run.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class MerchantStoreMembersInjector implements MembersInjector<MerchantStore> {
  private final Provider<PersistentCache> utilProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigProvider;

  public MerchantStoreMembersInjector(Provider<PersistentCache> utilProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigProvider) {
    this.utilProvider = utilProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigProvider = realmConfigProvider;
  }

  @Override
  public void injectMembers(MerchantStore instance) {
    CacheRepositoryMembersInjector.injectPersistentCache(instance, utilProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigProvider.get());
  }

  public static MembersInjector<MerchantStore> create(Provider<PersistentCache> utilProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigProvider) {
    return new MerchantStoreMembersInjector(utilProvider, preferenceUtilProvider, realmConfigProvider);
  }
}
