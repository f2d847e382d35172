package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * The merchant's boarding state. A status of Pending or Declined keeps the merchant from being
 * made the session or primary merchant.
 */
public class MerchantBoardingInfo implements Serializable {

    private String status;
    private String title;
    private String description;

    public MerchantBoardingInfo(String status, String title, String description) {
        this.status = status;
        this.title = title;
        this.description = description;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
