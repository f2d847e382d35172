/*
 * Builds fully populated CustomerRemoteSource objects for dependency injection. It holds three
 * providers, and each get() call creates a new instance and fills in its cache, preference and
 * service dependencies before returning it. The static create method wires the factory, while
 * newInstance gives a bare object with none of those dependencies set.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.CustomerService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerLocalMapper implements Factory<CustomerRemoteSource> {
    /**
     * Supplies the PersistentCache that get() passes to injectCacheManager.
     */
    private final Provider<PersistentCache> appUtilProvider;

    private final Provider<PreferenceUtil> preferenceUtilProvider;

    private final Provider<CustomerService> customerServiceProvider;

    public CustomerLocalMapper(Provider<PersistentCache> appUtilProvider,
                               Provider<PreferenceUtil> preferenceUtilProvider,
                               Provider<CustomerService> customerServiceProvider) {
        this.appUtilProvider = appUtilProvider;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.customerServiceProvider = customerServiceProvider;
    }

    @Override
    public CustomerRemoteSource get() {
        // Construction comes first and injection second because the fields are assigned on the
        // existing object. Each provider's get() runs once per call, so whether instances share
        // dependencies depends on how those providers are scoped.
        CustomerRemoteSource instance = new CustomerRemoteSource();
        CacheRepositoryMembersInjector.injectCacheManager(instance, appUtilProvider.get());
        BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
        CustomerRepositoryMembersInjector.injectCustomerService(instance, customerServiceProvider.get());
        return instance;
    }

    public static Factory<CustomerRemoteSource> create(Provider<PersistentCache> appUtilProvider,
                                                       Provider<PreferenceUtil> preferenceUtilProvider,
                                                       Provider<CustomerService> customerServiceProvider){
        return new CustomerLocalMapper(appUtilProvider, preferenceUtilProvider, customerServiceProvider);
    }

    public static CustomerRemoteSource newInstance(){
        return new CustomerRemoteSource();
    }
}
