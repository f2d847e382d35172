/*
 * Builds each data component the way its entry point does, then checks every exposed repository
 * through assertJoined in three steps. First it checks the exact runtime class. Next it uses
 * reflection to find a non-null field for each listed source type. Last it checks that the
 * repository reads back what was stored in the component's own PersistentCache. The SDK test
 * covers six repositories, and the full test adds authentication and merchant for eight. A failure
 * message names the implementation and the missing source, so a changed binding shows which link
 * is gone.
 */
package com.obrelia.clovergo.data;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.provider.Settings;

import com.obrelia.clovergo.data.cardreader.ApplicationDataSource;
import com.obrelia.clovergo.data.cardreader.AuthenticationRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CachedMerchantRepository;
import com.obrelia.clovergo.data.cardreader.CardReaderRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.CustomerRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.EmployeeRepositoryImpl;
import com.obrelia.clovergo.data.cardreader.OrderDataSource;
import com.obrelia.clovergo.data.cardreader.TransactionDataSource;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.data.employeemerchant.ApplicationLocalSource;
import com.obrelia.clovergo.data.employeemerchant.AuthenticationLocalSource;
import com.obrelia.clovergo.data.employeemerchant.CardReaderLocalSource;
import com.obrelia.clovergo.data.employeemerchant.EmployeeMerchantRepository;
import com.obrelia.clovergo.data.employeemerchant.MerchantStore;
import com.obrelia.clovergo.data.model.SDKApplicationData;
import com.obrelia.clovergo.data.order.ApplicationRemoteSource;
import com.obrelia.clovergo.data.order.AuthenticationRemoteSource;
import com.obrelia.clovergo.data.order.CardReaderRemoteSource;
import com.obrelia.clovergo.data.order.CustomerRemoteSource;
import com.obrelia.clovergo.data.order.EmployeeRemoteSource;
import com.obrelia.clovergo.data.order.MerchantApi;
import com.obrelia.clovergo.data.order.OrderRepository2;
import com.obrelia.clovergo.data.order.TransactionRepository2;
import com.obrelia.clovergo.data.utils.PersistentCache;
import com.obrelia.clovergo.domain.repository.Repository;
import com.obrelia.clovergo.reader.module.ReaderModule;
import com.obrelia.clovergo.reader.reader.CardReader;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Builds both components as their starts build them, and checks that each repository they expose
 * is the data layer's own class, joined to its sources and to the component's cache.
 */
