/*
 * Maps the JSON reply to a device activation into plain beans: a top-level device id plus nested
 * employee and merchant objects, with the employee carrying its own eula object. Jackson fills
 * each field by its annotation or bean name. An absent key leaves the Java default: null for
 * objects and strings, false for booleans, 0 for ints.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to a device activation: the device id, the employee and the merchant. Unknown keys are
 * ignored here and in every nested class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivationResponse {

    /**
     * The device id sits flat under "device_id" here. A failed activation nests it as "device":
     * {"id"} in ActivationErrorResponse instead, so the two replies are read with different
     * classes.
     */
    @JsonProperty("device_id")
    private String deviceId;

    @JsonProperty("employee")
    private EmployeeResponse employeeResponse;

    @JsonProperty("merchant")
    private MerchantResponse merchantResponse;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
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

    /**
     * Static nested, so Jackson can create it on its own. It shares its simple name with
     * AuthenticationResponse.EmployeeResponse but is a different type with more fields, so one
     * cannot stand in for the other.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EmployeeResponse {

        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        @JsonProperty("email")
        private String email;

        /**
         * A missing "has_pin" leaves false.
         */
        @JsonProperty("has_pin")
        private boolean hasPin;

        /**
         * One-time token for setting the PIN, sent only while the employee has none.
         */
        @JsonProperty("pin_set_token")
        private String pinSetToken;

        /**
         * Null when "eula" is missing, so reading the nested accepted flag needs a null check
         * first.
         */
        @JsonProperty("eula")
        private EulaResponse eulaResponse;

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

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        /**
         * The getter and setter name the same bean property, hasPin, as the annotated field, so
         * Jackson reads and writes all three under the key "has_pin".
         */
        public boolean isHasPin() {
            return hasPin;
        }

        public void setHasPin(boolean hasPin) {
            this.hasPin = hasPin;
        }

        public String getPinSetToken() {
            return pinSetToken;
        }

        public void setPinSetToken(String pinSetToken) {
            this.pinSetToken = pinSetToken;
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
             * False unless the key is present and holds JSON true.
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
     * Merchant fields use snake_case keys on the wire, like the other merchant replies.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MerchantResponse {

        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        /**
         * An absent "pin_length" leaves 0 rather than null, so a missing length cannot be told
         * apart from a sent zero.
         */
        @JsonProperty("pin_length")
        private int pinLength;

        /**
         * Only id, name, pin_length and partner_id are read from "merchant"; the wider merchant
         * profile comes with the login reply in AuthenticationResponse.
         */
        @JsonProperty("partner_id")
        private String partnerId;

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

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }
    }
}
