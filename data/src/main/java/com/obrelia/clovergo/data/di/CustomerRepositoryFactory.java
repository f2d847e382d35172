/*
 * Turns a CustomerRepositoryImpl into the domain CustomerRepository through
 * LiteRepositoryModule.provideCustomerRepository. Each get() asks the implementation provider,
 * which is memoized in DataComponent2, and then null-checks the module's answer.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImpl;
import com.obrelia.clovergo.domain.repository.CustomerRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomerRepositoryFactory implements Factory<CustomerRepository> {
  private final LiteRepositoryModule module;

  private final Provider<CustomerRepositoryImpl> customerProvider;

  public CustomerRepositoryFactory(LiteRepositoryModule module, Provider<CustomerRepositoryImpl> customer) {
    this.module = module;
    this.customerProvider = customer;
  }

  @Override
  public CustomerRepository get() {
    // A null from the module raises NullPointerException with this message instead of reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideCustomerRepository(customerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CustomerRepository> create(LiteRepositoryModule module, Provider<CustomerRepositoryImpl> customer) {
    return new CustomerRepositoryFactory(module, customer);
  }
}
