/*
 * Turns a CardReaderRepositoryImpl into the domain CardReaderRepository by passing it through
 * LiteRepositoryModule.provideCardReaderRepository. Every get() asks the implementation provider
 * again; in DataComponent2 that provider is memoized, so the same implementation comes back each
 * time.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImpl;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderRepositoryFactory implements Factory<CardReaderRepository> {
  private final LiteRepositoryModule module;

  private final Provider<CardReaderRepositoryImpl> cardReaderProvider;

  public CardReaderRepositoryFactory(LiteRepositoryModule module, Provider<CardReaderRepositoryImpl> cardReader) {
    this.module = module;
    this.cardReaderProvider = cardReader;
  }

  @Override
  public CardReaderRepository get() {
    // The module's result is returned unchanged unless it is null, which raises
    // NullPointerException with the fixed message.
    return Preconditions.checkNotNull(
        module.provideCardReaderRepository(cardReaderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardReaderRepository> create(LiteRepositoryModule module, Provider<CardReaderRepositoryImpl> cardReader) {
    return new CardReaderRepositoryFactory(module, cardReader);
  }
}
