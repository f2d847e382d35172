/*
 * Checks that each remote source turns a failed HTTP call into the expected domain error. Every
 * test queues one canned response on a local MockWebServer. It builds a source whose service
 * points at that server, makes one call and inspects the failure it ends with. Sources are
 * assembled through their injector or factory with a real PreferenceUtil, so a test can also check
 * what a failed call wrote to preferences.
 */
package com.obrelia.clovergo.data.order;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.obrelia.clovergo.data.net.services.AuthenticationService;
import com.obrelia.clovergo.data.net.services.MerchantService;
import com.obrelia.clovergo.data.net.services.TransactionService;
import com.obrelia.clovergo.data.network.ApiClient;
import com.obrelia.clovergo.data.utils.PreferenceUtil;
import com.obrelia.clovergo.data.utils.PreferenceUtilFactory;
import com.obrelia.clovergo.domain.model.EmployeeLoginError;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.model.TransactionError;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * The remote sources turn a failed call's body into the domain error the jobs hand back. Each
 * source is built by its own factory or injector, over a server that answers with the body given.
 */
@RunWith(RobolectricTestRunner.class)
public class ErrorMappingTest {

    /**
     * JUnit creates a new test instance for every test method, so each test gets its own server
     * and its own response queue.
     */
    private final MockWebServer server = new MockWebServer();
    /**
     * Built in setUp over Robolectric SharedPreferences named "errors" and handed to every source,
     * so a test can read back what a source stored, as the activation test does with Device_ID.
     */
    private PreferenceUtil preferenceUtil;

    @Before
    public void setUp() throws Exception {
        // Started before any source is built, because service() takes its base URL from this
        // server.
        server.start();
        preferenceUtil = new PreferenceUtilFactory(() -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("errors", Context.MODE_PRIVATE)).get();
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test to release the server's port and threads.
        server.shutdown();
    }

    /**
     * Each call builds a new ApiClient and OkHttpClient with Jackson conversion and RxJava 2
     * adapting, rooted at the server's /api/ path, so every service request receives the queued
     * response.
     */
    private <T> T service(Class<T> type) {
        return new ApiClient(new OkHttpClient(), RxJava2CallAdapterFactory.create(),
                JacksonConverterFactory.create(), server.url("/api/").toString()).createService(type);
    }

    /**
     * Each test queues exactly one response, which is used by the single call that test makes.
     */
    private void answer(int status, String body) {
        server.enqueue(new MockResponse().setResponseCode(status).setBody(body));
    }

    /**
     * Waits up to ten seconds for the stream to end and returns its first error; if it ended
     * without one, get(0) throws and the test fails.
     */
    private static Throwable error(Observable<?> observable) {
        TestObserver<?> observer = observable.test();
        observer.awaitTerminalEvent(10, TimeUnit.SECONDS);
        return observer.errors().get(0);
    }

    /**
     * The source is filled through its members injector, not a constructor; the second and third
     * providers supply the shared preferences and a service bound to the mock server.
     */
    private MerchantApi merchantApi() {
        MerchantApi merchantApi = new MerchantApi();
        MerchantRepositoryMembersInjector.create(() -> null, () -> preferenceUtil,
                () -> service(MerchantService.class)).injectMembers(merchantApi);
        return merchantApi;
    }

    private TransactionRepository2 transactions() {
        TransactionRepository2 transactions = new TransactionRepository2();
        TransactionMembersInjector.create(() -> null, () -> preferenceUtil,
                () -> service(TransactionService.class)).injectMembers(transactions);
        return transactions;
    }

    private AuthenticationRemoteSource authentication() {
        return new AuthenticationRemoteSourceFactory(() -> null, () -> preferenceUtil,
                () -> service(AuthenticationService.class)).get();
    }

    @Test
    public void errorBodyGivesTheServerCodeAndMessage() {
        answer(401, "{\"code\":\"invalid_session\",\"message\":\"Please login\",\"status\":401}");

        // A JSON body carrying code and message is expected to become a domain Error with exactly
        // those two values.
        Error error = (Error) error(merchantApi().getTaxes("EMP", "MERCHANT1", "SES"));

        assertEquals("invalid_session", error.getCode());
        assertEquals("Please login", error.getMessage());
    }

