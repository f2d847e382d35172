/*
 * Fills the same three fields as ApplicationLocalSourceFactory on an ApplicationLocalSource that
 * already exists: the persistent cache, the preference utility and the Realm configuration. The
 * values are taken from stored Providers each time injection runs.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class LocalDataRepositoryMembersInjector implements MembersInjector<ApplicationLocalSource> {
  private final Provider<PersistentCache> appProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public LocalDataRepositoryMembersInjector(
      Provider<PersistentCache> appProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.appProvider = appProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * Static entry point that only wraps the three providers and performs no injection yet.
   */
  public static MembersInjector<ApplicationLocalSource> create(
      Provider<PersistentCache> appProvider, Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new LocalDataRepositoryMembersInjector(appProvider, preferenceUtilProvider,
        realmConfigurationProvider);
  }

  /**
   * Uses the same helpers, in the same order, as the factory's get(). Each call fetches fresh
   * values from the providers and overwrites whatever the instance held before.
   */
  @Override public void injectMembers(ApplicationLocalSource instance) {
    CacheRepositoryMembersInjector.injectPersistentCache(instance, appProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }
}
