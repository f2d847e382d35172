package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * An RSA public key and the time it expires, in epoch milliseconds (0 when unknown).
 */
public class KeyInfo implements Serializable {

    private String key;
    private long expirationDate;

    public KeyInfo(String key) {
        this.key = key;
    }

    /**
     * The expiration comes as text holding epoch milliseconds. Null or empty leaves it 0.
     */
    public KeyInfo(String key, String expirationDate) {
        this.key = key;
        if (expirationDate != null && !expirationDate.trim().isEmpty()) {
            this.expirationDate = Long.parseLong(expirationDate.trim());
        }
    }

    public String getKey() {
        return key;
    }

    public long getExpirationDate() {
        return expirationDate;
    }
}
