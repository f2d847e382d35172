// Stand-in for the payment API server: the in-memory state it keeps and the request signing and key checks it does.
package com.obrelia.stubs.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Everything the stand-in server knows. All money is kept in cents. Fields are public so that
 * tests can seed and inspect the state directly.
 */
public class ApiState {

    static final ObjectMapper MAPPER = new ObjectMapper();
    static final SecureRandom RANDOM = new SecureRandom();

    /** apiKey -> signing secret. */
    public final Map<String, String> apps = new HashMap<>();
    public final Map<String, Merchant> merchants = new LinkedHashMap<>();
    public final Map<String, Employee> employees = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** SDK access token -> {employeeId, merchantId}. */
    public final Map<String, String[]> accessTokens = new HashMap<>();
    /** reader serial -> up to date. */
    public final Map<String, Boolean> readers = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final Map<String, Payment> payments = new LinkedHashMap<>();
    public final List<ObjectNode> credits = new ArrayList<>();
    public final List<ObjectNode> receipts = new ArrayList<>();
    public final List<JsonNode> profiles = new ArrayList<>();
    public final List<JsonNode> beacons = new ArrayList<>();
    public int closeOuts;
    final Set<String> nonces = new HashSet<>();

    /** App configuration sent by the beacon. */
    public String currentVersion;
    public String supportPhone;
    public String tmOrgId;
    public int inactivityTimeout = 300;
    public boolean allowDiscounts = true;
    public final List<String> emailExtensions = new ArrayList<>();
    public final List<String> valueLinkRanges = new ArrayList<>();

    /** EMV reference data lists returned by refdata, each empty until a caller adds entries. */
    public final ObjectNode referenceData = MAPPER.createObjectNode();

    /** The app login key that encrypts passwords, PINs and value-link card numbers. */
    final KeyPair loginKey = newRsaKey();
    public long loginKeyExpiration = System.currentTimeMillis() + 24L * 3600 * 1000;

    private final AtomicLong ids = new AtomicLong(1000);

    public ApiState() {
        for (String list : new String[]{"aids", "contactless_aids", "public_keys", "dols", "contactless_dols",
                "raw_commands"}) {
            referenceData.putArray(list);
        }
    }

    String newId(String prefix) {
        return prefix + ids.incrementAndGet();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return toHex(b);
    }

    Employee employeeByEmail(String email) {
        for (Employee employee : employees.values()) {
            if (employee.email.equalsIgnoreCase(String.valueOf(email))) {
                return employee;
            }
        }
        return null;
    }

    public static class Merchant {
        public final String id;
        public String name;
        public int pinLength;
        public String partnerId;
        public String mccCode;
        public String supportPhone;
        public String mid;
        public String planType;
        public String boardingStatus;
        public String boardingTitle;
        public String boardingDescription;
        /** Sent as is: address_line1, address_line2, city, country, phone_number, state, zip; null for none. */
        public ObjectNode address;
        public final List<String> features = new ArrayList<>();
        public final List<ObjectNode> tips = new ArrayList<>();
        public final List<ObjectNode> taxRates = new ArrayList<>();
        public final List<ObjectNode> inventory = new ArrayList<>();
        public final List<ObjectNode> discounts = new ArrayList<>();
        public final Map<String, String> settings = new LinkedHashMap<>();
        public final Map<String, ObjectNode> contacts = new LinkedHashMap<>();
        final KeyPair key = newRsaKey();

        Merchant(String id, String name, int pinLength) {
            this.id = id;
            this.name = name;
            this.pinLength = pinLength;
            this.mid = id;
            settings.put("DEFAULT_PAYMENT_NOTE", "");
            settings.put("PAYMENT_NOTE_INSTRUCTIONS", "");
            settings.put("PAYMENT_NOTE_REQUIRED", "0");
            settings.put("NAME_FOR_CUSTOM_ITEM_REQUIRED", "0");
        }

        ObjectNode taxRate(String id) {
            for (ObjectNode taxRate : taxRates) {
                if (taxRate.path("id").asText().equals(id)) {
                    return taxRate;
                }
            }
            return null;
        }

        ObjectNode item(String id) {
            for (ObjectNode item : inventory) {
                if (item.path("id").asText().equals(id)) {
                    return item;
                }
            }
            return null;
        }
    }

