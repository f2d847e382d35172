/*
 * Builds ApplicationLocalSource instances for Dagger. get() constructs a new object and then sets
 * three fields through static injector helpers: the persistent cache, the preference utility and
 * the Realm configuration. Each value is taken from its Provider at the moment get() runs.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class ApplicationLocalSourceFactory implements Factory<ApplicationLocalSource> {
  private final Provider<PersistentCache> appProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public ApplicationLocalSourceFactory(
      Provider<PersistentCache> appProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.appProvider = appProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  public static Factory<ApplicationLocalSource> create(Provider<PersistentCache> appProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new ApplicationLocalSourceFactory(appProvider, preferenceUtilProvider, realmConfigurationProvider);
  }

  /**
   * Returns a bare instance with none of the three fields set, so realmConfiguration must be
   * injected before any read or write runs.
   */
  public static ApplicationLocalSource newInstance() {
    return new ApplicationLocalSource();
  }

  /**
   * Keeps no instance of its own, so every call returns a new, fully injected object.
   */
  @Override public ApplicationLocalSource get() {
    ApplicationLocalSource instance = new ApplicationLocalSource();
    CacheRepositoryMembersInjector.injectPersistentCache(instance, appProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // This field must be set, because every ApplicationLocalSource method opens Realm with it.
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    return instance;
  }
}
