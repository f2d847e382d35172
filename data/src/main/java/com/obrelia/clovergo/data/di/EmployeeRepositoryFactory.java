/*
 * Turns an EmployeeRepositoryImpl into the domain EmployeeRepository through
 * LiteRepositoryModule.provideEmployeeRepository. Every get() asks the implementation provider
 * again, and DataComponent2 memoizes both that provider and this factory.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImpl;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmployeeRepositoryFactory implements Factory<EmployeeRepository> {
  private final LiteRepositoryModule module;

  private final Provider<EmployeeRepositoryImpl> employeeProvider;

  public EmployeeRepositoryFactory(LiteRepositoryModule module, Provider<EmployeeRepositoryImpl> employee) {
    this.module = module;
    this.employeeProvider = employee;
  }

  @Override
  public EmployeeRepository get() {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideEmployeeRepository(employeeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EmployeeRepository> create(LiteRepositoryModule module, Provider<EmployeeRepositoryImpl> employee) {
    return new EmployeeRepositoryFactory(module, employee);
  }
}
