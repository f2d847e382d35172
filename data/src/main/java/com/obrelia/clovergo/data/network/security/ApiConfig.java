/*
 * Produces the Authorization value for signed requests: an HMAC-SHA256 over the key, nonce,
 * timestamp and body, written as lowercase hex and then Base64 encoded.
 */
package com.obrelia.clovergo.data.network.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

public class ApiConfig {

    private static final String ALGORITHM = "HmacSHA256";

    private String secretKey;

    @Inject
    public ApiConfig(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Signs the request with HmacSHA256 and returns the hex digest in Base64, or null on failure.
     */
    public static String sign(String apikey,
                              String secret,
                              String timestamp,
                              String nonce,
                              String jsonBody
    ) {
        String signature = null;
        try {
            Mac theMac = Mac.getInstance(ALGORITHM);
            // The secret's bytes use the platform default charset while the signed text uses
            // UTF-8; an empty secret makes SecretKeySpec throw, which the catch turns into null.
            SecretKeySpec key = new SecretKeySpec(secret.getBytes(), ALGORITHM);
            theMac.init(key);

            // Concatenation order is key, nonce, timestamp, body, not the parameter order.
            String signatureString = apikey + nonce + timestamp + jsonBody;

            byte[] theHashDigest = theMac.doFinal(signatureString.getBytes(StandardCharsets.UTF_8));
            String hexHash = toHex(theHashDigest);

            byte[] hexHashbytes = hexHash.getBytes();
            // The 32-byte digest gives 64 hex characters, and Base64 of those 64 bytes is 88
            // characters.
            signature = Base64.encodeToString(hexHashbytes, 2);  // 2 = Base64.NO_WRAP
        } catch (Exception e) {
            // the signature can't be created, null is returned
        }
        return signature;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xFF maps a negative byte such as -1 to 255, printed as "ff", so every
            // byte gives exactly two digits.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

}
