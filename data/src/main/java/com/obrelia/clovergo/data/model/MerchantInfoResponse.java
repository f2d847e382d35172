/*
 * Binds a merchant-listing JSON payload to plain Jackson objects. The top level is a merchants
 * array, and each entry pairs a merchant object with an employee_merchant object. Snake_case keys
 * are mapped to camelCase fields through JsonProperty, and unknown keys are ignored at every
 * level. No conversion logic lives here; callers read values through the getters.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantInfoResponse {

    /**
     * Null when the merchants key is absent, because no default list is assigned.
     */
    @JsonProperty("merchants")
    private List<MerchantListResponse> merchantInfoList;

    public List<MerchantListResponse> getMerchantInfoList() {
        return merchantInfoList;
    }

    public void setMerchantInfoList(List<MerchantListResponse> merchantInfoList) {
        this.merchantInfoList = merchantInfoList;
    }


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MerchantListResponse {

        /**
         * Either half of an entry is null if its key is missing from that entry.
         */
        @JsonProperty("merchant")
        private MerchantResponse merchantResponse;

        @JsonProperty("employee_merchant")
        private EmployeeMerchantResponse employeeMerchantResponse;


        public MerchantResponse getMerchantResponse() {
            return merchantResponse;
        }

        public void setMerchantResponse(MerchantResponse merchantResponse) {
            this.merchantResponse = merchantResponse;
        }

        public EmployeeMerchantResponse getEmployeeMerchantResponse() {
            return employeeMerchantResponse;
        }

        public void setEmployeeMerchantResponse(EmployeeMerchantResponse employeeMerchantResponse) {
            this.employeeMerchantResponse = employeeMerchantResponse;
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EmployeeMerchantResponse {
            /**
             * A missing pin_merchant leaves this primitive at false.
             */
            @JsonProperty("pin_merchant")
            private boolean pinMerchant;

            public boolean isPinMerchant() {
                return pinMerchant;
            }

            public void setPinMerchant(boolean pinMerchant) {
                this.pinMerchant = pinMerchant;
            }
        }


        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MerchantResponse {

            /**
             * id and name need no renaming; their annotations only restate the key.
             */
            @JsonProperty("id")
            private String id;
            @JsonProperty("name")
            private String name;
            /**
             * A missing pin_length leaves 0, so callers cannot tell an absent value from zero.
             */
            @JsonProperty("pin_length")
            private int pinLength;
            @JsonProperty("partner_id")
            private String partnerID;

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

            public String getPartnerID() {
                return partnerID;
            }

            public void setPartnerID(String partnerID) {
                this.partnerID = partnerID;
            }
        }
    }



}
