/*
 * Builds a new ApiConfig on each get call from the secret key supplied by its single String
 * provider.
 */
package com.obrelia.clovergo.data.network.security;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestSignerFactory implements Factory<ApiConfig> {
  private final Provider<String> secretKeyProvider;

  public RequestSignerFactory(Provider<String> secretKeyProvider) {
    this.secretKeyProvider = secretKeyProvider;
  }

  public static Factory<ApiConfig> create(Provider<String> secretKeyProvider) {
    return new RequestSignerFactory(secretKeyProvider);
  }

  @Override
  public ApiConfig get() {
    return new ApiConfig(secretKeyProvider.get());
  }
}
