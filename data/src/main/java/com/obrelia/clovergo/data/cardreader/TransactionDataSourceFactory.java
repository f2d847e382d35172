/*
 * Creates a new TransactionDataSource per get call and fills its base-class members and
 * transaction api client from the three providers before returning it. The transaction api is set
 * through the static helper of TransactionRepositoryImpl_MembersInjector, so this factory and the
 * members injector write the field the same way. newInstance returns an object with nothing
 * injected.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.order.TransactionRepository2;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransactionDataSourceFactory implements Factory<TransactionDataSource> {
  private final Provider<PersistentCache> utilsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<TransactionRepository2> transactionApiProvider;

  public TransactionDataSourceFactory(Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionRepository2> transactionApiProvider) {
    this.utilsProvider = utilsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.transactionApiProvider = transactionApiProvider;
  }

  public static Factory<TransactionDataSource> create(Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionRepository2> transactionApiProvider) {
    return new TransactionDataSourceFactory(utilsProvider, preferenceUtilProvider, transactionApiProvider);
  }

  /**
   * Proxies {@link TransactionDataSource#TransactionDataSource()}.
   */
  public static TransactionDataSource newInstance() {
    // The returned instance has a null transactionApi until injected, so any transaction call on
    // it fails with a NullPointerException.
    return new TransactionDataSource();
  }

  @Override
  public TransactionDataSource get() {
    TransactionDataSource instance = new TransactionDataSource();
    // Base-class members come first, then the class's own client, in the same order as the other
    // factories here.
    CacheRepositoryMembersInjector.injectCacheManager(instance, (PersistentCache) utilsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(
        instance, (PreferenceUtil) preferenceUtilProvider.get());
    // Shares the static setter with the members injector rather than assigning the field itself.
    TransactionRepositoryImpl_MembersInjector.injectTransactionApi(
        instance, (TransactionRepository2) transactionApiProvider.get());
    return instance;
  }
}
