/*
 * Works as the Dagger factory for TransactionRepository2. Each get() builds a new repository and
 * then injects the persistent cache, the preference utility and the transaction service through
 * static helpers, taking each value from its Provider at call time.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.TransactionService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionLocalMapper implements Factory<TransactionRepository2> {
  private final Provider<PersistentCache> appProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<TransactionService> transactionServiceProvider;

  public TransactionLocalMapper(
      Provider<PersistentCache> appProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionService> transactionServiceProvider) {
    this.appProvider = appProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.transactionServiceProvider = transactionServiceProvider;
  }

  public static Factory<TransactionRepository2> create(Provider<PersistentCache> appProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionService> transactionServiceProvider) {
    return new TransactionLocalMapper(appProvider, preferenceUtilProvider, transactionServiceProvider);
  }

  /**
   * Returns a repository with no dependencies injected, so its cache, preferences and transaction
   * service stay unset.
   */
  public static TransactionRepository2 newInstance() {
    return new TransactionRepository2();
  }

  /**
   * Every call builds a separate, fully injected repository, because this factory caches nothing.
   */
  @Override public TransactionRepository2 get() {
    TransactionRepository2 instance = new TransactionRepository2();
    CacheRepositoryMembersInjector.injectPersistentCache(instance, appProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
    // The transaction service is set through TransactionMembersInjector, after the two shared base
    // helpers.
    TransactionMembersInjector.injectTransactionService(instance, transactionServiceProvider.get());
    return instance;
  }
}
