/*
 * Dagger factory for CardReaderRemoteSource. Each get() makes a new instance through
 * newCardReaderRemoteSource, then injects the cache manager, the preference utility and the
 * CardReaderService in that order. The constructor uses none of them, so the instance is only
 * ready for network calls after get() returns.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.CardReaderService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CardReaderRemoteSourceFactory implements Factory<CardReaderRemoteSource> {
  private final Provider<PersistentCache> appSettingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  /**
   * Supplies the service that fetchReaderData and saveReader call.
   */
  private final Provider<CardReaderService> cardReaderServiceProvider;

  public CardReaderRemoteSourceFactory(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CardReaderService> cardReaderServiceProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.cardReaderServiceProvider = cardReaderServiceProvider;
  }

  @Override
  public CardReaderRemoteSource get() {
    CardReaderRemoteSource instance = newCardReaderRemoteSource();
    CacheRepositoryMembersInjector.injectCacheManager(instance, appSettingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    CardReaderRepositoryMembersInjector.injectCardReaderService(instance, cardReaderServiceProvider.get());
    return instance;
  }

  /**
   * Static entry point that wraps the three providers in a new factory.
   */
  public static Factory<CardReaderRemoteSource> create(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CardReaderService> cardReaderServiceProvider) {
    return new CardReaderRemoteSourceFactory(appSettingsProvider, preferenceUtilProvider, cardReaderServiceProvider);
  }

  /**
   * Returns an instance with nothing injected; its service and preference fields stay null until
   * get() or a members injector sets them.
   */
  public static CardReaderRemoteSource newCardReaderRemoteSource() {
    return new CardReaderRemoteSource();
  }
}
