/*
 * Declares the full data graph to Dagger: the five listed modules supply its bindings, @Singleton
 * is the scope in which scoped objects are held once per component, and each method hands out one
 * object from the graph, namely the preference helper, the cache and eight domain repositories.
 */
package com.obrelia.clovergo.data;

import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.data.di.RepositoryModule;
import com.obrelia.clovergo.data.di.ServicesModule;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.repository.CustomerRepository;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;
import com.obrelia.clovergo.domain.repository.MerchantRepository;
import com.obrelia.clovergo.domain.repository.OrderRepository;
import com.obrelia.clovergo.domain.repository.TransactionRepository;
import com.obrelia.clovergo.reader.module.ReaderModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class, ServicesModule.class, AppModule.class, RepositoryModule.class, ReaderModule.class})
public interface DataComponent {

    // Returns the same PreferenceUtil instance that every data source in the graph receives.
    PreferenceUtil preferenceUtil();

    PersistentCache cacheUtil();

    AuthenticationRepository authenticationRepository();

    CustomerRepository customerRepository();

    MerchantRepository merchantRepository();

    TransactionRepository transactionRepository();

    EmployeeRepository employeeRepository();

    ApplicationRepository applicationRepository();

    // Of these repositories, only this one also depends on ReaderModule.
    CardReaderRepository cardReaderRepository();

    OrderRepository orderRepository();
}
