/*
 * Adapts ServiceModule.provideApplicationService to Dagger's Factory: get() takes an ApiClient
 * from the given provider and passes it to the module. It caches nothing itself; DataComponent2
 * wraps what create returns in DoubleCheck.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.ApplicationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationServiceFactory implements Factory<ApplicationService> {
  private final ServiceModule module;

  private final Provider<ApiClient> serviceProvider;

  public ApplicationServiceFactory(ServiceModule module, Provider<ApiClient> service) {
    this.module = module;
    this.serviceProvider = service;
  }

  @Override
  public ApplicationService get() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideApplicationService(serviceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApplicationService> create(ServiceModule module, Provider<ApiClient> service) {
    return new ApplicationServiceFactory(module, service);
  }
}
