package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a receipt request: the email address and/or phone number to send it to. A null one is
 * left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class SendReceiptRequest {

    @JsonProperty("email")
    private String email;

    @JsonProperty("phone")
    private String phone;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
