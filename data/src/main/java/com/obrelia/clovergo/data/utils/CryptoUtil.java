/*
 * Encrypts strings with an RSA public key given as Base64 X.509 bytes, using either PKCS#1 v1.5 or
 * OAEP padding. It also turns byte arrays into hex or Base64 text, and sha256Hex passes a SHA-256
 * digest to toHexString. All methods are static and keep no state.
 */
package com.obrelia.clovergo.data.utils;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class CryptoUtil {

    /**
     * publicKey must be Base64 of an X.509 SubjectPublicKeyInfo, and the text is encoded with the
     * platform default charset. Any exception leaves the result null, and nothing is logged.
     */
    public static byte[] encryptRsaPkcs1(String publicKey, String stringToEncrypt) {
        byte[] encrypted = null;
        try {

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] publicBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            PublicKey publicKeyObject = keyFactory.generatePublic(keySpec);

            // The BC provider is requested by name, so where it is not registered this throws and
            // the method returns null.
            Cipher cipher = Cipher.getInstance("RSA/None/PKCS1Padding", "BC");
            cipher.init(Cipher.ENCRYPT_MODE, publicKeyObject);
            encrypted = cipher.doFinal(stringToEncrypt.getBytes());
        } catch (Exception e) {
        }
        return encrypted;
    }

    public static byte[] encryptRsaOaep(String publicKey, String stringToEncrypt) {
        byte[] encrypted = null;
        try {

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");

            byte[] publicBytes = Base64.decode(publicKey, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(publicBytes);
            PublicKey pubKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/None/OAEPWithSHA1AndMGF1Padding", "BC");

            // A fresh SecureRandom supplies the OAEP seed, and unlike encryptRsaPkcs1, a failure
            // is logged before null is returned.
            cipher.init(Cipher.ENCRYPT_MODE, pubKey, new SecureRandom());
            encrypted = cipher.doFinal(stringToEncrypt.getBytes());

        } catch (Exception e) {
            Log.e("CryptoUtil", "RSA OAEP encryption failed", e);
        }
        return encrypted;
    }


    public static String toHexString(byte[] bytes) {
        StringBuilder hexString = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking with 0xff maps a negative byte into 0 to 255 first, so {10, -1} yields
            // "0aff". An empty array yields "".
            hexString.append(String.format("%02x", b & 0xff));
        }
        return hexString.toString();
    }

    public static String toBase64(byte[] bytes) {
        // Base64.DEFAULT wraps long output across lines and ends it with a newline.
        return new String(Base64.encode(bytes, Base64.DEFAULT));
    }

    /**
     * Hashes the UTF-8 bytes, so the 32-byte digest always comes out as 64 lowercase hex
     * characters.
     */
    public static String sha256Hex(String value) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        byte[] resultBuffer = md.digest(value.getBytes("UTF-8"));
        return toHexString(resultBuffer);
    }

}
