/*
 * Wires the data layer's object graph: it turns the modules held by its Builder into one provider
 * per dependency and exposes the preference helper, the cache and eight domain repositories
 * through the DataComponent methods. Network objects are combined into a single ApiClient, which
 * every service is built from. Each feature then stacks a service, a remote source, an optional
 * local source, a data source and a domain repository, in that order. All providers but one are
 * wrapped by DoubleCheck, so an object is built on its first request and that same instance is
 * returned afterwards to everything that depends on it. PersistentCache and PreferenceUtil are
 * passed into every source, so all features share one of each.
 */
package com.obrelia.clovergo.data;

import android.content.SharedPreferences;

import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.di.ApiServiceFactory;
import com.obrelia.clovergo.data.di.ApplicationRepositoryFactory;
import com.obrelia.clovergo.data.di.ApplicationServiceFactory2;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.AuthenticationRepositoryFactory;
import com.obrelia.clovergo.data.di.AuthenticationServiceFactory;
import com.obrelia.clovergo.data.di.CallAdapterFactoryFactory;
import com.obrelia.clovergo.data.di.CardReaderRepositoryFactory2;
import com.obrelia.clovergo.data.di.CardReaderServiceFactory2;
import com.obrelia.clovergo.data.di.CertificatePinnerFactory;
import com.obrelia.clovergo.data.di.ConnectionSpecsFactory;
import com.obrelia.clovergo.data.di.ConverterFactoryFactory;
import com.obrelia.clovergo.data.di.CustomerRepositoryFactory2;
import com.obrelia.clovergo.data.di.CustomerServiceFactory2;
import com.obrelia.clovergo.data.di.EmployeeRepositoryFactory2;
import com.obrelia.clovergo.data.di.EmployeeServiceFactory2;
import com.obrelia.clovergo.data.di.InterceptorsFactory;
import com.obrelia.clovergo.data.di.MerchantRepositoryFactory;
import com.obrelia.clovergo.data.di.MerchantServiceFactory;
import com.obrelia.clovergo.data.di.MigrationFactory;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.data.di.OkHttpClientBuilderFactory;
import com.obrelia.clovergo.data.di.OkHttpClientFactory;
import com.obrelia.clovergo.data.di.OrderRepositoryFactory2;
import com.obrelia.clovergo.data.di.OrderServiceFactory2;
import com.obrelia.clovergo.data.di.RealmConfigurationFactory;
import com.obrelia.clovergo.data.di.RepositoryModule;
import com.obrelia.clovergo.data.di.ServicesModule;
import com.obrelia.clovergo.data.di.SharedPreferencesFactory;
import com.obrelia.clovergo.data.di.SslSocketFactoryFactory;
import com.obrelia.clovergo.data.di.TransactionRepositoryFactory2;
import com.obrelia.clovergo.data.di.TransactionServiceFactory2;
import com.obrelia.clovergo.data.di.TrustManagerFactoryFactory;
import com.obrelia.clovergo.data.net.services.ApplicationService;
import com.obrelia.clovergo.data.net.services.AuthenticationService;
import com.obrelia.clovergo.data.net.services.CardReaderService;
import com.obrelia.clovergo.data.net.services.CustomerService;
import com.obrelia.clovergo.data.net.services.EmployeeService;
import com.obrelia.clovergo.data.net.services.MerchantService;
import com.obrelia.clovergo.data.net.services.OrderService;
import com.obrelia.clovergo.data.net.services.TransactionService;
import com.obrelia.clovergo.data.cardreader.ApplicationDataSource;
import com.obrelia.clovergo.data.cardreader.ApplicationDataSourceFactory;
import com.obrelia.clovergo.data.cardreader.AuthenticationRepositoryImplFactory;
import com.obrelia.clovergo.data.cardreader.AuthenticationRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CachedMerchantRepository;
import com.obrelia.clovergo.data.cardreader.CachedMerchantRepositoryFactory;
import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImplFactory;
import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImplFactory;
import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImplFactory;
import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.OrderDataSource;
import com.obrelia.clovergo.data.cardreader.OrderDataSourceFactory;
import com.obrelia.clovergo.data.cardreader.TransactionDataSource;
import com.obrelia.clovergo.data.cardreader.TransactionDataSourceFactory;
import com.obrelia.clovergo.data.employeemerchant.ApplicationLocalSource;
import com.obrelia.clovergo.data.employeemerchant.ApplicationLocalSourceFactory;
import com.obrelia.clovergo.data.employeemerchant.AuthenticationLocalSource;
import com.obrelia.clovergo.data.employeemerchant.AuthenticationLocalSourceFactory;
import com.obrelia.clovergo.data.employeemerchant.CardReaderLocalSource;
import com.obrelia.clovergo.data.employeemerchant.CardReaderLocalSourceFactory;
import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepository;
import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepositoryFactory;
import com.obrelia.clovergo.data.employeemerchant.MerchantStore;
import com.obrelia.clovergo.data.employeemerchant.MerchantStoreFactory;
import com.obrelia.clovergo.data.migration.VersionTwoMigration;
import com.obrelia.clovergo.data.order.ApplicationRemoteSource;
import com.obrelia.clovergo.data.order.ApplicationMapper;
import com.obrelia.clovergo.data.order.AuthenticationRemoteSource;
import com.obrelia.clovergo.data.order.AuthenticationRemoteSourceFactory;
import com.obrelia.clovergo.data.order.CardReaderRemoteSource;
import com.obrelia.clovergo.data.order.CardReaderRemoteSourceFactory;
import com.obrelia.clovergo.data.order.CustomerLocalMapper;
import com.obrelia.clovergo.data.order.CustomerRemoteSource;
import com.obrelia.clovergo.data.order.EmployeeLocalMapper;
import com.obrelia.clovergo.data.order.EmployeeRemoteSource;
import com.obrelia.clovergo.data.order.MerchantApi;
import com.obrelia.clovergo.data.order.MerchantRemoteSourceFactory;
import com.obrelia.clovergo.data.order.OrderLocalStore;
import com.obrelia.clovergo.data.order.OrderRepository2;
import com.obrelia.clovergo.data.order.TransactionLocalMapper;
import com.obrelia.clovergo.data.order.TransactionRepository2;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.data.utils.PersistentCacheFactory;
import com.obrelia.clovergo.data.utils.PreferenceUtil;
import com.obrelia.clovergo.data.utils.PreferenceUtilFactory;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.repository.CustomerRepository;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;
import com.obrelia.clovergo.domain.repository.MerchantRepository;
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

