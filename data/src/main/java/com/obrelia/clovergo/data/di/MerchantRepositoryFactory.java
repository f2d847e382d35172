package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.CachedMerchantRepository;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the MerchantRepository binding from RepositoryModule: a CachedMerchantRepository
 * fetched from the provider is returned unchanged as the interface by provideMerchantRepository.
 */
public final class MerchantRepositoryFactory
    implements Factory<MerchantRepository> {
  private final RepositoryModule module;
  private final Provider<CachedMerchantRepository> merchantRepositoryProvider;
  public MerchantRepositoryFactory(RepositoryModule module, Provider<CachedMerchantRepository> merchantRepositoryProvider) {
    this.module = module;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
  }

  @Override 
  public MerchantRepository get() {
    // The provider is queried on every get, and a null module result becomes a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMerchantRepository(merchantRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MerchantRepository> create(RepositoryModule module, Provider<CachedMerchantRepository> merchantRepositoryProvider) {
    return new MerchantRepositoryFactory(module, merchantRepositoryProvider);
  }
}
