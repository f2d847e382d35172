/*
 * Jackson-mapped error body for authentication calls that extends the shared error response with
 * an optional merchant object. Unknown JSON fields are ignored at both levels, so extra server
 * keys do not break parsing. The nested merchant holds an id, a name and a PIN length read from
 * pin_length. If that key is missing, pinLength stays 0 and the merchant object itself stays null.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthenticationErrorResponse extends ErrorResponse {

    @JsonProperty("merchant")
    private MerchantResponse merchantResponse;

    public MerchantResponse getMerchantResponse() {
        return merchantResponse;
    }

    public void setMerchantResponse(MerchantResponse merchantResponse) {
        this.merchantResponse = merchantResponse;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MerchantResponse {

        private String id;
        private String name;

        @JsonProperty("pin_length")
        private int pinLength;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPinLength() {
            return pinLength;
        }

        public void setPinLength(int pinLength) {
            this.pinLength = pinLength;
        }

    }

}