public final class DaggerDataComponent implements DataComponent {
  /**
   * Each provider field is assigned once, in initialize, and is then only read by the accessor
   * methods.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<PreferenceUtil> preferenceUtilProvider;

  /**
   * Holds the VersionTwoMigration from MigrationFactory; realmConfigurationProvider is its only
   * consumer here.
   */
  private Provider<VersionTwoMigration> appSettingsProvider;

  private Provider<RealmConfiguration> realmConfigurationProvider;

  /**
   * Backed by realmConfigurationProvider, so the first request for the cache also needs the
   * migration and the Realm configuration.
   */
  private Provider<PersistentCache> cacheUtilProvider;

  private Provider<List<Interceptor>> interceptorsProvider;

  private Provider<CertificatePinner> certificatePinnerProvider;

  private Provider<OkHttpClient.Builder> okHttpBuilderProvider;

  private Provider<List<ConnectionSpec>> connectionSpecsProvider;

  /**
   * Read by both the SSL socket factory and the OkHttpClient factory; because it is
   * DoubleCheck-wrapped, both receive the same TrustManagerFactory instance.
   */
  private Provider<TrustManagerFactory> trustManagerProvider;

  private Provider<SSLSocketFactory> sslSocketFactoryProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private Provider<Converter.Factory> converterFactoryProvider;

  /**
   * Yields the single ApiClient that each of the eight service providers is built from, so all
   * services share one OkHttpClient, call adapter and converter.
   */
  private Provider<ApiClient> retrofitProvider;

