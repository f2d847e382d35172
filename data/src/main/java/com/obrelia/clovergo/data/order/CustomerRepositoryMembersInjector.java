/*
 * Fills the injectable fields of an existing CustomerRemoteSource: the cache, the preference
 * utility and the CustomerService, each taken from one of three providers. injectMembers sets them
 * in that order on every call, overwriting any earlier values. CustomerLocalMapper also uses the
 * static injectCustomerService, so both paths set the service field the same way.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.CustomerService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerRepositoryMembersInjector implements MembersInjector<CustomerRemoteSource> {
    /**
     * Provides the PersistentCache handed to injectCacheManager.
     */
    private final Provider<PersistentCache> appUtilProvider;

    private final Provider<PreferenceUtil> preferenceUtilProvider;

    private final Provider<CustomerService> customerServiceProvider;

    public CustomerRepositoryMembersInjector(Provider<PersistentCache> appUtilProvider,
                                             Provider<PreferenceUtil> preferenceUtilProvider,
                                             Provider<CustomerService> customerServiceProvider) {
        this.appUtilProvider = appUtilProvider;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.customerServiceProvider = customerServiceProvider;
    }

    @Override
    public void injectMembers(CustomerRemoteSource instance) {
        // Each provider is asked for a value on every injectMembers call, so repeated injection
        // may give the object new dependencies.
        CacheRepositoryMembersInjector.injectCacheManager(instance, this.appUtilProvider.get());
        BaseRepositoryMembersInjector.injectPreferenceUtil(instance, this.preferenceUtilProvider.get());
        injectCustomerService(instance, this.customerServiceProvider.get());
    }

    public static MembersInjector<CustomerRemoteSource> create(Provider<PersistentCache> appUtilProvider,
                                                               Provider<PreferenceUtil> preferenceUtilProvider,
                                                               Provider<CustomerService> customerServiceProvider) {
        return new CustomerRepositoryMembersInjector(appUtilProvider, preferenceUtilProvider, customerServiceProvider);
    }

    /**
     * Writes the protected field directly, which works because this class shares the package of
     * CustomerRemoteSource.
     */
    public static void injectCustomerService(CustomerRemoteSource instance, CustomerService customerService) {
        instance.customerService = customerService;
    }
}
