/*
 * Dagger factory that builds AuthenticationLocalSource by calling its empty constructor and then
 * filling the injected members from three providers. The cache manager, preference util and Realm
 * configuration are set in that order, the last through the shared static setter in
 * RealmConfigInjector. Providers are held, not values, so each get() pulls fresh values and builds
 * a new instance.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

/**
 * Each field keeps a provider and is only read inside get().
 */
public final class AuthenticationLocalSourceFactory implements Factory<AuthenticationLocalSource> {
  private final Provider<PersistentCache> dataHelperProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public AuthenticationLocalSourceFactory(
      Provider<PersistentCache> dataHelperProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.dataHelperProvider = dataHelperProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public AuthenticationLocalSource get() {
    // The instance cannot open a Realm until the configuration is injected below.
    AuthenticationLocalSource instance = new AuthenticationLocalSource();
    CacheRepositoryMembersInjector.injectCacheManager(instance, dataHelperProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // Goes through RealmConfigInjector because the realmConfiguration field is package-private in
    // EmployeeLocalStore.
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<AuthenticationLocalSource> create(
      Provider<PersistentCache> dataHelperProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new AuthenticationLocalSourceFactory(
        dataHelperProvider, preferenceUtilProvider, realmConfigurationProvider);
  }

  /**
   * Returns an instance with nothing injected, so realmConfiguration stays null until a members
   * injector fills it.
   */
  public static AuthenticationLocalSource newInstance() {
    return new AuthenticationLocalSource();
  }
}
