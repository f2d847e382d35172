/*
 * Dagger factory around ReaderModule's provider: each get() calls providesCardReader() again and
 * throws instead of injecting a null result, and create() returns a new factory bound to the
 * module.
 */
package com.obrelia.clovergo.reader.module;

import com.obrelia.clovergo.reader.reader.CardReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReaderModule_ProvidesCardReaderFactory implements Factory<CardReader> {
  private final ReaderModule module;

  public ReaderModule_ProvidesCardReaderFactory(ReaderModule module) {
    this.module = module;
  }

  @Override
  public CardReader get() {
    return Preconditions.checkNotNull(
        module.providesCardReader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardReader> create(ReaderModule module) {
    return new ReaderModule_ProvidesCardReaderFactory(module);
  }
}
