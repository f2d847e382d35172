/*
 * Parses a transaction error response whose message key may hold either a plain string or an
 * object with gateway details. Jackson routes that key to setInnerMessage. A string becomes a
 * MessageResponse through its one-String constructor and is then passed on to the base class's
 * message. An object is kept in messageResponse for getInnerMessage. Unknown keys are ignored at
 * every level, so extra gateway fields do not stop parsing.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Error response object for transaction errors, which does not annotate the message as a string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransactionErrorResponse extends ErrorResponse {

    private MessageResponse messageResponse;

    /**
     * Normally null when the message arrived as a string or was absent, since only the object form
     * is stored here.
     */
    public MessageResponse getInnerMessage() {
        return messageResponse;
    }

    @JsonProperty(value = "message")
    public void setInnerMessage(final MessageResponse messageResponse) {
        // A message that came as a plain string is stored as the base error message.
        if (messageResponse != null && messageResponse.ignoreValue != null) {
            setMessage(messageResponse.ignoreValue);
        } else {
            // Reached for the object form and for a null message, which stores null.
            this.messageResponse = messageResponse;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MessageResponse {
        /**
         * Set only by the String constructor; JsonIgnore stops a JSON key of the same name from
         * filling it, so a non-null value marks the string form.
         */
        @JsonIgnore
        private String ignoreValue;

        /**
         * message and gatewayResult carry no annotation and bind by their setter names.
         */
        private String message;

        private String gatewayResult;

        @JsonProperty(value = "clientData")
        private ClientDataResponse clientDataResponse;

        public MessageResponse() {
        }

        /**
         * Jackson uses this public single-String constructor when the message value is a JSON
         * string. For example, "message":"Declined" gives ignoreValue Declined and leaves every
         * other field null.
         */
        public MessageResponse(final String ignoreValue) {
            this.ignoreValue = ignoreValue;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getGatewayResult() {
            return gatewayResult;
        }

        public void setGatewayResult(String gatewayResult) {
            this.gatewayResult = gatewayResult;
        }

        public ClientDataResponse getClientDataResponse() {
            return clientDataResponse;
        }

        public void setClientDataResponse(ClientDataResponse clientDataResponse) {
            this.clientDataResponse = clientDataResponse;
        }

        /**
         * Keys are PascalCase except gwContainer, which binds by its setter name;
         * AuthorizationCode maps onto the capitalized AuthCode field.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ClientDataResponse {

            @JsonProperty("AuthorizationResponseCode")
            private String authResponseCode;

            private String gwContainer;

            @JsonProperty("IssuerAuthenticationData")
            private String issuerAuthData;

            @JsonProperty("ApplicationTransactionCounter")
            private String applicationTransCounter;

            @JsonProperty("AuthorizationCode")
            private String AuthCode;

            @JsonProperty("IssuerScriptTemplate1")
            private String issuerScriptTemplate1;

            @JsonProperty("IssuerScriptTemplate2")
            private String issuerScriptTemplate2;

            public String getAuthResponseCode() {
                return authResponseCode;
            }

            public void setAuthResponseCode(String authResponseCode) {
                this.authResponseCode = authResponseCode;
            }

            public String getGwContainer() {
                return gwContainer;
            }

            public void setGwContainer(String gwContainer) {
                this.gwContainer = gwContainer;
            }

            public String getIssuerAuthData() {
                return issuerAuthData;
            }

            public void setIssuerAuthData(String issuerAuthData) {
                this.issuerAuthData = issuerAuthData;
            }

            public String getApplicationTransCounter() {
                return applicationTransCounter;
            }

            public void setApplicationTransCounter(String applicationTransCounter) {
                this.applicationTransCounter = applicationTransCounter;
            }

            public String getAuthCode() {
                return AuthCode;
            }

            public void setAuthCode(String authCode) {
                AuthCode = authCode;
            }

            public String getIssuerScriptTemplate1() {
                return issuerScriptTemplate1;
            }

            public void setIssuerScriptTemplate1(String issuerScriptTemplate1) {
                this.issuerScriptTemplate1 = issuerScriptTemplate1;
            }

            public String getIssuerScriptTemplate2() {
                return issuerScriptTemplate2;
            }

            public void setIssuerScriptTemplate2(String issuerScriptTemplate2) {
                this.issuerScriptTemplate2 = issuerScriptTemplate2;
            }

        }
    }
}
