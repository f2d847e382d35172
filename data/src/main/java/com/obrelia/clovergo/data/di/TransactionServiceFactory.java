/*
 * Adapts ServiceModule.provideTransactionService to Dagger's Factory, feeding it the ApiClient
 * obtained on each get(). It caches nothing itself; DataComponent2 makes the service a single
 * instance through DoubleCheck.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionServiceFactory implements Factory<TransactionService> {
  private final ServiceModule module;

  private final Provider<ApiClient> serviceProvider;

  public TransactionServiceFactory(ServiceModule module, Provider<ApiClient> service) {
    this.module = module;
    this.serviceProvider = service;
  }

  @Override
  public TransactionService get() {
    // A null result raises NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.provideTransactionService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionService> create(ServiceModule module, Provider<ApiClient> service) {
    return new TransactionServiceFactory(module, service);
  }
}
