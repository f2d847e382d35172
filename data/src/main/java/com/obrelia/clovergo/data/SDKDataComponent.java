/*
 * Declares a smaller data graph that uses ServiceModule instead of ServicesModule and
 * LiteRepositoryModule instead of RepositoryModule, keeps the network, app and reader modules, and
 * exposes six repositories, without the authentication and merchant ones that DataComponent
 * offers.
 */
package com.obrelia.clovergo.data;

import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.LiteRepositoryModule;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.data.di.ServiceModule;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.repository.CustomerRepository;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;
import com.obrelia.clovergo.domain.repository.OrderRepository;
import com.obrelia.clovergo.domain.repository.TransactionRepository;
import com.obrelia.clovergo.reader.module.ReaderModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {NetworkModule.class, ServiceModule.class, AppModule.class, LiteRepositoryModule.class, ReaderModule.class})
public interface SDKDataComponent {

    PreferenceUtil preferenceUtil();

    PersistentCache cacheUtil();

    CustomerRepository customerRepository();

    TransactionRepository transactionRepository();

    EmployeeRepository employeeRepository();

    ApplicationRepository applicationRepository();

    CardReaderRepository cardReaderRepository();

    OrderRepository orderRepository();
}
