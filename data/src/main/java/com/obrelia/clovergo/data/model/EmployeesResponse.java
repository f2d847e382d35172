/*
 * Reads the activations reply as three nested levels: the employees array holds entries pairing an
 * employee object with a merchant object, and each employee may carry a eula object. Jackson fills
 * every level through its setters and skips unknown keys at each one, so extra fields never fail
 * the read. Absent objects and strings stay null and absent numbers or booleans take their Java
 * defaults; nothing here checks the values.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The activations on this device: one entry per employee and merchant.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmployeesResponse {

    /**
     * The field name differs from the JSON key; it is null when the reply has no employees key, so
     * a caller must check it before iterating.
     */
    @JsonProperty("employees")
    private List<EmployeeMerchantResponse> employeeResponses;

    public List<EmployeeMerchantResponse> getEmployeeResponses() {
        return employeeResponses;
    }

    public void setEmployeeResponses(List<EmployeeMerchantResponse> employeeResponses) {
        this.employeeResponses = employeeResponses;
    }

    /**
     * Either side is null when its key is missing from the entry.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class EmployeeMerchantResponse {

        @JsonProperty("employee")
        private EmployeeResponse employeeResponse;

        @JsonProperty("merchant")
        private MerchantResponse merchantResponse;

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

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class EmployeeResponse {

            @JsonProperty("id")
            private String id;

            @JsonProperty("name")
            private String name;

            @JsonProperty("email")
            private String email;

            /**
             * Null when the employee has no eula key.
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

            public EulaResponse getEulaResponse() {
                return eulaResponse;
            }

            public void setEulaResponse(EulaResponse eulaResponse) {
                this.eulaResponse = eulaResponse;
            }

            /**
             * As a member class, this shadows the top-level EulaResponse of the same package
             * inside EmployeeResponse, so the field above binds to this shape with id, url,
             * version and accepted, not to the message-only reply.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class EulaResponse {

                private String id;
                private String url;
                private String version;
                /**
                 * A missing accepted key reads as false, the same as an explicit false.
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
         * A short merchant shape with id, name and PIN length only; MerchantPropertiesResponse
         * reads the full profile.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class MerchantResponse {

            @JsonProperty("id")
            private String id;

            @JsonProperty("name")
            private String name;

            /**
             * An int, so an absent key gives 0 rather than null.
             */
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
}
