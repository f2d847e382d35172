/*
 * Dagger members injector that fills the injected fields of a CardReaderRemoteSource that already
 * exists. Base-class fields go through the cardreader package injectors, and the protected service
 * field is assigned directly from this same package. It follows the same order as
 * CardReaderRemoteSourceFactory.get().
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.CardReaderService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardReaderRepositoryMembersInjector implements MembersInjector<CardReaderRemoteSource> {
  private final Provider<PersistentCache> appSettingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<CardReaderService> cardReaderServiceProvider;

  public CardReaderRepositoryMembersInjector(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CardReaderService> cardReaderServiceProvider) {
    this.appSettingsProvider = appSettingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.cardReaderServiceProvider = cardReaderServiceProvider;
  }

  @Override
  public void injectMembers(CardReaderRemoteSource instance) {
    // Calling this again replaces every field with new values from the providers.
    CacheRepositoryMembersInjector.injectCacheManager(instance, appSettingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    injectCardReaderService(instance, cardReaderServiceProvider.get());
  }

  public static MembersInjector<CardReaderRemoteSource> create(
      Provider<PersistentCache> appSettingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<CardReaderService> cardReaderServiceProvider) {
    return new CardReaderRepositoryMembersInjector(appSettingsProvider, preferenceUtilProvider, cardReaderServiceProvider);
  }

  /**
   * Static so CardReaderRemoteSourceFactory can reuse it without building an injector.
   */
  public static void injectCardReaderService(CardReaderRemoteSource instance,
      CardReaderService cardReaderService) {
    instance.cardReaderService = cardReaderService;
  }
}
