/*
 * Hands a TransactionDataSource, rather than a separate implementation class, to
 * LiteRepositoryModule.provideTransactionRepository to obtain the domain TransactionRepository.
 * Each get() asks the data source provider again; DataComponent2 memoizes that provider and this
 * factory.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.TransactionDataSource;
import com.obrelia.clovergo.domain.repository.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionRepositoryFactory implements Factory<TransactionRepository> {
  private final LiteRepositoryModule module;

  private final Provider<TransactionDataSource> transactionProvider;

  public TransactionRepositoryFactory(LiteRepositoryModule module, Provider<TransactionDataSource> transaction) {
    this.module = module;
    this.transactionProvider = transaction;
  }

  @Override
  public TransactionRepository get() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideTransactionRepository(transactionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionRepository> create(LiteRepositoryModule module, Provider<TransactionDataSource> transaction) {
    return new TransactionRepositoryFactory(module, transaction);
  }
}
