/*
 * Maps the JSON reply to an employee login into nested beans, one static class per JSON object.
 * These are the employee with its eula; the merchant with its address, plan and boarding info; the
 * key info; and the employee_merchant role. Jackson fills fields by annotation or bean name, and a
 * missing key leaves null for objects, lists and strings and false for booleans. The getters
 * return the stored objects themselves, so changing a returned list or nested bean changes this
 * response. Nothing here checks that any key was sent.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Reply to an employee login: the session token, the employee, the full merchant profile, the
 * employee's role and permissions there, and the merchant's card-encryption key. Unknown keys are
 * ignored here and in every nested class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthenticationResponse {

    /**
     * Null when "session_token" is absent; this class does not reject a login reply without one.
     */
    @JsonProperty("session_token")
    private String sessionToken;

    /**
     * Only "id" and "eula" are mapped from "employee". This class keeps no name or email, unlike
     * ActivationResponse.EmployeeResponse.
     */
    @JsonProperty("employee")
    private EmployeeResponse employeeResponse;

    /**
     * Shares its simple name with ActivationResponse.MerchantResponse but is a separate, wider
     * type, so one cannot be assigned to the other.
     */
    @JsonProperty("merchant")
    private MerchantResponse merchantResponse;

    /**
     * When present, all four flags must be present too: they are unboxed by the mapper.
     */
    @JsonProperty("role_based_permissions")
    private RoleBasedPermissions roleBasedPermissions;

    /**
     * The Java name is keyInfo but the JSON key is "key_info"; null when the reply has none.
     */
    @JsonProperty("key_info")
    private KeyInfoResponse keyInfo;

    /**
     * The employee's link to this merchant, read only for its role.
     */
    @JsonProperty("employee_merchant")
    private EmployeeMerchantResponse employeeMerchantResponse;

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public EmployeeResponse getEmployeeResponse() {
        return employeeResponse;
    }

    public void setEmployeeResponse(EmployeeResponse employeeResponse) {
        this.employeeResponse = employeeResponse;
    }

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

    public KeyInfoResponse getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(KeyInfoResponse keyInfo) {
        this.keyInfo = keyInfo;
    }

    public EmployeeMerchantResponse getEmployeeMerchantResponse() {
        return employeeMerchantResponse;
    }

    public void setEmployeeMerchantResponse(EmployeeMerchantResponse employeeMerchantResponse) {
        this.employeeMerchantResponse = employeeMerchantResponse;
    }

    /**
     * Static nested, so Jackson can build it without an AuthenticationResponse around it.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EmployeeResponse {

        @JsonProperty("id")
        private String id;

        /**
         * Null when "eula" is absent.
         */
        @JsonProperty("eula")
        private EulaResponse eulaResponse;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public EulaResponse getEulaResponse() {
            return eulaResponse;
        }

        public void setEulaResponse(EulaResponse eulaResponse) {
            this.eulaResponse = eulaResponse;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EulaResponse {

            private String id;
            private String url;
            private String version;
            /**
             * False when the key is missing.
             */
            private boolean accepted;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public boolean isAccepted() {
                return accepted;
            }

            public void setAccepted(boolean accepted) {
                this.accepted = accepted;
            }
        }
    }

    /**
     * Address, plan and boarding info are optional and stay null when absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MerchantResponse {

        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        /**
         * Held as a string, so any formatting in the sent number is kept as is.
         */
        @JsonProperty("support_phone")
        private String supportPhone;

        /**
         * partner_id as a string, null when absent; the activation merchant reads the same key.
         */
        @JsonProperty("partner_id")
        private String partnerId;

        /**
         * Feature names, such as "tip_adjust".
         */
        @JsonProperty("features")
        private ArrayList<String> features;

        @JsonProperty("address")
        private AddressResponse addressResponse;

        /**
         * Plan under "plan", kept as a nested object even though it carries only a type.
         */
        @JsonProperty("plan")
        private PlanResponse plan;

        /**
         * Boarding info under "boarding_info"; if that object has no "status", status stays null.
         */
        @JsonProperty("boarding_info")
        private BoardingInfoResponse boardingInfo;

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

        public String getSupportPhone() {
            return supportPhone;
        }

        public void setSupportPhone(String supportPhone) {
            this.supportPhone = supportPhone;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        /**
         * Returns the list itself, not a copy. It is null when "features" is missing, and edits
         * made through it change this response.
         */
        public ArrayList<String> getFeatures() {
            return features;
        }

        /**
         * Jackson fills an ArrayList here, keeping the JSON array's strings in their sent order.
         */
        public void setFeatures(ArrayList<String> features) {
            this.features = features;
        }

        public AddressResponse getAddressResponse() {
            return addressResponse;
        }

        public void setAddressResponse(AddressResponse addressResponse) {
            this.addressResponse = addressResponse;
        }

        public PlanResponse getPlan() {
            return plan;
        }

        public void setPlan(PlanResponse plan) {
            this.plan = plan;
        }

        public BoardingInfoResponse getBoardingInfo() {
            return boardingInfo;
        }

        public void setBoardingInfo(BoardingInfoResponse boardingInfo) {
            this.boardingInfo = boardingInfo;
        }

        /**
         * Each field maps one snake_case key, and every value is a string, so a zip such as
         * "02134" keeps its leading zero and stays five characters instead of becoming 2134.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class AddressResponse {

            /**
             * The two address lines are separate keys, and nothing here joins them.
             */
            @JsonProperty("address_line1")
            private String addressLine1;

            @JsonProperty("address_line2")
            private String addressLine2;

            @JsonProperty("city")
            private String city;

            @JsonProperty("country")
            private String country;

            /**
             * This phone number belongs to the address and is separate from the merchant's
             * support_phone.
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
         * Reads only "type", a free string; any other plan key is ignored.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PlanResponse {

            private String type;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * A status of "Pending" or "Declined" blocks switching to this merchant.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BoardingInfoResponse {

            /**
             * Bean-named keys "status", "title" and "description", all free strings; no fixed set
             * of values is checked here.
             */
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
    }

    /**
     * The merchant's public key (Base64 X.509) and its mid, whose last 8 characters salt the
     * encrypted card number.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class KeyInfoResponse {

        /**
         * key is kept as the Base64 text sent; nothing in this class decodes or validates it. Both
         * values stay null when "key_info" lacks them.
         */
        private String key;
        private String mid;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            // Set by the mapper from "key"; the setter accepts any string, including one that is
            // not Base64.
            this.key = key;
        }

        /**
         * Returns the full mid; taking its last 8 characters is left to the caller, so for
         * "123456789012" that would be "56789012".
         */
        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }
    }

    /**
     * Static wrapper for the "employee_merchant" object; only its "role" is mapped.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EmployeeMerchantResponse {

        /**
         * The role is a free string under "role"; no set of roles is checked here.
         */
        private String role;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
