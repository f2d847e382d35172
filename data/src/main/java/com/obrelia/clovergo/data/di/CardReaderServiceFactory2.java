/*
 * Produces the CardReaderService for Dagger by asking the client provider for an ApiClient and
 * passing it to ServicesModule.provideCardReaderService.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.CardReaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderServiceFactory2 implements Factory<CardReaderService> {
  private final ServicesModule module;

  private final Provider<ApiClient> clientProvider;

  public CardReaderServiceFactory2(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public CardReaderService get() {
    // A fresh service is requested from the module on each call; a null return makes the check
    // below throw NullPointerException instead of injecting it.
    return Preconditions.checkNotNull(
        module.provideCardReaderService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardReaderService> create(
      ServicesModule module, Provider<ApiClient> clientProvider) {
    return new CardReaderServiceFactory2(module, clientProvider);
  }
}