  private Provider<AuthenticationService> authenticationServiceProvider;

  private Provider<AuthenticationRemoteSource> authenticationRemoteSourceProvider;

  private Provider<AuthenticationLocalSource> authenticationLocalSourceProvider;

  private Provider<AuthenticationRepositoryImpl> authenticationSourceProvider;

  private Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private Provider<CustomerService> customerServiceProvider;

  private Provider<CustomerRemoteSource> customerRemoteSourceProvider;

  private Provider<CustomerRepositoryImpl> customerSourceProvider;

  private Provider<CustomerRepository> customerRepositoryProvider;

  private Provider<MerchantService> merchantServiceProvider;

  private Provider<MerchantApi> merchantRemoteSourceProvider;

  private Provider<MerchantStore> merchantLocalSourceProvider;

  private Provider<CachedMerchantRepository> merchantSourceProvider;

  private Provider<MerchantRepository> merchantRepositoryProvider;

  private Provider<TransactionService> transactionServiceProvider;

  private Provider<TransactionRepository2> transactionRemoteSourceProvider;

  private Provider<TransactionDataSource> transactionSourceProvider;

  private Provider<TransactionRepository> transactionRepositoryProvider;

  private Provider<EmployeeService> employeeServiceProvider;

  private Provider<EmployeeRemoteSource> employeeRemoteSourceProvider;

  /**
   * Unlike every other field, this one is assigned a bare factory rather than a DoubleCheck
   * wrapper.
   */
  private Provider<EmployeeMerchantRepository> employeeLocalSourceProvider;

  private Provider<EmployeeRepositoryImpl> employeeSourceProvider;

  private Provider<EmployeeRepository> employeeRepositoryProvider;

  private Provider<ApplicationService> applicationServiceProvider;

  private Provider<ApplicationRemoteSource> applicationRemoteSourceProvider;

  private Provider<ApplicationLocalSource> applicationLocalSourceProvider;

  private Provider<ApplicationDataSource> applicationSourceProvider;

  private Provider<ApplicationRepository> applicationRepositoryProvider;

  /**
   * Comes from ReaderModule alone and is consumed only by cardReaderSourceProvider.
   */
  private Provider<CardReader> cardReaderProvider;

  private Provider<CardReaderService> cardReaderServiceProvider;

  private Provider<CardReaderRemoteSource> cardReaderRemoteSourceProvider;

  private Provider<CardReaderLocalSource> cardReaderLocalSourceProvider;

  private Provider<CardReaderRepositoryImpl> cardReaderSourceProvider;

  private Provider<CardReaderRepository> cardReaderRepositoryProvider;

  private Provider<OrderService> orderServiceProvider;

  private Provider<OrderRepository2> orderRemoteSourceProvider;

  private Provider<OrderDataSource> orderSourceProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Private so that a component can only come from Builder.build, which has already checked or
   * defaulted every module that initialize reads.
   */
  private DaggerDataComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts an empty Builder; appModule, networkModule and readerModule must be set on it before
   * build succeeds.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * DoubleCheck.provider only wraps the provider it is given and does not call get, so this method
   * wires providers together rather than creating SharedPreferences, Realm or network objects.
   * Each create call receives whatever provider object its argument fields hold at that moment, so
   * every line must stay below the lines that assign its dependencies; moving the retrofitProvider
   * line below the service lines, for example, would pass those service factories a null field
   * value.
   */
  private void initialize(final Builder builder) {
    // SharedPreferences come from appModule and feed only PreferenceUtil.
    sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(builder.appModule));

    preferenceUtilProvider = DoubleCheck.provider(PreferenceUtilFactory.create(sharedPreferencesProvider));

    appSettingsProvider = DoubleCheck.provider(MigrationFactory.create(builder.appModule));

    // The Realm configuration takes the migration object, and this same configuration is handed to
    // every local source below.
    realmConfigurationProvider = DoubleCheck.provider(RealmConfigurationFactory.create(builder.appModule, appSettingsProvider));

    cacheUtilProvider = DoubleCheck.provider(PersistentCacheFactory.create(realmConfigurationProvider));

