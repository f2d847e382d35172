/*
 * Builds an EmployeeRepositoryImpl for Dagger by calling the no-argument constructor and then
 * injecting a cache manager, a preference util, a remote source and a local source from four
 * providers. Each get() call asks every provider again and returns a new instance. The remote and
 * local sources are set through EmployeeRepositoryImplMembersInjector's static setters, so the
 * assignment code lives in one place for both the factory and the injector.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepository;
import com.obrelia.clovergo.data.order.EmployeeRemoteSource;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeRepositoryImplFactory implements Factory<EmployeeRepositoryImpl> {
  private final Provider<PersistentCache> cacheManagerProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<EmployeeRemoteSource> remoteSourceProvider;

  private final Provider<EmployeeMerchantRepository> localSourceProvider;

  public EmployeeRepositoryImplFactory(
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
  public EmployeeRepositoryImpl get() {
    // No field is set until the setters below run, so the instance must not be used before get()
    // returns.
    EmployeeRepositoryImpl instance = new EmployeeRepositoryImpl();
    CacheRepositoryMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    EmployeeRepositoryImplMembersInjector.setRemoteSource(instance, remoteSourceProvider.get());
    EmployeeRepositoryImplMembersInjector.setLocalSource(instance, localSourceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none is called until get().
   */
  public static Factory<EmployeeRepositoryImpl> create(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<EmployeeRemoteSource> remoteSourceProvider,
      Provider<EmployeeMerchantRepository> localSourceProvider) {
    return new EmployeeRepositoryImplFactory(cacheManagerProvider, preferenceUtilProvider, remoteSourceProvider, localSourceProvider);
  }

  /**
   * Returns an instance without any injected fields.
   */
  public static EmployeeRepositoryImpl newInstance() {
    return new EmployeeRepositoryImpl();
  }
}