@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    /**
     * Every address argument of both components gets this one URL.
     */
    private static final String BASE_URL = "https://127.0.0.1/";

    /**
     * A caller of the SDK subclasses its start to reach the component.
     */
    static class SdkStart extends SDKApplicationData {
        /**
         * Passes BASE_URL for each of the three URL arguments, and fixed strings for the token,
         * device and app values, which these tests never read back.
         */
        SdkStart(Context context) {
            super(BASE_URL, BASE_URL, context, BASE_URL, "token-type", "access-token", "device-id",
                    "app-id", true);
        }

        /**
         * Returns the inherited dataComponent field, which the superclass constructor must already
         * have set, or the first call on it fails.
         */
        SDKDataComponent component() {
            return dataComponent;
        }
    }

    /**
     * Runs before each test, so the ID exists before either component's AppModule is constructed.
     */
    @Before
    public void setUp() {
        // A device always has an Android ID, from which AppModule derives the store's key.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @Test
    public void sdkComponentJoinsEachRepositoryToItsSources() throws Exception {
        SDKDataComponent component = new SdkStart(RuntimeEnvironment.getApplication()).component();
        // All repositories checked below must share this cache, because assertJoined stores into
        // it and reads back through each repository.
        PersistentCache cache = component.cacheUtil();

        assertJoined(cache, component.customerRepository(), CustomerRepositoryImpl.class,
                CustomerRemoteSource.class);
        assertJoined(cache, component.transactionRepository(), TransactionDataSource.class,
                TransactionRepository2.class);
        assertJoined(cache, component.employeeRepository(), EmployeeRepositoryImpl.class,
                EmployeeRemoteSource.class, EmployeeMerchantRepository.class);
        assertJoined(cache, component.applicationRepository(), ApplicationDataSource.class,
                ApplicationRemoteSource.class, ApplicationLocalSource.class);
        // Here the card reader repository needs three sources, the CardReader itself as well as
        // the remote and local stores.
        assertJoined(cache, component.cardReaderRepository(), CardReaderRepositoryImpl.class,
                CardReader.class, CardReaderRemoteSource.class, CardReaderLocalSource.class);
        assertJoined(cache, component.orderRepository(), OrderDataSource.class,
                OrderRepository2.class);
    }

    @Test
    public void fullComponentJoinsEachRepositoryToItsSources() throws Exception {
        // All three modules are built on the one application context.
        Context context = RuntimeEnvironment.getApplication();
        // As ApplicationData builds it, with the API key and secret its caller hands over.
        DataComponent component = DaggerDataComponent.builder().setReaderModule(new ReaderModule(context))
                .setNetworkModule(new NetworkModule(context, BASE_URL, "api-key", "api-secret",
                        "domain-header", "token-endpoint"))
                .setAppModule(new AppModule(context)).build();
        PersistentCache cache = component.cacheUtil();

        // The authentication and merchant repositories are checked only here, on top of the six
        // that the SDK test also covers.
        assertJoined(cache, component.authenticationRepository(), AuthenticationRepositoryImpl.class,
                AuthenticationRemoteSource.class, AuthenticationLocalSource.class);
        assertJoined(cache, component.customerRepository(), CustomerRepositoryImpl.class,
                CustomerRemoteSource.class);
        assertJoined(cache, component.merchantRepository(), CachedMerchantRepository.class,
                MerchantApi.class, MerchantStore.class);
        assertJoined(cache, component.transactionRepository(), TransactionDataSource.class,
                TransactionRepository2.class);
        assertJoined(cache, component.employeeRepository(), EmployeeRepositoryImpl.class,
                EmployeeRemoteSource.class, EmployeeMerchantRepository.class);
        assertJoined(cache, component.applicationRepository(), ApplicationDataSource.class,
                ApplicationRemoteSource.class, ApplicationLocalSource.class);
        assertJoined(cache, component.cardReaderRepository(), CardReaderRepositoryImpl.class,
                CardReader.class, CardReaderRemoteSource.class, CardReaderLocalSource.class);
        assertJoined(cache, component.orderRepository(), OrderDataSource.class,
                OrderRepository2.class);
    }

    /**
     * The repository is of the given class, holds a value of each source type, and reads the
     * component's cache.
     */
    private static void assertJoined(PersistentCache cache, Repository repository,
                                     Class<?> implementation, Class<?>... sources) throws Exception {
        // assertSame on the class rejects subclasses and wrappers, so the binding must name
        // exactly this implementation.
        assertSame(implementation, repository.getClass());
        for (Class<?> source : sources) {
            // A null result means either that no declared field has a matching type or that the
            // field was left null, and both fail with a message naming the two classes.
            assertNotNull(implementation.getSimpleName() + " has no " + source.getSimpleName(),
                    sourceOf(repository, source));
        }
        // Every call reuses the key "joined" and overwrites the last value, so a fresh object per
        // call rules out a match with a leftover value.
        Object value = new Object();
        cache.storeInCache("joined", value);
        // Getting the same instance back shows that the repository reads what this very cache
        // holds.
        assertSame(value, repository.retrieveFromCache("joined"));
    }

    /**
     * Scans only the fields declared on the repository's own class, not inherited ones. It returns
     * the first field whose declared type is the given type or a subtype of it, so if two such
     * fields exist, the later one is never checked.
     */
    private static Object sourceOf(Object repository, Class<?> type) throws IllegalAccessException {
        for (Field field : repository.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                // Needed because the source fields may be private.
                field.setAccessible(true);
                return field.get(repository);
            }
        }
        // If no field matches, the method returns null, which assertJoined reports as a missing
        // source.
        return null;
    }
}
