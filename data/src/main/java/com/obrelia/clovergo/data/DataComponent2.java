/*
 * Builds and holds the data layer's object graph behind the SDKDataComponent interface. A caller
 * sets modules on a Builder. build() checks the required modules, fills in defaults for the
 * optional ones and constructs the component. The constructor then runs initialize(), which wires
 * one Provider per dependency, each built only from providers assigned before it. Every provider
 * except the employee local source is wrapped in DoubleCheck, so its object is made on the first
 * get() and reused for the life of this component. One cache, one PreferenceUtil and one Realm
 * configuration are shared by all data sources, one ApiClient backs all six network services, and
 * the public accessors return these memoized objects.
 */
package com.obrelia.clovergo.data;

import android.content.SharedPreferences;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.di.ApiServiceFactory;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.ApplicationServiceFactory;
import com.obrelia.clovergo.data.di.CallAdapterFactoryFactory;
import com.obrelia.clovergo.data.di.CardReaderRepositoryFactory;
import com.obrelia.clovergo.data.di.CardReaderServiceFactory;
import com.obrelia.clovergo.data.di.CertificatePinnerFactory;
import com.obrelia.clovergo.data.di.ConnectionSpecsFactory;
import com.obrelia.clovergo.data.di.ConverterFactoryFactory;
import com.obrelia.clovergo.data.di.CustomerRepositoryFactory;
import com.obrelia.clovergo.data.di.CustomerServiceFactory;
import com.obrelia.clovergo.data.di.EmployeeRepositoryFactory;
import com.obrelia.clovergo.data.di.EmployeeServiceFactory;
import com.obrelia.clovergo.data.di.InterceptorsFactory;
import com.obrelia.clovergo.data.di.LiteApplicationRepositoryFactory;
import com.obrelia.clovergo.data.di.LiteRepositoryModule;
import com.obrelia.clovergo.data.di.MigrationFactory;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.data.di.OkHttpClientBuilderFactory;
import com.obrelia.clovergo.data.di.OkHttpClientFactory;
import com.obrelia.clovergo.data.di.OrderRepositoryFactory;
import com.obrelia.clovergo.data.di.OrderServiceFactory;
import com.obrelia.clovergo.data.di.RealmConfigurationFactory;
import com.obrelia.clovergo.data.di.ServiceModule;
import com.obrelia.clovergo.data.di.SharedPreferencesFactory;
import com.obrelia.clovergo.data.di.SslSocketFactoryFactory;
import com.obrelia.clovergo.data.di.TransactionRepositoryFactory;
import com.obrelia.clovergo.data.di.TransactionServiceFactory;
import com.obrelia.clovergo.data.di.TrustManagerFactoryFactory;
import com.obrelia.clovergo.data.net.services.ApplicationService;
import com.obrelia.clovergo.data.net.services.CardReaderService;
import com.obrelia.clovergo.data.net.services.CustomerService;
import com.obrelia.clovergo.data.net.services.EmployeeService;
import com.obrelia.clovergo.data.net.services.OrderService;
import com.obrelia.clovergo.data.net.services.TransactionService;
import com.obrelia.clovergo.data.cardreader.ApplicationDataSource;
import com.obrelia.clovergo.data.cardreader.ApplicationDataSourceFactory;
import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImplFactory;
import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImplFactory;
import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImplFactory;
import com.obrelia.clovergo.data.cardreader.OrderDataSource;
import com.obrelia.clovergo.data.cardreader.OrderDataSourceFactory;
import com.obrelia.clovergo.data.cardreader.TransactionDataSource;
import com.obrelia.clovergo.data.cardreader.TransactionDataSourceFactory;
import com.obrelia.clovergo.data.employeemerchant.ApplicationLocalSource;
import com.obrelia.clovergo.data.employeemerchant.ApplicationLocalSourceFactory;
import com.obrelia.clovergo.data.employeemerchant.CardReaderLocalSource;
import com.obrelia.clovergo.data.employeemerchant.CardReaderLocalSourceFactory;
import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepository;
import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepositoryFactory;
import com.obrelia.clovergo.data.migration.VersionTwoMigration;
import com.obrelia.clovergo.data.order.ApplicationRemoteSource;
import com.obrelia.clovergo.data.order.ApplicationMapper;
import com.obrelia.clovergo.data.order.CardReaderRemoteSource;
import com.obrelia.clovergo.data.order.CardReaderRemoteSourceFactory;
import com.obrelia.clovergo.data.order.CustomerRemoteSource;
import com.obrelia.clovergo.data.order.CustomerLocalMapper;
import com.obrelia.clovergo.data.order.EmployeeRemoteSource;
import com.obrelia.clovergo.data.order.EmployeeLocalMapper;
import com.obrelia.clovergo.data.order.OrderRepository2;
import com.obrelia.clovergo.data.order.OrderLocalStore;
import com.obrelia.clovergo.data.order.TransactionRepository2;
import com.obrelia.clovergo.data.order.TransactionLocalMapper;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PersistentCacheFactory;
import com.obrelia.clovergo.data.utils.PreferenceUtil;
import com.obrelia.clovergo.data.utils.PreferenceUtilFactory;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.repository.CustomerRepository;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;
import com.obrelia.clovergo.domain.repository.OrderRepository;
import com.obrelia.clovergo.domain.repository.TransactionRepository;
import com.obrelia.clovergo.reader.module.ReaderModule;
import com.obrelia.clovergo.reader.module.ReaderModule_ProvidesCardReaderFactory;
import com.obrelia.clovergo.reader.reader.CardReader;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.RealmConfiguration;

