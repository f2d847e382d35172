/*
 * Dagger members injector for this package's BaseRepository type. It sets only the two base
 * fields, the cache manager from a PersistentCache and the preference utility, and leaves subclass
 * services to the subclass injectors.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataRepositoryMembersInjector implements MembersInjector<BaseRepository> {
  private final Provider<PersistentCache> appSettingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  public DataRepositoryMembersInjector(Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // The same two calls, in the same order, that the subclass injectors make first.
    CacheRepositoryMembersInjector.injectCacheManager(instance, appSettingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
  }

  public static MembersInjector<BaseRepository> create(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider) {
    return new DataRepositoryMembersInjector(appSettingsProvider, preferenceUtilProvider);
  }
}