    @Test
    public void bodyThatDoesNotParseGivesUnknownError() {
        // An HTML body cannot be read as the JSON error shape, which exercises the fallback path.
        answer(502, "<html>Bad gateway</html>");

        Error error = (Error) error(merchantApi().getTaxes("EMP", "MERCHANT1", "SES"));

        // The fallback message is the HTTP exception text, built from status 502 and the reason
        // phrase the mock server sends for 5xx codes.
        assertEquals("unknown_error", error.getCode());
        assertEquals("HTTP 502 Server Error", error.getMessage());
    }

    @Test
    public void declinedPaymentCarriesInnerMessageAndClientData() {
        // Here message is a nested object, so the error takes its inner message, and each
        // clientData key maps to a getter, e.g. AuthorizationResponseCode "05" to
        // getAuthResponseCode().
        answer(402, "{\"code\":\"declined\",\"message\":{\"message\":\"Card declined\",\"gatewayResult\":\"05\","
                + "\"clientData\":{\"AuthorizationResponseCode\":\"05\",\"IssuerScriptTemplate1\":\"7100\"}}}");

        // The empty order and cash tender only fill the request; the queued 402 answers whatever
        // is sent.
        TransactionError error = (TransactionError) error(transactions()
                .saleTransaction("EMP", "MERCHANT1", "SES", false, new Order(), Tender.cashTender()));

        assertEquals("declined", error.getCode());
        assertEquals("Card declined", error.getMessage());
        assertEquals("05", error.getClientData().getAuthResponseCode());
        assertEquals("7100", error.getClientData().getIssuerScriptTemplate1());
    }

    @Test
    public void failedVoidCarriesPlainMessage() {
        answer(409, "{\"code\":\"invalid_payment_state\",\"message\":\"Payment already voided\"}");

        // blockingGet returns the failure itself here, so the error(...) helper is not needed.
        TransactionError error = (TransactionError) transactions()
                .voidTransaction("EMP", "MERCHANT1", "SES", "ORDER1", "PAY1").blockingGet();

        assertEquals("invalid_payment_state", error.getCode());
        assertEquals("Payment already voided", error.getMessage());
    }

    @Test
    public void failedTipAdjustCarriesServerCode() {
        answer(400, "{\"code\":\"tip_not_adjustable\",\"message\":\"Tip cannot be changed\"}");

        // As with the void call, the failure comes back from blockingGet and is cast to Error.
        Error error = (Error) transactions().addTips("EMP", "MERCHANT1", "SES", "PAY1", 2.5).blockingGet();

        assertEquals("tip_not_adjustable", error.getCode());
    }

    @Test
    public void failedActivationKeepsTheDeviceItReturns() {
        answer(401, "{\"code\":\"invalid_credentials\",\"message\":\"Invalid email or password\","
                + "\"device\":{\"id\":\"DEV42\"}}");

        Error error = (Error) error(authentication().activate("a@b.c", "secret", "Pixel", "SN1", null));

        assertEquals("invalid_credentials", error.getCode());
        // The activation failed, yet the device id from the error body is expected to be saved
        // under Device_ID in the shared preferences.
        assertEquals("DEV42", preferenceUtil.getStringValue("Device_ID"));
    }

    @Test
    public void loginWithPinOfOtherMerchantNamesThatMerchant() {
        answer(401, "{\"code\":\"pin_merchant_mismatch\",\"message\":\"PIN belongs to Shop\","
                + "\"merchant\":{\"id\":\"MERCHANT2\",\"name\":\"Shop\",\"pin_length\":6}}");

        EmployeeLoginError error = (EmployeeLoginError) error(authentication()
                .login("EMP", "MERCHANT1", "a@b.c", "1234", false, null, null, "fixed"));

        assertEquals("pin_merchant_mismatch", error.getCode());
        // The mismatch body names another merchant; its id and its pin_length of 6 are expected to
        // appear on EmployeeLoginError.
        assertEquals("MERCHANT2", error.getMerchantId());
        assertEquals(6, error.getPinLength());
    }
}
