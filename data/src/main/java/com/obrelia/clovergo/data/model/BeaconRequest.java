/*
 * Describes the device and app that send a beacon, as a Jackson bean whose six string fields each
 * map to one snake_case key of the request body. Callers fill only what they know through the
 * setters, and Jackson writes just the fields that are set.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the beacon call: the device and app the SDK runs on. Null fields are left out, so a
 * beacon without environment info is sent as {}.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class BeaconRequest {

    /**
     * Every field starts null, and a null field is dropped from the JSON instead of being written
     * as null.
     */
    @JsonProperty("device_model")
    private String deviceModel;

    @JsonProperty("app_identifier")
    private String appIdentifier;

    @JsonProperty("app_version")
    private String appVersion;

    @JsonProperty("device_carrier")
    private String deviceCarrier;

    /**
     * The key comes from this annotation, and Jackson links it to getDeviceOS and setDeviceOS by
     * the shared name deviceOS, so renaming only the field or only an accessor can split it into
     * two keys.
     */
    @JsonProperty("device_os")
    private String deviceOS;

    @JsonProperty("device_platform")
    private String devicePlatform;

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = appIdentifier;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceCarrier() {
        return deviceCarrier;
    }

    public void setDeviceCarrier(String deviceCarrier) {
        this.deviceCarrier = deviceCarrier;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public void setDevicePlatform(String devicePlatform) {
        this.devicePlatform = devicePlatform;
    }
}
