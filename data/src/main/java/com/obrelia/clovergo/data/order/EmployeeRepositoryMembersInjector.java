/*
 * Injects dependencies into an EmployeeRemoteSource that already exists, drawing the cache, the
 * preference utility and the EmployeeService from its providers. injectMembers applies all three
 * in that order each time it is called. The static injectEmployeeService is the setter for the
 * service field, and EmployeeLocalMapper calls it as well.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.EmployeeService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmployeeRepositoryMembersInjector implements MembersInjector<EmployeeRemoteSource> {
    /**
     * Provides the PersistentCache passed to injectCacheManager.
     */
    private final Provider<PersistentCache> appUtilProvider;

    private final Provider<PreferenceUtil> preferenceUtilProvider;

    private final Provider<EmployeeService> employeeServiceProvider;

    public EmployeeRepositoryMembersInjector(Provider<PersistentCache> appUtilProvider,
                                             Provider<PreferenceUtil> preferenceUtilProvider,
                                             Provider<EmployeeService> employeeServiceProvider) {
        this.appUtilProvider = appUtilProvider;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.employeeServiceProvider = employeeServiceProvider;
    }

    @Override
    public void injectMembers(EmployeeRemoteSource instance) {
        // Values are fetched fresh from each provider per call, so calling injectMembers twice
        // replaces the earlier dependencies with whatever the providers now return.
        CacheRepositoryMembersInjector.injectCacheManager(instance, this.appUtilProvider.get());
        BaseRepositoryMembersInjector.injectPreferenceUtil(instance, this.preferenceUtilProvider.get());
        injectEmployeeService(instance, this.employeeServiceProvider.get());
    }

    public static MembersInjector<EmployeeRemoteSource> create(Provider<PersistentCache> appUtilProvider,
                                                               Provider<PreferenceUtil> preferenceUtilProvider,
                                                               Provider<EmployeeService> employeeServiceProvider) {
        return new EmployeeRepositoryMembersInjector(appUtilProvider, preferenceUtilProvider, employeeServiceProvider);
    }

    /**
     * Assigns employeeService directly, relying on package access within this package; passing
     * null leaves the object without a service.
     */
    public static void injectEmployeeService(EmployeeRemoteSource instance, EmployeeService employeeService) {
        instance.employeeService = employeeService;
    }
}
