/*
 * Jackson model of the response that wraps the merchant object under "merchant": its id, name,
 * feature names and optional key info. Every level ignores unknown keys, so only these fields are
 * read.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The merchant that the SDK's access token belongs to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SDKMerchantInfoResponse {

    /**
     * Null when the response has no "merchant" key, and none of the values below can then be
     * reached.
     */
    @JsonProperty("merchant")
    private MerchantResponse merchantResponse;

    public MerchantResponse getMerchantResponse() {
        return merchantResponse;
    }

    public void setMerchantResponse(MerchantResponse merchantResponse) {
        this.merchantResponse = merchantResponse;
    }

    /**
     * Key info is optional and stays null when absent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class MerchantResponse {

        @JsonProperty("id")
        private String id;

        @JsonProperty("name")
        private String name;

        /**
         * Feature names as plain strings; null rather than empty when the key is absent, so a
         * lookup in this list needs a null check.
         */
        @JsonProperty("features")
        private List<String> features;

        /**
         * Read from the snake-case key key_info into keyInfoResponse.
         */
        @JsonProperty("key_info")
        private KeyInfoResponse keyInfoResponse;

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

        public List<String> getFeatures() {
            return features;
        }

        public void setFeatures(List<String> features) {
            this.features = features;
        }

        public KeyInfoResponse getKeyInfoResponse() {
            return keyInfoResponse;
        }

        public void setKeyInfoResponse(KeyInfoResponse keyInfoResponse) {
            this.keyInfoResponse = keyInfoResponse;
        }

        /**
         * key and mid are read as text from keys with the same names and stay null when missing.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class KeyInfoResponse {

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