import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.CertificatePinner;
import okhttp3.ConnectionSpec;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class DataComponent2 implements SDKDataComponent {
  /**
   * Feeds only the PreferenceUtil provider below; nothing else in this component asks for
   * SharedPreferences directly.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferenceUtil> provideApplicationPreferencesUtilProvider;

  private Provider<VersionTwoMigration> databaseMigrationProvider;

  /**
   * Used by the persistent cache and by the employee, application and card reader local sources,
   * so all of them receive the same memoized Realm configuration.
   */
  private Provider<RealmConfiguration> provideRealmConfigurationProvider;

  /**
   * Passed, together with the PreferenceUtil provider, to every remote source, local source, data
   * source and repository implementation wired in initialize(), which is why both are assigned
   * near the start.
   */
  private Provider<PersistentCache> providePersistentCacheProvider;

  private Provider<List<Interceptor>> provideListInterceptorProvider;

  private Provider<CertificatePinner> provideCertificatePinnerProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<List<ConnectionSpec>> provideListConnectionSpecProvider;

  /**
   * Given both to the SSL socket factory and to the OkHttpClient; because it is memoized, the two
   * receive the same TrustManagerFactory instance.
   */
  private Provider<TrustManagerFactory> provideTrustManagerFactoryProvider;

  private Provider<SSLSocketFactory> provideSSLSocketFactoryProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<CallAdapter.Factory> provideRxJavaCallAdapterFactoryProvider;

  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * All six service providers draw from this single memoized ApiClient.
   */
  private Provider<ApiClient> provideApiServiceProvider;

  private Provider<CustomerService> provideCustomerServiceProvider;

  private Provider<CustomerRemoteSource> customerRemoteSourceProvider;

  private Provider<CustomerRepositoryImpl> customerRepositoryProvider;

  private Provider<CustomerRepository> provideCustomerRepositoryProvider;

  private Provider<TransactionService> provideTransactionServiceProvider;

  private Provider<TransactionRepository2> transactionRemoteSourceProvider;

  private Provider<TransactionDataSource> provideTransactionDataSourceProvider;

  private Provider<TransactionRepository> provideTransactionRepositoryProvider;

  private Provider<EmployeeService> provideEmployeeServiceProvider;

  private Provider<EmployeeRemoteSource> employeeRemoteSourceProvider;

  private Provider<EmployeeMerchantRepository> employeeLocalSourceProvider;

  private Provider<EmployeeRepositoryImpl> employeeRepositoryProvider;

  private Provider<EmployeeRepository> provideEmployeeRepositoryProvider;

  private Provider<ApplicationService> provideApplicationServiceProvider;

  private Provider<ApplicationRemoteSource> applicationRemoteSourceProvider;

  private Provider<ApplicationLocalSource> applicationLocalSourceProvider;

  private Provider<ApplicationDataSource> provideApplicationDataSourceProvider;

  private Provider<ApplicationRepository> provideApplicationRepositoryProvider;

  /**
   * Comes from readerModule, the one module here from the reader package, and is consumed only by
   * the card reader repository implementation.
   */
  private Provider<CardReader> provideCardReaderProvider;

  private Provider<CardReaderService> provideCardReaderServiceProvider;

  private Provider<CardReaderRemoteSource> cardReaderRemoteSourceProvider;

  private Provider<CardReaderLocalSource> cardReaderLocalSourceProvider;

  private Provider<CardReaderRepositoryImpl> cardReaderRepositoryProvider;

  private Provider<CardReaderRepository> provideCardReaderRepositoryProvider;

  private Provider<OrderService> provideOrderServiceProvider;

  private Provider<OrderRepository2> orderRemoteSourceProvider;

  private Provider<OrderDataSource> provideOrderDataSourceProvider;

  private Provider<OrderRepository> provideOrderRepositoryProvider;

  /**
   * Private, so a component can only come from Builder.build(), which has already rejected a
   * missing app, network or reader module.
   */
  private DataComponent2(final Builder builder) {

    // Nothing is instantiated yet: DoubleCheck.provider only wraps each factory, so every object
    // is built lazily on its first get().
    initialize(builder);
  }

  /**
   * Creates a builder for the {@link SDKDataComponent}.
   */
  public static Builder builder() {
    // Each builder yields an independent component; two components built separately share no
    // singletons.
    return new Builder();
  }

  /**
   * The assignment order is a dependency order: each create call reads provider fields assigned
   * earlier in this method. A field read before its assignment would still be null and would hand
   * a null provider to the factory.
   */
  private void initialize(final Builder builder) {
    // builder.appModule is non-null here because build() throws when it is missing.
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule));
    this.provideApplicationPreferencesUtilProvider = DoubleCheck.provider(PreferenceUtilFactory.create(sharedPreferencesProvider));
    this.databaseMigrationProvider = DoubleCheck.provider(MigrationFactory.create(builder.appModule));
    // The Realm configuration is built from the app module and the migration provider; both are
    // memoized, so the migration object is created at most once per component.
    this.provideRealmConfigurationProvider = DoubleCheck.provider(RealmConfigurationFactory.create(builder.appModule, databaseMigrationProvider));
    this.providePersistentCacheProvider = DoubleCheck.provider(PersistentCacheFactory.create(provideRealmConfigurationProvider));
    this.provideListInterceptorProvider = DoubleCheck.provider(InterceptorsFactory.create(builder.networkModule));
    this.provideCertificatePinnerProvider = DoubleCheck.provider(CertificatePinnerFactory.create(builder.networkModule));
    // The client builder is assembled from the interceptor list and certificate pinner providers,
    // so those two must already be assigned.
    this.provideOkHttpClientBuilderProvider = DoubleCheck.provider(OkHttpClientBuilderFactory.create(builder.networkModule, provideListInterceptorProvider, provideCertificatePinnerProvider));
    this.provideListConnectionSpecProvider = DoubleCheck.provider(ConnectionSpecsFactory.create(builder.networkModule));
    this.provideTrustManagerFactoryProvider = DoubleCheck.provider(TrustManagerFactoryFactory.create(builder.networkModule));
    this.provideSSLSocketFactoryProvider = DoubleCheck.provider(SslSocketFactoryFactory.create(builder.networkModule, provideTrustManagerFactoryProvider));
    // The final OkHttpClient combines the builder, connection specs, trust manager factory and SSL
    // socket factory, all of which are assigned above it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, provideOkHttpClientBuilderProvider, provideListConnectionSpecProvider, provideTrustManagerFactoryProvider, provideSSLSocketFactoryProvider));
    this.provideRxJavaCallAdapterFactoryProvider = DoubleCheck.provider(CallAdapterFactoryFactory.create(builder.networkModule));
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(ConverterFactoryFactory.create(builder.networkModule));
    // The ApiClient joins the memoized OkHttpClient with the call adapter and converter factories;
    // every service provider below reuses this instance.
    this.provideApiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, provideOkHttpClientProvider, provideRxJavaCallAdapterFactoryProvider, provideGsonConverterFactoryProvider));
    // builder.serviceModule is never null here, because build() substitutes a new ServiceModule
    // when none was given.
    this.provideCustomerServiceProvider = DoubleCheck.provider(CustomerServiceFactory.create(builder.serviceModule, provideApiServiceProvider));
    // Customer chain: the service feeds a remote-side object built with the shared cache and
    // preferences, that feeds the implementation, and the repository module turns the
    // implementation into the domain interface; the other features follow the same pattern.
    this.customerRemoteSourceProvider = DoubleCheck.provider(CustomerLocalMapper.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideCustomerServiceProvider));
    this.customerRepositoryProvider = DoubleCheck.provider(CustomerRepositoryImplFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, customerRemoteSourceProvider));
    // builder.repositoryModule may be the default LiteRepositoryModule created in build(); this
    // one module instance serves all six repository factories.
    this.provideCustomerRepositoryProvider = DoubleCheck.provider(CustomerRepositoryFactory.create(builder.repositoryModule, customerRepositoryProvider));
    this.provideTransactionServiceProvider = DoubleCheck.provider(TransactionServiceFactory.create(builder.serviceModule, provideApiServiceProvider));
    this.transactionRemoteSourceProvider = DoubleCheck.provider(TransactionLocalMapper.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideTransactionServiceProvider));
    this.provideTransactionDataSourceProvider = DoubleCheck.provider(TransactionDataSourceFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, transactionRemoteSourceProvider));
    // The transaction chain hands its data source, rather than a separate implementation class, to
    // the repository module; the order chain does the same.
    this.provideTransactionRepositoryProvider = DoubleCheck.provider(TransactionRepositoryFactory.create(builder.repositoryModule, provideTransactionDataSourceProvider));
    this.provideEmployeeServiceProvider = DoubleCheck.provider(EmployeeServiceFactory.create(builder.serviceModule, provideApiServiceProvider));
    this.employeeRemoteSourceProvider = DoubleCheck.provider(EmployeeLocalMapper.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideEmployeeServiceProvider));
    // unscoped: a new instance is created on every request
    this.employeeLocalSourceProvider = EmployeeMerchantRepositoryFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideRealmConfigurationProvider);
    // Unlike the customer, transaction and order chains, the employee implementation takes a local
    // source as well as the remote one.
    this.employeeRepositoryProvider = DoubleCheck.provider(EmployeeRepositoryImplFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, employeeRemoteSourceProvider, employeeLocalSourceProvider));
    this.provideEmployeeRepositoryProvider = DoubleCheck.provider(EmployeeRepositoryFactory.create(builder.repositoryModule, employeeRepositoryProvider));
    this.provideApplicationServiceProvider = DoubleCheck.provider(ApplicationServiceFactory.create(builder.serviceModule, provideApiServiceProvider));
    this.applicationRemoteSourceProvider = DoubleCheck.provider(ApplicationMapper.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideApplicationServiceProvider));
    // The application and card reader local sources, like the employee one, take the Realm
    // configuration provider, while their remote sources take only the cache, preferences and
    // service.
    this.applicationLocalSourceProvider = DoubleCheck.provider(ApplicationLocalSourceFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideRealmConfigurationProvider));
    this.provideApplicationDataSourceProvider = DoubleCheck.provider(ApplicationDataSourceFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, applicationRemoteSourceProvider, applicationLocalSourceProvider));
    this.provideApplicationRepositoryProvider = DoubleCheck.provider(LiteApplicationRepositoryFactory.create(builder.repositoryModule, provideApplicationDataSourceProvider));
    // readerModule has no default, and build() throws when it is unset, so this factory always
    // receives a module.
    this.provideCardReaderProvider = DoubleCheck.provider(ReaderModule_ProvidesCardReaderFactory.create(builder.readerModule));
    this.provideCardReaderServiceProvider = DoubleCheck.provider(CardReaderServiceFactory.create(builder.serviceModule, provideApiServiceProvider));
    this.cardReaderRemoteSourceProvider = DoubleCheck.provider(CardReaderRemoteSourceFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideCardReaderServiceProvider));
    this.cardReaderLocalSourceProvider = DoubleCheck.provider(CardReaderLocalSourceFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideRealmConfigurationProvider));
    // The card reader implementation is the only one that also takes the CardReader, alongside its
    // remote and local sources.
    this.cardReaderRepositoryProvider = DoubleCheck.provider(CardReaderRepositoryImplFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideCardReaderProvider, cardReaderRemoteSourceProvider, cardReaderLocalSourceProvider));
    this.provideCardReaderRepositoryProvider = DoubleCheck.provider(CardReaderRepositoryFactory.create(builder.repositoryModule, cardReaderRepositoryProvider));
    this.provideOrderServiceProvider = DoubleCheck.provider(OrderServiceFactory.create(builder.serviceModule, provideApiServiceProvider));
    this.orderRemoteSourceProvider = DoubleCheck.provider(OrderLocalStore.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, provideOrderServiceProvider));
    this.provideOrderDataSourceProvider = DoubleCheck.provider(OrderDataSourceFactory.create(providePersistentCacheProvider, provideApplicationPreferencesUtilProvider, orderRemoteSourceProvider));
    this.provideOrderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory.create(builder.repositoryModule, provideOrderDataSourceProvider));
  }

  /**
   * Returns the same PreferenceUtil instance that every data source received in initialize(), so
   * callers and those sources share one object.
   */
  @Override
  public PreferenceUtil preferenceUtil() {
    return provideApplicationPreferencesUtilProvider.get();
  }

  @Override
  public PersistentCache cacheUtil() {
    // Returns the same memoized cache that was passed to every data source and repository
    // implementation.
    return providePersistentCacheProvider.get();
  }

  @Override
  public CustomerRepository customerRepository() {
    // The first call creates the repository through the chain wired in initialize(), and later
    // calls return that same instance; the other repository accessors below behave the same way.
    return provideCustomerRepositoryProvider.get();
  }

  @Override
  public TransactionRepository transactionRepository() {
    return provideTransactionRepositoryProvider.get();
  }

  @Override
  public EmployeeRepository employeeRepository() {
    return provideEmployeeRepositoryProvider.get();
  }

  @Override
  public ApplicationRepository applicationRepository() {
    return provideApplicationRepositoryProvider.get();
  }

  @Override
  public CardReaderRepository cardReaderRepository() {
    return provideCardReaderRepositoryProvider.get();
  }

  @Override
  public OrderRepository orderRepository() {
    return provideOrderRepositoryProvider.get();
  }

  /**
   * Collects the modules for one component; setters can be called in any order and more than once,
   * and the last value is kept.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private ReaderModule readerModule;

    private ServiceModule serviceModule;

    private LiteRepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Rejects null at once with a NullPointerException, as every setter here does, so a module
      // field is null only when its setter was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder readerModule(ReaderModule readerModule) {
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder repositoryModule(LiteRepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * App, network and reader modules are required, and a missing one raises IllegalStateException
     * naming its class; service and repository modules fall back to new default instances.
     * Example: builder().appModule(a).networkModule(n).build() stores the two defaults on the
     * builder and then throws for ReaderModule; calling readerModule(r).build() afterwards reuses
     * those stored defaults.
     */
    public SDKDataComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new LiteRepositoryModule();
      }
      if (readerModule == null) {
        throw new IllegalStateException(ReaderModule.class.getCanonicalName() + " must be set");
      }
      // Calling build() again on the same builder creates a second component with its own
      // singletons, built from the same module objects.
      return new DataComponent2(this);
    }
  }
}
