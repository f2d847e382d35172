/*
 * Builds EmployeeMerchantRepository for Dagger: get() calls the no-argument constructor, then
 * injects the persistent cache, the preference util and the Realm configuration through static
 * member injectors. Providers are queried on every get(), so each call returns a new, fully
 * injected instance.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import io.realm.RealmConfiguration;

import javax.inject.Provider;

public final class EmployeeMerchantRepositoryFactory implements Factory<EmployeeMerchantRepository> {
  private final Provider<PersistentCache> appConfigProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public EmployeeMerchantRepositoryFactory(
      Provider<PersistentCache> appConfigProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.appConfigProvider = appConfigProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  /**
   * The constructor runs before the injectors, and the repository's methods read
   * realmConfiguration and preferenceUtil, so an instance is usable only once all three injections
   * have run.
   */
  @Override
  public EmployeeMerchantRepository get() {
    EmployeeMerchantRepository instance = new EmployeeMerchantRepository();
    CacheRepositoryMembersInjector.injectCacheManager(instance, appConfigProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no repository is built until get() is called.
   */
  public static Factory<EmployeeMerchantRepository> create(
      Provider<PersistentCache> appConfigProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new EmployeeMerchantRepositoryFactory(appConfigProvider, preferenceUtilProvider, realmConfigurationProvider);
  }

  /**
   * Proxies {@link EmployeeMerchantRepository#EmployeeMerchantRepository()}.
   */
  public static EmployeeMerchantRepository newEmployeeMerchantRepository() {
    // Returns an instance with no fields injected; the caller must inject the members before using
    // it.
    return new EmployeeMerchantRepository();
  }
}
