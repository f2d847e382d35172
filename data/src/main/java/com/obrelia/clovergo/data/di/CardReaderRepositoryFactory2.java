/*
 * Supplies the CardReaderRepository binding from RepositoryModule: a CardReaderRepositoryImpl
 * fetched from the provider is passed to provideCardReaderRepository, which returns that same
 * instance as the interface. It takes a RepositoryModule, not a LiteRepositoryModule, even though
 * both declare this method.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImpl;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderRepositoryFactory2
    implements Factory<CardReaderRepository> {
  private final RepositoryModule module;
  private final Provider<CardReaderRepositoryImpl> cardReaderRepositoryProvider;
  public CardReaderRepositoryFactory2(RepositoryModule module, Provider<CardReaderRepositoryImpl> cardReaderRepositoryProvider) {
    this.module = module;
    this.cardReaderRepositoryProvider = cardReaderRepositoryProvider;
  }

  @Override 
  public CardReaderRepository get() {
    // The provider is called on every get; a null module result becomes a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCardReaderRepository(cardReaderRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardReaderRepository> create(RepositoryModule module, Provider<CardReaderRepositoryImpl> cardReaderRepositoryProvider) {
    return new CardReaderRepositoryFactory2(module, cardReaderRepositoryProvider);
  }
}
