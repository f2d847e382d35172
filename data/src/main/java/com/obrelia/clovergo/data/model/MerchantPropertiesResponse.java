/*
 * Reads one merchant's full profile together with the employee's role-based permissions there. The
 * top-level object holds merchant and role_based_permissions; merchant in turn nests address,
 * plan, boarding_info and key_info objects, each bound into its own static class. Jackson fills
 * every class through its setters and skips unknown keys at each level, so nothing is validated:
 * absent objects and strings stay null, and an absent pin_length becomes 0.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Full profile of one merchant of the employee, with the employee's permissions there. The
 * merchant uses the same keys as the login reply, but here "key_info" sits inside "merchant".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MerchantPropertiesResponse {

    /**
     * Null when the reply has no merchant key, in which case the permissions can still be read.
     */
    @JsonProperty("merchant")
    private MerchantResponse merchantResponse;

    /**
     * Bound by Jackson into the RoleBasedPermissions class; null when the key is absent.
     */
    @JsonProperty("role_based_permissions")
    private RoleBasedPermissions roleBasedPermissions;

    public MerchantResponse getMerchantResponse() {
        return merchantResponse;
    }

    public void setMerchantResponse(MerchantResponse merchantResponse) {
        this.merchantResponse = merchantResponse;
    }

    public RoleBasedPermissions getRoleBasedPermissions() {
        return roleBasedPermissions;
    }

    public void setRoleBasedPermissions(RoleBasedPermissions roleBasedPermissions) {
        this.roleBasedPermissions = roleBasedPermissions;
    }

    /**
     * Address, plan, boarding info and key info are optional and stay null when absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MerchantResponse {

        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        /**
         * An int, so a missing key reads as 0 rather than null.
         */
        @JsonProperty("pin_length")
        private int pinLength;

        /**
         * Kept as a string, so the code is passed on as written with no numeric parsing.
         */
        @JsonProperty("mcc_code")
        private String mccCode;

        /**
         * Null when the key is absent and empty for an empty array; each entry is kept as a raw
         * string.
         */
        @JsonProperty("features")
        private List<String> features;

        /**
         * The field and accessors use the name supportPhoneNo while the key is support_phone.
         */
        @JsonProperty("support_phone")
        private String supportPhoneNo;

        /**
         * Read from key partner_id; as with the other renamed fields here, the annotation sits on
         * the field, so the field and its accessors must keep matching names for Jackson to treat
         * them as one property.
         */
        @JsonProperty("partner_id")
        private String partnerID;

        /**
         * Null when the merchant has no address object; the JSON key is address but the field is
         * addressResponse.
         */
        @JsonProperty("address")
        private AddressResponse addressResponse;

        @JsonProperty("plan")
        private MerchantPlanResponse merchantPlanResponse;

        @JsonProperty("boarding_info")
        private BoardingInfoResponse boardingInfo;

        /**
         * Read from key_info inside merchant, so a reply that puts key_info at the top level
         * leaves this null.
         */
        @JsonProperty("key_info")
        private KeyInfoResponse keyInfo;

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

        public String getMccCode() {
            return mccCode;
        }

        public void setMccCode(String mccCode) {
            this.mccCode = mccCode;
        }

        public List<String> getFeatures() {
            return features;
        }

        public void setFeatures(List<String> features) {
            this.features = features;
        }

        public String getSupportPhoneNo() {
            return supportPhoneNo;
        }

        public void setSupportPhoneNo(String supportPhoneNo) {
            this.supportPhoneNo = supportPhoneNo;
        }

        public String getPartnerID() {
            return partnerID;
        }

        public void setPartnerID(String partnerID) {
            this.partnerID = partnerID;
        }

        public AddressResponse getAddressResponse() {
            return addressResponse;
        }

        public void setAddressResponse(AddressResponse addressResponse) {
            this.addressResponse = addressResponse;
        }

        public MerchantPlanResponse getMerchantPlanResponse() {
            return merchantPlanResponse;
        }

        public void setMerchantPlanResponse(MerchantPlanResponse merchantPlanResponse) {
            this.merchantPlanResponse = merchantPlanResponse;
        }

        public BoardingInfoResponse getBoardingInfo() {
            return boardingInfo;
        }

        public void setBoardingInfo(BoardingInfoResponse boardingInfo) {
            this.boardingInfo = boardingInfo;
        }

        public KeyInfoResponse getKeyInfo() {
            return keyInfo;
        }

        public void setKeyInfo(KeyInfoResponse keyInfo) {
            this.keyInfo = keyInfo;
        }

        /**
         * Every part of the address is a string, so a zip such as 02134 or one with letters is
         * kept as written.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AddressResponse {

            @JsonProperty("address_line1")
            private String addressLine1;

            @JsonProperty("address_line2")
            private String addressLine2;

            @JsonProperty("city")
            private String city;

            @JsonProperty("country")
            private String country;

            /**
             * The address's own phone number, read separately from support_phone on the merchant.
             */
            @JsonProperty("phone_number")
            private String phoneNumber;

            @JsonProperty("state")
            private String state;

            @JsonProperty("zip")
            private String zip;

            public String getAddressLine1() {
                return addressLine1;
            }

            public void setAddressLine1(String addressLine1) {
                this.addressLine1 = addressLine1;
            }

            public String getAddressLine2() {
                return addressLine2;
            }

            public void setAddressLine2(String addressLine2) {
                this.addressLine2 = addressLine2;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getZip() {
                return zip;
            }

            public void setZip(String zip) {
                this.zip = zip;
            }
        }

        /**
         * Only the plan type is kept; other keys of the plan object are skipped as unknown.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MerchantPlanResponse {

            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * Status, title and description bind by field name with no annotations, and status is not
         * checked against any set of values.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BoardingInfoResponse {

            private String status;
            private String title;
            private String description;

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class KeyInfoResponse {

            /**
             * No annotations, so the JSON keys must be exactly key and mid.
             */
            private String key;
            private String mid;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getMid() {
                return mid;
            }

            public void setMid(String mid) {
                this.mid = mid;
            }
        }
    }
}
