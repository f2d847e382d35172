/*
 * Fills the dependency fields of an existing TransactionRepository2: persistent cache, then
 * preferences, then the transaction service. Each value is taken from its provider at the moment
 * injectMembers runs. The static create method builds the injector, and injectTransactionService
 * can be called alone to set just the service field.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.TransactionService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionMembersInjector implements MembersInjector<TransactionRepository2> {
  private final Provider<PersistentCache> settingsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  /**
   * Queried once per injectMembers call, so whether instances share a service depends on how this
   * provider is scoped.
   */
  private final Provider<TransactionService> transactionServiceProvider;

  public TransactionMembersInjector(
      Provider<PersistentCache> settingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionService> transactionServiceProvider) {
    this.settingsProvider = settingsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.transactionServiceProvider = transactionServiceProvider;
  }

  public static MembersInjector<TransactionRepository2> create(
      Provider<PersistentCache> settingsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionService> transactionServiceProvider) {
    return new TransactionMembersInjector(
        settingsProvider, preferenceUtilProvider, transactionServiceProvider);
  }

  @Override
  public void injectMembers(TransactionRepository2 instance) {
    // The cache and preference fields are set before the transaction service, through the same
    // cardreader package helpers used for ApplicationRemoteSource.
    CacheRepositoryMembersInjector.injectPersistentCache(instance, settingsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    injectTransactionService(instance, transactionServiceProvider.get());
  }

  public static void injectTransactionService(
      TransactionRepository2 instance, TransactionService transactionService) {
    // Writes the field directly, so transactionService must stay visible to this package.
    instance.transactionService = transactionService;
  }
}
