/*
 * Binds eight repository interfaces to data-layer implementations; each provides method returns
 * its argument unchanged, so Dagger constructs the implementation and injects it wherever the
 * interface is requested. The factories in this package that take a RepositoryModule call these
 * methods, and it covers every LiteRepositoryModule binding plus the authentication and merchant
 * repositories.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.cardreader.ApplicationDataSource;
import com.obrelia.clovergo.data.cardreader.AuthenticationRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CachedMerchantRepository;
import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.OrderDataSource;
import com.obrelia.clovergo.data.cardreader.TransactionDataSource;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.repository.CustomerRepository;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;
import com.obrelia.clovergo.domain.repository.MerchantRepository;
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
public class RepositoryModule {

    /**
     * The Singleton scope makes the component reuse one result per binding, so all consumers of
     * the interface share an instance.
     */
    @Provides
    @Singleton
    public ApplicationRepository provideApplicationRepository(ApplicationDataSource repository) {
        return repository;
    }

    /**
     * Only this module binds AuthenticationRepository; a component using LiteRepositoryModule
     * cannot resolve it from there.
     */
    @Provides
    @Singleton
    public AuthenticationRepository provideAuthenticationRepository(AuthenticationRepositoryImpl repository) {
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

    /**
     * Consumers asking for MerchantRepository receive the CachedMerchantRepository instance, so
     * its behaviour applies to every injection of that interface.
     */
    @Provides
    @Singleton
    public MerchantRepository provideMerchantRepository(CachedMerchantRepository repository) {
        return repository;
    }

    @Provides
    @Singleton
    public TransactionRepository provideTransactionRepository(TransactionDataSource repository) {
        return repository;
    }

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
