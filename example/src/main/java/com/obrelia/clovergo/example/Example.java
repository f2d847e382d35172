/*
 * Runs the SDK end to end inside a Robolectric host against a local payment API server seeded with
 * one merchant, employee, access token and tax rate. The lighter SDK component does a merchant
 * lookup, a keyed sale, an order read-back and a refund, each result feeding the next by payment
 * or order id. The full Dagger component then activates the employee with email and password and
 * signs in by PIN. Trust for the server's certificate is set up before either component is built,
 * and the server is closed when the try block ends.
 */
package com.obrelia.clovergo.example;

import android.content.Context;
import android.provider.Settings;

import com.obrelia.clovergo.data.DaggerDataComponent;
import com.obrelia.clovergo.data.DataComponent;
import com.obrelia.clovergo.data.SDKDataComponent;
import com.obrelia.clovergo.data.di.AppModule;
import com.obrelia.clovergo.data.di.NetworkModule;
import com.obrelia.clovergo.data.model.SDKApplicationData;
import com.obrelia.clovergo.domain.model.CreditCard;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.RefundSuccess;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.usecase.ActivateEmployee;
import com.obrelia.clovergo.domain.usecase.AuthenticateEmployee;
import com.obrelia.clovergo.domain.usecase.GetOrder;
import com.obrelia.clovergo.domain.usecase.GetSDKMerchantsInfo;
import com.obrelia.clovergo.domain.usecase.RefundTransaction;
import com.obrelia.clovergo.domain.usecase.SaleTransaction;
import com.obrelia.clovergo.reader.module.ReaderModule;
import com.obrelia.stubs.api.PaymentApiServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The SDK's example: does the caller's and the host's part. Robolectric is the Android host; the
 * payment API stand-in serves on 127.0.0.1. Both components are built as their starts build them,
 * then a few jobs run and what each gives back is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    /**
     * Shared by the server and the SDK setup: the server is started with API_KEY and SECRET, and
     * ACCESS_TOKEN is registered on the server for EMP0001 at EXAMPLE01.
     */
    private static final String API_KEY = "example-api-key";
    private static final String SECRET = "example-secret";
    private static final String ACCESS_TOKEN = "example-access-token";

    /** A caller of the SDK subclasses its start to reach the component. */
    static class CallerApplication extends SDKApplicationData {
        /**
         * The same server URL fills every URL argument, so all SDK calls go to the local server.
         */
        CallerApplication(Context context, String baseUrl) {
            // SDKApplicationData hands tokenType and accessToken on as the API key and secret,
            // and deviceId as the access token header.
            super(baseUrl, baseUrl, context, baseUrl, API_KEY, SECRET, ACCESS_TOKEN, "example-app", true);
        }

        /**
         * Exposes the component that SDKApplicationData keeps in dataComponent so the test can
         * reach its repositories.
         */
        SDKDataComponent component() {
            return dataComponent;
        }
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A fixed Android ID is written before any component is built, so anything reading it gets
        // a known value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        try (PaymentApiServer server = new PaymentApiServer(API_KEY, SECRET).start()) {
            // The PIN 2468 and the email and password given here are the ones used for sign-in at
            // the end.
            server.addMerchant("EXAMPLE01", "Example Cafe", 4);
            server.addEmployee("EMP0001", "Ada Example", "ada@example.com", "secret-pass", "2468", "EXAMPLE01", "OWNER");
            server.addAccessToken(ACCESS_TOKEN, "EMP0001", "EXAMPLE01");
            server.addTaxRate("EXAMPLE01", "TAX1", "Sales tax", 8.25, true);
            // Must run before either component is built so both can reach the server over TLS.
            trust(context, server);

            SDKDataComponent sdk = new CallerApplication(context, server.baseUrl()).component();
            // The access token passed in CallerApplication maps to EXAMPLE01 on the server, so
            // this lookup returns that merchant.
            EmployeeMerchant info = new GetSDKMerchantsInfo(sdk.employeeRepository()).getCachedObservable().blockingFirst();
            print("merchant info", info.getMerchant().getId() + " " + info.getMerchant().getName());

            // Same id and 8.25 rate as the tax rate seeded on the server; the order's subtotal is
            // 3.50 × 2 + 2.25 = 9.25 before tax.
            TaxRate tax = new TaxRate("TAX1", "Sales tax", 8.25, true);
            Order order = new Order();
            order.addCustomItem(new Order.CustomItem("Coffee", 3.50, 2, tax));
            order.addCustomItem(new Order.CustomItem("Bagel", 2.25, 1, tax));
            Payment payment = new SaleTransaction(sdk.transactionRepository())
                    .getObservable(order, new CreditCard("4111111111111111", "1230", "123")).blockingFirst();
            print("keyed sale", "payment " + payment.getPaymentId() + " of " + payment.getAmountCharged()
                    + " (tax " + payment.getTaxCharged() + ") on order " + payment.getOrderId());

            // Reads the order back by the id the sale payment carries, to show the sale left a
            // stored order with its payment.
            Order readBack = new GetOrder(sdk.orderRepository()).getObservable(payment.getOrderId()).blockingFirst();
            print("order read back", readBack.getId() + ", status " + readBack.getStatus() + ", total "
                    + readBack.getTotalAmount() + ", " + readBack.getPayments().size() + " payment(s)");

            // The refund targets the payment id returned by the sale.
            RefundSuccess refund = new RefundTransaction(sdk.transactionRepository())
                    .getObservable(payment.getPaymentId(), "200").blockingFirst();
            print("refund", refund.getRefundId() + " of " + refund.getRefundAmount() + " on payment "
                    + refund.getRefundPaymentId());

            // The full component, as ApplicationData builds it, with the key and secret its native
            // library would hand over.
            DataComponent full = DaggerDataComponent.builder().setReaderModule(new ReaderModule(context))
                    .setNetworkModule(new NetworkModule(context, server.baseUrl(), API_KEY, SECRET, "example-app", "1.0"))
                    .setAppModule(new AppModule(context)).build();
            // blockingLast waits for the whole activation stream to finish, so the employee is
            // activated before the PIN sign-in below.
            new ActivateEmployee(full.authenticationRepository())
                    .getObservable("ada@example.com", "secret-pass", "device-1", "serial-1").blockingLast();
            // The PIN matches the one seeded for EMP0001, so sign-in returns that employee at
            // EXAMPLE01 with a session token.
            EmployeeMerchant signedIn = new AuthenticateEmployee(full.authenticationRepository())
                    .getObservable("2468", false, null, null).blockingFirst();
            print("signed in with PIN", signedIn.getEmployee().getId() + " at " + signedIn.getMerchant().getId()
                    + ", session token " + signedIn.getEmployee().getSessionToken());
        }
    }

    /** The SDK component trusts the platform store, the full one the caPemqa preference. */
    private static void trust(Context context, PaymentApiServer server) throws Exception {
        // The server writes its trust store into a fresh temp file, which the three JSSE
        // properties then point at with its type and password.
        File trustStore = server.writeTrustStore(File.createTempFile("example", ".p12"));
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", PaymentApiServer.TRUST_STORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        // commit writes synchronously, so the certificate is in the preference before the full
        // component is built.
        context.getSharedPreferences("com.obrelia.clover.cgo.cert_preferences", Context.MODE_PRIVATE)
                .edit().putString("caPemqa", server.caCertificatePem()).commit();
    }

    private static void print(String job, String result) {
        // One line per job, in the form "job: result".
        System.out.println(job + ": " + result);
    }
}
