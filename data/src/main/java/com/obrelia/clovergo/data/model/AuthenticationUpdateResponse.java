package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to creating a PIN: the PIN that was set and the merchant it belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthenticationUpdateResponse {

    @JsonProperty("pin")
    private String pin;

    @JsonProperty("pin_merchant_id")
    private String merchantId;

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }
}
