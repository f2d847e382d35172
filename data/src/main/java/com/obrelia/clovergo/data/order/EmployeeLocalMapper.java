/*
 * Creates EmployeeRemoteSource objects with their dependencies set. Each get() call constructs a
 * new instance, then passes it the PersistentCache, the PreferenceUtil and the EmployeeService
 * from the three providers, in that order. create wraps the providers in a new factory, and
 * newInstance returns an instance with none of these dependencies applied.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.cardreader.BaseRepositoryMembersInjector;
import com.obrelia.clovergo.data.cardreader.CacheRepositoryMembersInjector;
import com.obrelia.clovergo.data.net.services.EmployeeService;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PreferenceUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EmployeeLocalMapper implements Factory<EmployeeRemoteSource> {
    /**
     * Source of the PersistentCache given to injectCacheManager.
     */
    private final Provider<PersistentCache> appUtilProvider;

    private final Provider<PreferenceUtil> preferenceUtilProvider;

    private final Provider<EmployeeService> employeeServiceProvider;

    public EmployeeLocalMapper(Provider<PersistentCache> appUtilProvider,
                               Provider<PreferenceUtil> preferenceUtilProvider,
                               Provider<EmployeeService> employeeServiceProvider) {
        this.appUtilProvider = appUtilProvider;
        this.preferenceUtilProvider = preferenceUtilProvider;
        this.employeeServiceProvider = employeeServiceProvider;
    }

    @Override
    public EmployeeRemoteSource get() {
        // The object must exist before injection because every dependency is assigned onto it. One
        // value is drawn from each provider per get() call, so instances share dependencies only
        // if the providers return shared objects.
        EmployeeRemoteSource instance = new EmployeeRemoteSource();
        CacheRepositoryMembersInjector.injectCacheManager(instance, appUtilProvider.get());
        BaseRepositoryMembersInjector.injectPreferenceUtil(instance, preferenceUtilProvider.get());
        EmployeeRepositoryMembersInjector.injectEmployeeService(instance, employeeServiceProvider.get());
        return instance;
    }

    public static Factory<EmployeeRemoteSource> create(Provider<PersistentCache> appUtilProvider,
                                                       Provider<PreferenceUtil> preferenceUtilProvider,
                                                       Provider<EmployeeService> employeeServiceProvider){
        return new EmployeeLocalMapper(appUtilProvider, preferenceUtilProvider, employeeServiceProvider);
    }

    public static EmployeeRemoteSource newInstance(){
        return new EmployeeRemoteSource();
    }
}
