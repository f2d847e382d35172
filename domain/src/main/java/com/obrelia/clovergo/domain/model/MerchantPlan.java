/*
 * Wraps the merchant's plan type as one string that is stored unchecked and never changed.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class MerchantPlan implements Serializable {

    private String type;

    public MerchantPlan(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
