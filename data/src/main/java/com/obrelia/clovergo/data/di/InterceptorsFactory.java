/*
 * Exposes NetworkModule.provideInterceptors as the interceptor list OkHttpClientBuilderFactory
 * takes; with a CustomNetworkModule that list ends with the tenant header interceptor.
 */
package com.obrelia.clovergo.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class InterceptorsFactory
    implements Factory<List<Interceptor>> {
  private final NetworkModule module;
  public InterceptorsFactory(NetworkModule module) {
    this.module = module;
  }

  @Override 
  public List<Interceptor> get() {
    // Null is rejected here, even though CustomNetworkModule.provideOkHttpClientBuilder tolerates
    // a null list.
    return Preconditions.checkNotNull(
        module.provideInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<List<Interceptor>> create(NetworkModule module) {
    return new InterceptorsFactory(module);
  }
}
