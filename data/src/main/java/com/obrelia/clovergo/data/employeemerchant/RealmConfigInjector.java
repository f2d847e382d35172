/*
 * Dagger members injector for the abstract EmployeeLocalStore, filling the cache manager,
 * preference util and Realm configuration of any subclass instance. Its static
 * injectRealmConfiguration writes the package-private realmConfiguration field and is also called
 * by AuthenticationLocalSourceFactory and EmployeeMerchantStoreMembersInjector.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Typed on the base class, so it works for any EmployeeLocalStore subclass.
 */
public final class RealmConfigInjector implements MembersInjector<EmployeeLocalStore> {
  private final Provider<PersistentCache> dataHelperProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public RealmConfigInjector(
      Provider<PersistentCache> dataHelperProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.dataHelperProvider = dataHelperProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public void injectMembers(EmployeeLocalStore instance) {
    // Injects in the same order as the subclass factory and injector: cache manager, preference
    // util, then Realm configuration.
    CacheRepositoryMembersInjector.injectCacheManager(instance, dataHelperProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }

  public static MembersInjector<EmployeeLocalStore> create(
      Provider<PersistentCache> dataHelperProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new RealmConfigInjector(
        dataHelperProvider, preferenceUtilProvider, realmConfigurationProvider);
  }

  /**
   * Plain field write with no checks; a null configuration is stored as given and makes later
   * Realm.getInstance calls fail.
   */
  public static void injectRealmConfiguration(
      EmployeeLocalStore instance, RealmConfiguration realmConfiguration) {
    instance.realmConfiguration = realmConfiguration;
  }
}
