/*
 * Gives Dagger the TransactionService: get() takes an ApiClient from its provider and passes it to
 * ServicesModule.provideTransactionService, which creates the service from that client.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.TransactionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransactionServiceFactory2 implements Factory<TransactionService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public TransactionServiceFactory2(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TransactionService get() {
    // The client and service are requested anew on each call, and a null return is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideTransactionService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TransactionService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new TransactionServiceFactory2(module, clientProvider);
  }
}
