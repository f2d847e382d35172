package com.obrelia.clovergo.data.di;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.net.services.ApplicationService;
import com.obrelia.clovergo.data.net.services.AuthenticationService;
import com.obrelia.clovergo.data.net.services.CardReaderService;
import com.obrelia.clovergo.data.net.services.CustomerService;
import com.obrelia.clovergo.data.net.services.EmployeeService;
import com.obrelia.clovergo.data.net.services.MerchantService;
import com.obrelia.clovergo.data.net.services.OrderService;
import com.obrelia.clovergo.data.net.services.TransactionService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the API service implementations, each created once by the {@link ApiClient}.
 */
@Module
@Singleton
public class ServicesModule {

    /**
     * Creates a new {@link ApplicationService}
     * @param apiClient The {@link ApiClient} instance used to create the service
     * @return A new {@link ApplicationService} instance
     */
    @Provides
    @Singleton
    public ApplicationService provideApplicationService(final ApiClient apiClient){
        return apiClient.createService(ApplicationService.class);
    }

    /**
     * Creates a new {@link AuthenticationService}
     * @param apiClient The {@link ApiClient} instance used to create the service
     * @return A new {@link AuthenticationService} instance
     */
    @Provides
    @Singleton
    public AuthenticationService provideAuthenticationService(final ApiClient apiClient){
        return apiClient.createService(AuthenticationService.class);
    }

    @Provides
    @Singleton
    public CardReaderService provideCardReaderService(final ApiClient apiClient){
        return apiClient.createService(CardReaderService.class);
    }

    @Provides
    @Singleton
    public EmployeeService provideEmployeeService(final ApiClient apiClient){
        return apiClient.createService(EmployeeService.class);
    }

    @Provides
    @Singleton
    public MerchantService provideMerchantService(final ApiClient apiClient){
        return apiClient.createService(MerchantService.class);
    }

    @Provides
    @Singleton
    public OrderService provideOrderService(final ApiClient apiClient){
        return apiClient.createService(OrderService.class);
    }

    @Provides
    @Singleton
    public TransactionService provideTransactionService(final ApiClient apiClient) {
        return apiClient.createService(TransactionService.class);
    }

    @Provides
    @Singleton
    public CustomerService provideCustomerService(final ApiClient apiClient) {
        return apiClient.createService(CustomerService.class);
    }

}
