/*
 * Exposes NetworkModule.provideCertificatePinner to the graph, yielding the pinner type that
 * OkHttpClientBuilderFactory passes to provideOkHttpClientBuilder.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class CertificatePinnerFactory
    implements Factory<CertificatePinner> {
  private final NetworkModule module;
  public CertificatePinnerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override 
  public CertificatePinner get() {
    // Because null is rejected here, a module cannot ask for no pinning by returning null through
    // this factory.
    return Preconditions.checkNotNull(
        module.provideCertificatePinner(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CertificatePinner> create(NetworkModule module) {
    return new CertificatePinnerFactory(module);
  }
}