    // The network chain starts here: the interceptors and the certificate pinner go into the
    // OkHttpClient.Builder, the trust manager goes into the SSL socket factory, and all of these
    // go into the final OkHttpClient.
    interceptorsProvider = DoubleCheck.provider(InterceptorsFactory.create(builder.networkModule));

    certificatePinnerProvider = DoubleCheck.provider(CertificatePinnerFactory.create(builder.networkModule));

    okHttpBuilderProvider = DoubleCheck.provider(OkHttpClientBuilderFactory.create(builder.networkModule, interceptorsProvider, certificatePinnerProvider));

    connectionSpecsProvider = DoubleCheck.provider(ConnectionSpecsFactory.create(builder.networkModule));

    trustManagerProvider = DoubleCheck.provider(TrustManagerFactoryFactory.create(builder.networkModule));

    sslSocketFactoryProvider = DoubleCheck.provider(SslSocketFactoryFactory.create(builder.networkModule, trustManagerProvider));

    // Takes four earlier providers, so the builder, connection specs, trust manager and socket
    // factory lines must all stay above it.
    okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(builder.networkModule, okHttpBuilderProvider, connectionSpecsProvider, trustManagerProvider, sslSocketFactoryProvider));

    callAdapterFactoryProvider = DoubleCheck.provider(CallAdapterFactoryFactory.create(builder.networkModule));

    converterFactoryProvider = DoubleCheck.provider(ConverterFactoryFactory.create(builder.networkModule));

    // Combines the client with the call adapter and converter factories into the ApiClient that
    // all services share.
    retrofitProvider = DoubleCheck.provider(ApiServiceFactory.create(builder.networkModule, okHttpClientProvider, callAdapterFactoryProvider, converterFactoryProvider));

    // Each feature below repeats one pattern: a service from serviceModule and the ApiClient, a
    // remote source over that service, an optional local source over the Realm configuration, a
    // data source over both, and the domain repository from repositoryModule over the data source.
    this.authenticationServiceProvider = DoubleCheck.provider(AuthenticationServiceFactory.create(builder.serviceModule, retrofitProvider));

    authenticationRemoteSourceProvider = DoubleCheck.provider(AuthenticationRemoteSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, authenticationServiceProvider));

    authenticationLocalSourceProvider = DoubleCheck.provider(AuthenticationLocalSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, realmConfigurationProvider));

    // The authentication source combines remote and local sources; customer, transaction and order
    // below have no local source and take only the remote one.
    authenticationSourceProvider = DoubleCheck.provider(AuthenticationRepositoryImplFactory.create(cacheUtilProvider, preferenceUtilProvider, authenticationRemoteSourceProvider, authenticationLocalSourceProvider));

    authenticationRepositoryProvider = DoubleCheck.provider(AuthenticationRepositoryFactory.create(builder.repositoryModule, authenticationSourceProvider));

    customerServiceProvider = DoubleCheck.provider(CustomerServiceFactory2.create(builder.serviceModule, retrofitProvider));

    // Built by CustomerLocalMapper.create from the cache, the preferences and the customer
    // service, and stored as the CustomerRemoteSource.
    customerRemoteSourceProvider = DoubleCheck.provider(CustomerLocalMapper.create(cacheUtilProvider, preferenceUtilProvider, customerServiceProvider));

    customerSourceProvider = DoubleCheck.provider(CustomerRepositoryImplFactory.create(cacheUtilProvider, preferenceUtilProvider, customerRemoteSourceProvider));

    customerRepositoryProvider = DoubleCheck.provider(CustomerRepositoryFactory2.create(builder.repositoryModule, customerSourceProvider));

    merchantServiceProvider = DoubleCheck.provider(MerchantServiceFactory.create(builder.serviceModule, retrofitProvider));

    merchantRemoteSourceProvider = DoubleCheck.provider(MerchantRemoteSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, merchantServiceProvider));

    merchantLocalSourceProvider = DoubleCheck.provider(MerchantStoreFactory.create(cacheUtilProvider, preferenceUtilProvider, realmConfigurationProvider));

    // The merchant source takes both the remote MerchantApi and the local MerchantStore, alongside
    // the shared cache and preferences.
    merchantSourceProvider = DoubleCheck.provider(CachedMerchantRepositoryFactory.create(cacheUtilProvider, preferenceUtilProvider, merchantRemoteSourceProvider, merchantLocalSourceProvider));

    merchantRepositoryProvider = DoubleCheck.provider(MerchantRepositoryFactory.create(builder.repositoryModule, merchantSourceProvider));

    transactionServiceProvider = DoubleCheck.provider(TransactionServiceFactory2.create(builder.serviceModule, retrofitProvider));

    // Built by TransactionLocalMapper.create over the transaction service; it is the only input
    // besides the shared helpers for the transaction data source below.
    transactionRemoteSourceProvider = DoubleCheck.provider(TransactionLocalMapper.create(cacheUtilProvider, preferenceUtilProvider, transactionServiceProvider));

    transactionSourceProvider = DoubleCheck.provider(TransactionDataSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, transactionRemoteSourceProvider));

    transactionRepositoryProvider = DoubleCheck.provider(TransactionRepositoryFactory2.create(builder.repositoryModule, transactionSourceProvider));

    employeeServiceProvider = DoubleCheck.provider(EmployeeServiceFactory2.create(builder.serviceModule, retrofitProvider));

    employeeRemoteSourceProvider = DoubleCheck.provider(EmployeeLocalMapper.create(cacheUtilProvider, preferenceUtilProvider, employeeServiceProvider));

    // Unscoped: a new local source is created on every request.
    employeeLocalSourceProvider = EmployeeMerchantRepositoryFactory.create(cacheUtilProvider, preferenceUtilProvider, realmConfigurationProvider);

    // This provider is DoubleCheck-wrapped even though its local source input is not, so one
    // EmployeeRepositoryImpl is kept and every later get returns that same object.
    employeeSourceProvider = DoubleCheck.provider(EmployeeRepositoryImplFactory.create(cacheUtilProvider, preferenceUtilProvider, employeeRemoteSourceProvider, employeeLocalSourceProvider));

    employeeRepositoryProvider = DoubleCheck.provider(EmployeeRepositoryFactory2.create(builder.repositoryModule, employeeSourceProvider));

    applicationServiceProvider = DoubleCheck.provider(ApplicationServiceFactory2.create(builder.serviceModule, retrofitProvider));

    applicationRemoteSourceProvider = DoubleCheck.provider(ApplicationMapper.create(cacheUtilProvider, preferenceUtilProvider, applicationServiceProvider));

    applicationLocalSourceProvider = DoubleCheck.provider(ApplicationLocalSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, realmConfigurationProvider));

    applicationSourceProvider = DoubleCheck.provider(ApplicationDataSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, applicationRemoteSourceProvider, applicationLocalSourceProvider));

    applicationRepositoryProvider = DoubleCheck.provider(ApplicationRepositoryFactory.create(builder.repositoryModule, applicationSourceProvider));

    // The card reader comes from readerModule alone; no network or storage provider feeds it.
    cardReaderProvider = DoubleCheck.provider(ReaderModule_ProvidesCardReaderFactory.create(builder.readerModule));

    cardReaderServiceProvider = DoubleCheck.provider(CardReaderServiceFactory2.create(builder.serviceModule, retrofitProvider));

    cardReaderRemoteSourceProvider = DoubleCheck.provider(CardReaderRemoteSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, cardReaderServiceProvider));

    cardReaderLocalSourceProvider = DoubleCheck.provider(CardReaderLocalSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, realmConfigurationProvider));

    // The only data source with five inputs: besides the shared helpers and the remote and local
    // sources, it also takes the CardReader from readerModule.
    cardReaderSourceProvider = DoubleCheck.provider(CardReaderRepositoryImplFactory.create(cacheUtilProvider, preferenceUtilProvider, cardReaderProvider, cardReaderRemoteSourceProvider, cardReaderLocalSourceProvider));

    cardReaderRepositoryProvider = DoubleCheck.provider(CardReaderRepositoryFactory2.create(builder.repositoryModule, cardReaderSourceProvider));

    orderServiceProvider = DoubleCheck.provider(OrderServiceFactory2.create(builder.serviceModule, retrofitProvider));

    // Built by OrderLocalStore.create over the order service and stored as the order remote
    // source.
    orderRemoteSourceProvider = DoubleCheck.provider(OrderLocalStore.create(cacheUtilProvider, preferenceUtilProvider, orderServiceProvider));

    orderSourceProvider = DoubleCheck.provider(OrderDataSourceFactory.create(cacheUtilProvider, preferenceUtilProvider, orderRemoteSourceProvider));

    orderRepositoryProvider = DoubleCheck.provider(OrderRepositoryFactory2.create(builder.repositoryModule, orderSourceProvider));
  }

  /**
   * Each accessor returns the DoubleCheck-cached object, so repeated calls hand back the same
   * instance. Only the first call builds it, along with whatever it depends on that does not exist
   * yet; for orderRepository() that chain runs through the order source, its remote source, the
   * order service, the ApiClient and the OkHttp objects, plus the cache with its Realm
   * configuration and the preference helper.
   */
  @Override
  public PreferenceUtil preferenceUtil() {
    return preferenceUtilProvider.get();
  }

  @Override
  public PersistentCache cacheUtil() {
    return cacheUtilProvider.get();
  }

  @Override
  public AuthenticationRepository authenticationRepository() {
    return authenticationRepositoryProvider.get();
  }

  @Override
  public CustomerRepository customerRepository() {
    return customerRepositoryProvider.get();
  }

  @Override
  public MerchantRepository merchantRepository() {
    return merchantRepositoryProvider.get();
  }

  @Override
  public TransactionRepository transactionRepository() {
    return transactionRepositoryProvider.get();
  }

  @Override
  public EmployeeRepository employeeRepository() {
    return employeeRepositoryProvider.get();
  }

  @Override
  public ApplicationRepository applicationRepository() {
    return applicationRepositoryProvider.get();
  }

  @Override
  public CardReaderRepository cardReaderRepository() {
    // Unlike the other repositories, this chain also reaches the CardReader supplied by
    // readerModule.
    return cardReaderRepositoryProvider.get();
  }

  @Override
  public OrderRepository orderRepository() {
    return orderRepositoryProvider.get();
  }

  /**
   * Collects the five modules; each setter rejects null and returns the builder so calls can be
   * chained.
   */
  public static final class Builder {
    private NetworkModule networkModule;

    private ServicesModule serviceModule;

    private AppModule appModule;

    private RepositoryModule repositoryModule;

    private ReaderModule readerModule;

    private Builder() {
    }

    /**
     * Checks the modules in a fixed order: appModule, networkModule, then readerModule, filling
     * serviceModule and repositoryModule with fresh default instances when they are unset. Because
     * the defaults are assigned before the readerModule check, a builder with only the app and
     * network modules set fails with the ReaderModule message but keeps the default service and
     * repository modules; setting readerModule and calling build again then succeeds.
     */
    public DataComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServicesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (readerModule == null) {
        throw new IllegalStateException(ReaderModule.class.getCanonicalName() + " must be set");
      }
      // initialize reads the builder's module fields once, so later setter calls do not affect
      // this component, and each build call makes a new component with its own separate set of
      // cached instances.
      return new DaggerDataComponent(this);
    }

    public Builder setNetworkModule(NetworkModule networkModule) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null module fails at the
      // setter rather than at build.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder setServiceModule(ServicesModule serviceModule) {
      // Optional; overrides the default ServicesModule that build would otherwise create.
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder setAppModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setRepositoryModule(RepositoryModule repositoryModule) {
      // Optional; overrides the default RepositoryModule that build would otherwise create.
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder setReaderModule(ReaderModule readerModule) {
      // Required; build throws without it, even though only the card reader chain uses this
      // module.
      this.readerModule = Preconditions.checkNotNull(readerModule);
      return this;
    }
  }
}
