package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * A phone number or email address that receives a copy of every receipt.
 */
public class CarbonCopyContact implements Serializable {

    public enum CONTACT_TYPE {
        PHONE,
        EMAIL
    }

    private String id;
    private CONTACT_TYPE type;
    private String value;

    public CarbonCopyContact(String id, CONTACT_TYPE type, String value) {
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    public CONTACT_TYPE getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
