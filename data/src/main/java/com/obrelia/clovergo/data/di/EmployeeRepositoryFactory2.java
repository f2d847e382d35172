/*
 * Supplies the EmployeeRepository binding from RepositoryModule: an EmployeeRepositoryImpl fetched
 * from the provider goes through provideEmployeeRepository, which returns that same object as the
 * interface.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImpl;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeRepositoryFactory2
    implements Factory<EmployeeRepository> {
  private final RepositoryModule module;
  private final Provider<EmployeeRepositoryImpl> employeeRepositoryProvider;
  public EmployeeRepositoryFactory2(RepositoryModule module, Provider<EmployeeRepositoryImpl> employeeRepositoryProvider) {
    this.module = module;
    this.employeeRepositoryProvider = employeeRepositoryProvider;
  }

  @Override 
  public EmployeeRepository get() {
    // The implementation provider is asked again on every get, and a null module result raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideEmployeeRepository(employeeRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmployeeRepository> create(RepositoryModule module, Provider<EmployeeRepositoryImpl> employeeRepositoryProvider) {
    return new EmployeeRepositoryFactory2(module, employeeRepositoryProvider);
  }
}
