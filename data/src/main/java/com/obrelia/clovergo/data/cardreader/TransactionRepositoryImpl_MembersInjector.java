/*
 * Fills the dependencies of a TransactionDataSource that already exists, using the same three
 * providers as the factory. injectMembers sets the cache manager and preference utility through
 * the base-class injectors and then the transaction api client; the static setter is also called
 * by TransactionDataSourceFactory.get.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.order.TransactionRepository2;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionRepositoryImpl_MembersInjector
    implements MembersInjector<TransactionDataSource> {
  private final Provider<PersistentCache> utilsProvider;

  private final Provider<PreferenceUtil> preferenceUtilProvider;

  private final Provider<TransactionRepository2> transactionApiProvider;

  public TransactionRepositoryImpl_MembersInjector(
      Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionRepository2> transactionApiProvider) {
    this.utilsProvider = utilsProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.transactionApiProvider = transactionApiProvider;
  }

  public static MembersInjector<TransactionDataSource> create(
      Provider<PersistentCache> utilsProvider,
      Provider<PreferenceUtil> preferenceUtilProvider,
      Provider<TransactionRepository2> transactionApiProvider) {
    return new TransactionRepositoryImpl_MembersInjector(utilsProvider, preferenceUtilProvider, transactionApiProvider);
  }

  public static void injectTransactionApi(
      TransactionDataSource instance, TransactionRepository2 transactionApi) {
    // Writes the package-private field directly, so this class must stay in the data source's
    // package; a null argument is stored as is.
    instance.transactionApi = transactionApi;
  }

  @Override
  public void injectMembers(TransactionDataSource instance) {
    // Each call pulls a fresh value from every provider, so injecting the same instance twice can
    // replace its dependencies.
    CacheRepositoryMembersInjector.injectCacheManager(instance, (PersistentCache) utilsProvider.get());
    BaseRepositoryMembersInjector.injectPreferenceUtil(
        instance, (PreferenceUtil) preferenceUtilProvider.get());
    injectTransactionApi(instance, (TransactionRepository2) transactionApiProvider.get());
  }
}
