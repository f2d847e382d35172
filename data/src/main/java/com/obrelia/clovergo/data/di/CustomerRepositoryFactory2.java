/*
 * Supplies the CustomerRepository binding from RepositoryModule: a CustomerRepositoryImpl fetched
 * from the provider goes through provideCustomerRepository, which returns that same object as the
 * interface.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImpl;
import com.obrelia.clovergo.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerRepositoryFactory2
    implements Factory<CustomerRepository> {
  private final RepositoryModule module;
  private final Provider<CustomerRepositoryImpl> customerRepositoryProvider;
  public CustomerRepositoryFactory2(RepositoryModule module, Provider<CustomerRepositoryImpl> customerRepositoryProvider) {
    this.module = module;
    this.customerRepositoryProvider = customerRepositoryProvider;
  }

  @Override 
  public CustomerRepository get() {
    // The implementation provider is asked again on every get, and a null module result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCustomerRepository(customerRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerRepository> create(RepositoryModule module, Provider<CustomerRepositoryImpl> customerRepositoryProvider) {
    return new CustomerRepositoryFactory2(module, customerRepositoryProvider);
  }
}
