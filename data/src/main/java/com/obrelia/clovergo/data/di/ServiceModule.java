/*
 * Declares how each network service interface is obtained: every method asks the injected
 * ApiClient to create an implementation of one interface class. DataComponent2 reaches these
 * methods through the six service factories, and it always passes them its single memoized
 * ApiClient.
 */
package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.ApplicationService;
import com.obrelia.clovergo.data.net.services.CardReaderService;
import com.obrelia.clovergo.data.net.services.CustomerService;
import com.obrelia.clovergo.data.net.services.EmployeeService;
import com.obrelia.clovergo.data.net.services.OrderService;
import com.obrelia.clovergo.data.net.services.TransactionService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Relies on the implicit public no-argument constructor, because Builder.build() calls new
 * ServiceModule() when no service module was set.
 */
@Module @Singleton public class ServiceModule {
    /**
     * All six methods differ only in the interface passed to createService(). In DataComponent2 each is
     * wrapped in DoubleCheck, so every service is created once per component.
     */
    @Provides @Singleton public ApplicationService provideApplicationService(ApiClient apiClient) {
        // Because the ApiClient is shared, all six services created here use the same underlying
        // HTTP client configuration.
        return apiClient.createService(ApplicationService.class);
    }

    @Provides @Singleton public CardReaderService provideCardReaderService(ApiClient apiClient) {
        return apiClient.createService(CardReaderService.class);
    }

    @Provides @Singleton public EmployeeService provideEmployeeService(ApiClient apiClient) {
        return apiClient.createService(EmployeeService.class);
    }

    @Provides @Singleton public OrderService provideOrderService(ApiClient apiClient) {
        return apiClient.createService(OrderService.class);
    }

    @Provides @Singleton public TransactionService provideTransactionService(ApiClient apiClient) {
        return apiClient.createService(TransactionService.class);
    }

    /**
     * A null from createService is not passed on: CustomerServiceFactory.get(), like the other
     * service factories, rejects null results with NullPointerException.
     */
    @Provides @Singleton public CustomerService provideCustomerService(ApiClient apiClient) {
        return apiClient.createService(CustomerService.class);
    }
}
