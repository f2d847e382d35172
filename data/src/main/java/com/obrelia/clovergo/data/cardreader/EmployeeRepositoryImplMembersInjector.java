/*
 * Fills the dependencies of an existing EmployeeRepositoryImpl from four providers. injectMembers
 * takes one value from each provider per call and sets the cache manager and the preference util
 * before the remoteSource and localSource fields. The static setters assign those fields directly,
 * which requires them to be reachable from this package. EmployeeRepositoryImplFactory calls the
 * same setters after constructing an instance.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepository;
import com.obrelia.clovergo.data.order.EmployeeRemoteSource;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeRepositoryImplMembersInjector implements MembersInjector<EmployeeRepositoryImpl> {
  private final Provider<PersistentCache> cacheManagerProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<EmployeeRemoteSource> remoteSourceProvider;

  private final Provider<EmployeeMerchantRepository> localSourceProvider;

  public EmployeeRepositoryImplMembersInjector(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<EmployeeRemoteSource> remoteSourceProvider,
      Provider<EmployeeMerchantRepository> localSourceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public void injectMembers(EmployeeRepositoryImpl instance) {
    // Calling it again replaces every field with fresh provider values.
    CacheRepositoryMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    setRemoteSource(instance, remoteSourceProvider.get());
    setLocalSource(instance, localSourceProvider.get());
  }

  /**
   * Keeps the providers without resolving them; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<EmployeeRepositoryImpl> create(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<EmployeeRemoteSource> remoteSourceProvider,
      Provider<EmployeeMerchantRepository> localSourceProvider) {
    return new EmployeeRepositoryImplMembersInjector(cacheManagerProvider, preferenceUtilProvider, remoteSourceProvider, localSourceProvider);
  }

  /**
   * Direct assignment with no checks; the factory uses it as well.
   */
  public static void setRemoteSource(EmployeeRepositoryImpl instance,
      EmployeeRemoteSource remoteSource) {
    instance.remoteSource = remoteSource;
  }

  /**
   * Same direct assignment, for the local source.
   */
  public static void setLocalSource(EmployeeRepositoryImpl instance,
      EmployeeMerchantRepository localSource) {
    instance.localSource = localSource;
  }
}
