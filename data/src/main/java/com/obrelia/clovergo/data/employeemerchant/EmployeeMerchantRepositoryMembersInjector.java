/*
 * Fills in the dependencies of a repository that already exists, pulling a cache, a preference
 * helper and a Realm configuration from providers and passing each to its own injector helper. The
 * static create method only wraps the providers, and nothing is resolved until injectMembers runs.
 * A repository is ready for use only after injectMembers has set its Realm configuration.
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
 * Injects the same three fields as the factory into an instance built elsewhere. Providers are
 * resolved again on every call.
 */
public final class EmployeeMerchantRepositoryMembersInjector implements MembersInjector<EmployeeMerchantRepository> {
  private final Provider<PersistentCache> appConfigProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<RealmConfiguration> realmConfigurationProvider;

  public EmployeeMerchantRepositoryMembersInjector(
      Provider<PersistentCache> appConfigProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    this.appConfigProvider = appConfigProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.realmConfigurationProvider = realmConfigurationProvider;
  }

  @Override
  public void injectMembers(EmployeeMerchantRepository instance) {
    // The injection order matches the factory's, so both paths leave the instance in the same
    // state.
    CacheRepositoryMembersInjector.injectCacheManager(instance, appConfigProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // Every repository method opens its Realm from this configuration, so the instance must not be
    // used until this call has run.
    RealmConfigInjector.injectRealmConfiguration(instance, realmConfigurationProvider.get());
  }

  /**
   * Creating the injector resolves no provider, so the providers themselves may still be unready
   * at this point.
   */
  public static MembersInjector<EmployeeMerchantRepository> create(
      Provider<PersistentCache> appConfigProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<RealmConfiguration> realmConfigurationProvider) {
    return new EmployeeMerchantRepositoryMembersInjector(appConfigProvider, preferenceUtilProvider, realmConfigurationProvider);
  }
}
