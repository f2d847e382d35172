/*
 * Supplies the TransactionRepository binding from RepositoryModule: a TransactionDataSource
 * fetched from the provider is returned unchanged as the interface by
 * provideTransactionRepository.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.TransactionDataSource;
import com.obrelia.clovergo.domain.repository.TransactionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionRepositoryFactory2
    implements Factory<TransactionRepository> {
  private final RepositoryModule module;
  private final Provider<TransactionDataSource> transactionRepositoryProvider;
  public TransactionRepositoryFactory2(RepositoryModule module, Provider<TransactionDataSource> transactionRepositoryProvider) {
    this.module = module;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override 
  public TransactionRepository get() {
    // The data source provider is asked again on every get, and a null module result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTransactionRepository(transactionRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionRepository> create(RepositoryModule module, Provider<TransactionDataSource> transactionRepositoryProvider) {
    return new TransactionRepositoryFactory2(module, transactionRepositoryProvider);
  }
}
