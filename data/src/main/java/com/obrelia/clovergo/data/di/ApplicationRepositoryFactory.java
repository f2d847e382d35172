/*
 * Supplies the ApplicationRepository binding from RepositoryModule: an ApplicationDataSource
 * fetched from the provider is passed to provideApplicationRepository, which returns that same
 * object typed as the interface.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.ApplicationDataSource;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationRepositoryFactory
    implements Factory<ApplicationRepository> {
  private final RepositoryModule module;
  private final Provider<ApplicationDataSource> applicationRepositoryProvider;
  public ApplicationRepositoryFactory(RepositoryModule module, Provider<ApplicationDataSource> applicationRepositoryProvider) {
    this.module = module;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override 
  public ApplicationRepository get() {
    // The data source is requested again on every get call, and a null result fails here with a
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNull(
        module.provideApplicationRepository(applicationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationRepository> create(RepositoryModule module, Provider<ApplicationDataSource> applicationRepositoryProvider) {
    return new ApplicationRepositoryFactory(module, applicationRepositoryProvider);
  }
}
