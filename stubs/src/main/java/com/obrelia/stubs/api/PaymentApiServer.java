// Stand-in for the payment API server: an HTTPS server on 127.0.0.1 (OkHttp mockwebserver) with a seeding API.
package com.obrelia.stubs.api;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.Protocol;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Serves the payment API under {@link #baseUrl()} with a certificate signed by its own CA.
 * Requests must carry the key headers of an app it knows and, for POST and PUT, the signature
 * made with that app's secret.
 */
public class PaymentApiServer implements AutoCloseable {

    public static final String TRUST_STORE_PASSWORD = "changeit";

    /** Held so the level stays set: mockwebserver logs every request at INFO. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    static {
        SERVER_LOG.setLevel(Level.WARNING);
    }

    private final ApiState state = new ApiState();
    private final HeldCertificate ca;
    private final HeldCertificate serverCertificate;
    private final MockWebServer server = new MockWebServer();

    public PaymentApiServer(String apiKey, String secret) {
        addApp(apiKey, secret);
        ca = new HeldCertificate.Builder().certificateAuthority(0).rsa2048()
                .commonName("Payment API stand-in CA").build();
        serverCertificate = new HeldCertificate.Builder().rsa2048().signedBy(ca)
                .commonName("127.0.0.1").addSubjectAlternativeName("127.0.0.1")
                .addSubjectAlternativeName("localhost").build();
    }

    public PaymentApiServer start() throws IOException {
        HandshakeCertificates certificates = new HandshakeCertificates.Builder()
                .heldCertificate(serverCertificate, ca.certificate()).build();
        server.useHttps(certificates.sslSocketFactory(), false);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.setDispatcher(new ApiDispatcher(state, baseUrl()));
        return this;
    }

    /** The base URL to hand to the network module, ending in '/'. */
    public String baseUrl() {
        return "https://127.0.0.1:" + server.getPort() + "/api/";
    }

    /** The PEM of the CA that signed the server certificate (the value for the caPemqa preference). */
    public String caCertificatePem() {
        return ca.certificatePem();
    }

    /** Writes a PKCS12 trust store holding the CA, for javax.net.ssl.trustStore. */
    public File writeTrustStore(File file) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setCertificateEntry("payment-api-stand-in", ca.certificate());
        try (OutputStream out = new FileOutputStream(file)) {
            keyStore.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        return file;
    }

    public ApiState state() {
        return state;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }

    // --- seeding ---

    public void addApp(String apiKey, String secret) {
        synchronized (state) {
            state.apps.put(apiKey, secret);
        }
    }

    public ApiState.Merchant addMerchant(String id, String name, int pinLength) {
        if (id.length() < 8) {
            throw new IllegalArgumentException("merchant ids have at least 8 characters");
        }
        synchronized (state) {
            ApiState.Merchant merchant = new ApiState.Merchant(id, name, pinLength);
            state.merchants.put(id, merchant);
            return merchant;
        }
    }

    /** Adds an employee of a merchant; a null PIN leaves it to be set after activation. */
    public ApiState.Employee addEmployee(String id, String name, String email, String password, String pin,
                                         String merchantId, String role) {
        synchronized (state) {
            ApiState.Employee employee = new ApiState.Employee(id, name, email, password);
            state.employees.put(id, employee);
            employee.pinMerchantId = merchantId;
            addEmployeeMerchant(id, merchantId, role);
            if (pin != null) {
                employee.pins.put(merchantId, pin);
            }
            return employee;
        }
    }

    /** Gives an employee a role at one more merchant. */
    public void addEmployeeMerchant(String employeeId, String merchantId, String role) {
        synchronized (state) {
            merchant(merchantId);
            state.employees.get(employeeId).roles.put(merchantId, role);
        }
    }

    /** An SDK access token that acts for the employee at the merchant. */
    public void addAccessToken(String token, String employeeId, String merchantId) {
        synchronized (state) {
            merchant(merchantId);
            state.accessTokens.put(token, new String[]{employeeId, merchantId});
        }
    }

    public void addTaxRate(String merchantId, String id, String name, double percent, boolean isDefault) {
        synchronized (state) {
            ApiState.Merchant merchant = merchant(merchantId);
            if (isDefault) {
                for (ObjectNode taxRate : merchant.taxRates) {
                    taxRate.put("isDefault", false);
                }
            }
            merchant.taxRates.add(ApiState.MAPPER.createObjectNode().put("id", id).put("name", name)
                    .put("rate", Math.round(percent * 100000)).put("isDefault", isDefault));
        }
    }

    /** Adds an inventory item; a null category puts it under no named category. */
    public void addInventoryItem(String merchantId, String id, String name, long priceCents, String category,
                                 String... taxRateIds) {
        synchronized (state) {
            ApiState.Merchant merchant = merchant(merchantId);
            ObjectNode item = ApiState.MAPPER.createObjectNode().put("id", id).put("name", name)
                    .put("price", priceCents).put("priceType", "FIXED").put("stockCount", 0);
            ArrayNode categories = item.putArray("categories");
            if (category != null) {
                categories.addObject().put("id", "CAT-" + category).put("name", category);
            }
            ArrayNode taxRates = item.putArray("taxRateIds");
            for (String taxRateId : taxRateIds) {
                taxRates.add(taxRateId);
            }
            merchant.inventory.add(item);
        }
    }

    public void addTip(String merchantId, String id, String name, double percentage) {
        synchronized (state) {
            merchant(merchantId).tips.add(ApiState.MAPPER.createObjectNode().put("id", id).put("name", name)
                    .put("percentage", percentage));
        }
    }

    /** A preset discount: a percentage, or a fixed amount in currency units (negative). */
    public void addDiscount(String merchantId, String id, String name, double amount, int percentage) {
        synchronized (state) {
            merchant(merchantId).discounts.add(ApiState.MAPPER.createObjectNode().put("id", id).put("name", name)
                    .put("amount", amount).put("percentage", percentage));
        }
    }

    private ApiState.Merchant merchant(String merchantId) {
        ApiState.Merchant merchant = state.merchants.get(merchantId);
        if (merchant == null) {
            throw new IllegalArgumentException("no merchant " + merchantId);
        }
        return merchant;
    }
}
