/*
 * Wires a CardReaderRepositoryImpl by hand for Dagger from five providers: cache, preferences,
 * card reader, remote source and local source. The constructor only keeps the providers. Each
 * get() asks every provider once and stores the results in the new object, so a provider that is
 * null or throws shows up only at that point.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.CardReaderLocalSource;
import com.obrelia.clovergo.data.order.CardReaderRemoteSource;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;
import com.obrelia.clovergo.reader.reader.CardReader;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CardReaderRepositoryImpl with its no-argument constructor, then sets every dependency as
 * a field. Every get() makes a new instance.
 */
public final class CardReaderRepositoryImplFactory implements Factory<CardReaderRepositoryImpl> {
  private final Provider<PersistentCache> cacheManagerProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<CardReader> cardReaderProvider;

  private final Provider<CardReaderRemoteSource> remoteSourceProvider;

  private final Provider<CardReaderLocalSource> localSourceProvider;

  public CardReaderRepositoryImplFactory(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CardReader> cardReaderProvider,
      Provider<CardReaderRemoteSource> remoteSourceProvider,
      Provider<CardReaderLocalSource> localSourceProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.cardReaderProvider = cardReaderProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public CardReaderRepositoryImpl get() {
    // Passing this instance to the two base injectors requires CardReaderRepositoryImpl to be a
    // BaseRepository. Those calls fill the shared cache and preferences before the reader and
    // sources are set.
    CardReaderRepositoryImpl instance = new CardReaderRepositoryImpl();
    CacheRepositoryMembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // cardReader, remoteSource and localSource are written straight into fields, so they must stay
    // visible to this package; renaming them or making them private breaks this factory.
    instance.cardReader = cardReaderProvider.get();
    instance.remoteSource = remoteSourceProvider.get();
    instance.localSource = localSourceProvider.get();
    return instance;
  }

  public static Factory<CardReaderRepositoryImpl> create(
      Provider<PersistentCache> cacheManagerProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CardReader> cardReaderProvider,
      Provider<CardReaderRemoteSource> remoteSourceProvider,
      Provider<CardReaderLocalSource> localSourceProvider) {
    // Only wraps the providers in a new factory; it neither calls nor caches them.
    return new CardReaderRepositoryImplFactory(cacheManagerProvider, preferenceUtilProvider, cardReaderProvider, remoteSourceProvider, localSourceProvider);
  }
}
