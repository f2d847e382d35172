/*
 * Wires an AuthenticationRepositoryImpl by hand for Dagger. The constructor only keeps the four
 * providers. Each get() then pulls one value from each provider, in the order cache, preferences,
 * remote source, local source, and stores them into the new object, so nothing is resolved before
 * get() runs.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.AuthenticationLocalSource;
import com.obrelia.clovergo.data.order.AuthenticationRemoteSource;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AuthenticationRepositoryImpl with its no-argument constructor, then sets every dependency
 * as a field. Every get() makes a new instance.
 */
public final class AuthenticationRepositoryImplFactory implements Factory<AuthenticationRepositoryImpl> {
  /**
   * Its value lands in the persistentCache field of BaseRepository, which the cache helpers there
   * dereference, so skipping it would make those helpers throw NullPointerException.
   */
  private final Provider<PersistentCache> cacheManagerProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<AuthenticationRemoteSource> remoteSourceProvider;

  private final Provider<AuthenticationLocalSource> localSourceProvider;

  public AuthenticationRepositoryImplFactory(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<AuthenticationRemoteSource> remoteSourceProvider,
      Provider<AuthenticationLocalSource> localSourceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public AuthenticationRepositoryImpl get() {
    // The base fields are set before the repository's own, though no step reads another. The two
    // sources are assigned directly because their @Inject fields are package-private and this
    // class shares their package.
    AuthenticationRepositoryImpl instance = new AuthenticationRepositoryImpl();
    CacheRepositoryMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    instance.remoteSource = remoteSourceProvider.get();
    instance.localSource = localSourceProvider.get();
    return instance;
  }

  public static Factory<AuthenticationRepositoryImpl> create(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<AuthenticationRemoteSource> remoteSourceProvider,
      Provider<AuthenticationLocalSource> localSourceProvider) {
    return new AuthenticationRepositoryImplFactory(cacheManagerProvider, preferenceUtilProvider, remoteSourceProvider, localSourceProvider);
  }
}
