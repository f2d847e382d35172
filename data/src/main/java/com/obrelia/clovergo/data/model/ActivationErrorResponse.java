/*
 * Maps the error body of a failed activation, adding the nested device object to whatever
 * ErrorResponse already maps.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Error body of a failed activation. It may carry the device the server created, as
 * "device": {"id"}.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivationErrorResponse extends ErrorResponse {

    /**
     * Stays null when the body has no "device" object, so check it before calling getDeviceId.
     */
    @JsonProperty("device")
    private DeviceResponse deviceResponse;

    public DeviceResponse getDeviceResponse() {
        return deviceResponse;
    }

    public void setDeviceResponse(DeviceResponse deviceResponse) {
        this.deviceResponse = deviceResponse;
    }

    /**
     * Static, so the mapper can build it without an outer instance.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DeviceResponse {

        @JsonProperty("id")
        private String deviceId;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
