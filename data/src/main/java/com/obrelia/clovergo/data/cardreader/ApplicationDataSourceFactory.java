/*
 * Builds ApplicationDataSource instances for the dependency graph, one new object per get call.
 * Each call pulls one value from every provider and injects the cache manager, the preference
 * utility and the two data sources before returning, so the instance is ready to use. newInstance
 * skips all injection.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.ApplicationLocalSource;
import com.obrelia.clovergo.data.order.ApplicationRemoteSource;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationDataSourceFactory implements Factory<ApplicationDataSource> {
  /**
   * Supplies the PersistentCache that is handed to the cache-manager injector of the base class.
   */
  private final Provider<PersistentCache> utilsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<ApplicationRemoteSource> applicationApiProvider;

  private final Provider<ApplicationLocalSource> localApplicationStoreProvider;

  public ApplicationDataSourceFactory(Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<ApplicationRemoteSource> applicationApiProvider,
      Provider<ApplicationLocalSource> localApplicationStoreProvider) {
    this.utilsProvider = utilsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.applicationApiProvider = applicationApiProvider;
    this.localApplicationStoreProvider = localApplicationStoreProvider;
  }

  /**
   * Only wraps the four providers; nothing is resolved until get is called.
   */
  public static Factory<ApplicationDataSource> create(Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<ApplicationRemoteSource> applicationApiProvider,
      Provider<ApplicationLocalSource> localApplicationStoreProvider) {
    return new ApplicationDataSourceFactory(utilsProvider, preferenceUtilProvider, applicationApiProvider, localApplicationStoreProvider);
  }

  /**
   * Proxies {@link ApplicationDataSource#ApplicationDataSource()}.
   */
  public static ApplicationDataSource newInstance() {
    // Every injected field stays null here; the caller must inject them before any repository
    // method runs, or calls such as callHome fail with a NullPointerException.
    return new ApplicationDataSource();
  }

  @Override
  public ApplicationDataSource get() {
    ApplicationDataSource instance = new ApplicationDataSource();
    // Base-class members are injected first, in the same order as the other factories in this
    // package, then the class's own sources.
    CacheRepositoryMembersInjector.injectCacheManager(instance, (PersistentCache) utilsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(
        instance, (PreferenceUtil) preferenceUtilProvider.get());
    // Unlike the order and transaction factories, both sources are injected through
    // direct assignment rather than a members injector of this class.
    instance.applicationApi = (ApplicationRemoteSource) applicationApiProvider.get();
    // The fields are package-private, which is why this factory can assign them and must stay in
    // the same package as the data source.
    instance.localApplicationStore = (ApplicationLocalSource) localApplicationStoreProvider.get();
    return instance;
  }
}
