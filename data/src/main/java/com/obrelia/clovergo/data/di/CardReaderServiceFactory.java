/*
 * Adapts ServiceModule.provideCardReaderService to Dagger's Factory, feeding it the ApiClient from
 * the given provider on each get(). It caches nothing; DataComponent2 makes the result a single
 * instance through DoubleCheck.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.CardReaderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardReaderServiceFactory implements Factory<CardReaderService> {
  private final ServiceModule module;

  private final Provider<ApiClient> serviceProvider;

  public CardReaderServiceFactory(ServiceModule module, Provider<ApiClient> service) {
    this.module = module;
    this.serviceProvider = service;
  }

  @Override
  public CardReaderService get() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideCardReaderService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardReaderService> create(ServiceModule module, Provider<ApiClient> service) {
    return new CardReaderServiceFactory(module, service);
  }
}
