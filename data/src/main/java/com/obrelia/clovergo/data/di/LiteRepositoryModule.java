/*
 * Binds six repository interfaces to their data-layer implementations, each provides method
 * returning its argument unchanged so Dagger injects the implementation wherever the interface is
 * requested. Unlike RepositoryModule it has no AuthenticationRepository or MerchantRepository
 * binding, so a component built on it must obtain those elsewhere or never request them.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.ApplicationDataSource;
import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.OrderDataSource;
import com.obrelia.clovergo.data.cardreader.TransactionDataSource;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.repository.CustomerRepository;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;
import com.obrelia.clovergo.domain.repository.OrderRepository;
import com.obrelia.clovergo.domain.repository.TransactionRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Dagger injection for repositories.
 */
@Singleton
@Module
public class LiteRepositoryModule {

    /**
     * The Singleton scope on each method makes the component reuse one result per binding, so
     * every consumer of the interface shares the same instance.
     */
    @Provides
    @Singleton
    public ApplicationRepository provideApplicationRepository(ApplicationDataSource repository) {
        return repository;
    }

    @Provides
    @Singleton
    public CustomerRepository provideCustomerRepository(CustomerRepositoryImpl repository) {
        return repository;
    }

    @Provides
    @Singleton
    public EmployeeRepository provideEmployeeRepository(EmployeeRepositoryImpl repository) {
        return repository;
    }

    @Provides
    @Singleton
    public TransactionRepository provideTransactionRepository(TransactionDataSource repository) {
        return repository;
    }

    /**
     * The parameter type decides which implementation backs the interface; changing it here
     * changes it for every injection of CardReaderRepository.
     */
    @Provides
    @Singleton
    public CardReaderRepository provideCardReaderRepository(final CardReaderRepositoryImpl cardReaderRepository) {
        return cardReaderRepository;
    }

    @Provides
    @Singleton
    public OrderRepository provideOrderRepository(final OrderDataSource repository) {
        return repository;
    }
}
