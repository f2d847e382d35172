package com.obrelia.clovergo.data.jobs;

import android.content.Context;
import android.provider.Settings;

import com.obrelia.clovergo.data.DaggerDataComponent;
import com.obrelia.clovergo.data.DataComponent;
import com.obrelia.clovergo.data.SDKDataComponent;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.data.model.SDKApplicationData;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.usecase.ActivateEmployee;
import com.obrelia.clovergo.domain.usecase.AuthenticateEmployee;
import com.obrelia.clovergo.domain.usecase.GetSDKMerchantsInfo;
import com.obrelia.clovergo.reader.module.ReaderModule;
import com.obrelia.stubs.api.PaymentApiServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs jobs as their callers run them: the API stand-in on 127.0.0.1, both components built as
 * their starts build them, the Realm and card reader stand-ins under them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    protected static final String API_KEY = "job-test-api-key";
    protected static final String SECRET = "job-test-secret";
    protected static final String MERCHANT_ID = "MERCHANT01";
    protected static final String EMPLOYEE_ID = "EMPLOYEE01";
    protected static final String EMAIL = "owner@example.com";
    protected static final String PASSWORD = "password1";
    protected static final String PIN = "1234";
    /** The SDK sends its device id as the access token (SDKApplicationData's argument order). */
    protected static final String ACCESS_TOKEN = "sdk-access-token";

    protected Context context;
    protected PaymentApiServer server;
    /** The SDK component, built by a subclass of SDKApplicationData. */
    protected SDKDataComponent sdk;
    /** The full component, built as ApplicationData builds it. */
    protected DataComponent full;

    static class SdkStart extends SDKApplicationData {
        SdkStart(Context context, String baseUrl) {
            super(baseUrl, baseUrl, context, baseUrl, API_KEY, SECRET, ACCESS_TOKEN, "job-tests", true);
        }

        SDKDataComponent component() {
            return dataComponent;
        }
    }

    @Before
    public void startServerAndComponents() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // A device has an Android ID; AppModule derives the local store's key from it.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        server = new PaymentApiServer(API_KEY, SECRET).start();
        server.addMerchant(MERCHANT_ID, "Corner Shop", 4);
        server.addEmployee(EMPLOYEE_ID, "Olive Owner", EMAIL, PASSWORD, PIN, MERCHANT_ID, "OWNER");
        server.addAccessToken(ACCESS_TOKEN, EMPLOYEE_ID, MERCHANT_ID);

        // The SDK component trusts the platform store; the full one the caPemqa preference.
        File trustStore = server.writeTrustStore(File.createTempFile("api", ".p12"));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PaymentApiServer.TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        context.getSharedPreferences("com.obrelia.clover.cgo.cert_preferences", Context.MODE_PRIVATE)
                .edit().putString("caPemqa", server.caCertificatePem()).commit();

        sdk = new SdkStart(context, server.baseUrl()).component();
        full = DaggerDataComponent.builder().setReaderModule(new ReaderModule(context))
                .setNetworkModule(new NetworkModule(context, server.baseUrl(), API_KEY, SECRET, "job-tests", "1.0"))
                .setAppModule(new AppModule(context)).build();
    }

    @After
    public void stopServer() throws Exception {
        server.close();
    }

    /** Activates the seeded employee on the full component and signs it in with its PIN. */
    protected EmployeeMerchant signIn() {
        new ActivateEmployee(full.authenticationRepository())
                .getObservable(EMAIL, PASSWORD, "device-1", "serial-1").blockingLast();
        return new AuthenticateEmployee(full.authenticationRepository())
                .getObservable(PIN, false, null, null).blockingFirst();
    }

    /** Signs the SDK caller in with its access token, caching the employee and merchant. */
    protected EmployeeMerchant sdkSignIn() {
        return new GetSDKMerchantsInfo(sdk.employeeRepository()).getCachedObservable().blockingFirst();
    }
}