    public static class Employee {
        public final String id;
        public String name;
        public String email;
        public String password;
        /** merchantId -> role. */
        public final Map<String, String> roles = new LinkedHashMap<>();
        /** merchantId -> PIN; the PIN that signs in is the one of pinMerchantId. */
        public final Map<String, String> pins = new HashMap<>();
        public String pinMerchantId;
        public String eulaId;
        public String eulaUrl;
        public String eulaVersion;
        public boolean eulaAccepted;
        String pinSetToken;
        long pinSetTokenExpiry;

        Employee(String id, String name, String email, String password) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.password = password;
        }
    }

    public static class Device {
        public final String id;
        public String model;
        public String serial;
        /** {employeeId, merchantId} pairs activated on this device. */
        public final List<String[]> activations = new ArrayList<>();

        Device(String id) {
            this.id = id;
        }

        boolean isActivated(String employeeId) {
            for (String[] activation : activations) {
                if (activation[0].equals(employeeId)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class Session {
        public final String token;
        public final String deviceId;
        public final String employeeId;
        public final String merchantId;

        Session(String token, String deviceId, String employeeId, String merchantId) {
            this.token = token;
            this.deviceId = deviceId;
            this.employeeId = employeeId;
            this.merchantId = merchantId;
        }
    }

    public static class Order {
        public final String id;
        public final String merchantId;
        public String employeeId;
        public String name;
        public long total;
        /** Saved as an open order (transactions/order) rather than created by a payment. */
        public boolean open;
        public boolean manualTransaction;
        public final List<LineItem> lines = new ArrayList<>();
        /** Discounts as the client sent them: name, amount (cents), percentage. */
        public ArrayNode discounts = MAPPER.createArrayNode();
        public final List<Payment> payments = new ArrayList<>();
        public long created = System.currentTimeMillis();
        public long modified = created;

        Order(String id, String merchantId) {
            this.id = id;
            this.merchantId = merchantId;
        }

        List<Payment> activePayments() {
            List<Payment> active = new ArrayList<>();
            for (Payment payment : payments) {
                if (!payment.voided) {
                    active.add(payment);
                }
            }
            return active;
        }
    }

    public static class LineItem {
        public final String id;
        /** Inventory item id; null for a custom item. */
        public String itemId;
        public String name;
        public long price;
        public String taxRateId;
        public JsonNode discounts = MAPPER.createArrayNode();
        public boolean refunded;

        LineItem(String id) {
            this.id = id;
        }
    }

    public static class Payment {
        public final String id;
        public final String orderId;
        public String employeeId;
        public String deviceId;
        public String type;
        public String state;
        public long amount;
        public long taxAmount;
        public long tipAmount;
        public String tender;
        public String tenderLabel;
        public String entryType;
        public String cardType;
        public String first6;
        public String last4;
        public String cardholderName;
        public String cvmResult;
        public String applicationIdentifier;
        public String authCode;
        public String referenceId;
        public String externalPaymentId;
        public String note;
        public JsonNode signature;
        public boolean voided;
        public final List<Refund> refunds = new ArrayList<>();
        public long created = System.currentTimeMillis();
        public long modified = created;

        Payment(String id, String orderId) {
            this.id = id;
            this.orderId = orderId;
        }

        long refunded() {
            long sum = 0;
            for (Refund refund : refunds) {
                sum += refund.amount;
            }
            return sum;
        }
    }

    public static class Refund {
        public final String id;
        public final String paymentId;
        public long amount;
        public long taxAmount;
        public long tipAmount;
        public long created = System.currentTimeMillis();

        Refund(String id, String paymentId) {
            this.id = id;
            this.paymentId = paymentId;
        }
    }

    // --- signing and keys ---

    /** The request signature: Base64 of the lower-case hex HMAC-SHA256 over apiKey + nonce + timestamp + body. */
    static String sign(String apiKey, String secret, String timestamp, String nonce, String body) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        byte[] digest = mac.doFinal((apiKey + nonce + timestamp + body).getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(toHex(digest).getBytes(StandardCharsets.US_ASCII));
    }

    static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    static String publicKey(KeyPair keyPair) {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /** Decrypts hex RSA/PKCS#1 text made with the login key (passwords, PINs, value-link cards). */
    String decryptLogin(String hex) throws Exception {
        byte[] data = new byte[hex.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, loginKey.getPrivate());
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    /** Decrypts Base64 RSA/OAEP-SHA1 text made with a merchant key (salted card numbers). */
    static String decryptOaep(KeyPair keyPair, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static KeyPair newRsaKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
