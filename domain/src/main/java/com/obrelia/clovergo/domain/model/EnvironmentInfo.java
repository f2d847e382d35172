/*
 * Carries facts about the calling app and its device as one Serializable value. The constructor
 * sets all nine fields once, and afterwards they are only read. There are no setters and no
 * checks, so null or empty strings come back exactly as they were given.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * What the calling app tells about itself and its device, sent with call-home and profiling.
 */
public class EnvironmentInfo implements Serializable {

    private String deviceModel;
    private String appIdentifier;
    private String appVersion;
    private String deviceCarrier;
    private String deviceOS;
    private String devicePlatform;
    private String deviceIp;
    /**
     * Latitude and longitude are kept as text, not numbers, so no range or format is checked here.
     * Whatever string the caller supplies is what is read back.
     */
    private String latitude;
    private String longitude;

    /**
     * All nine parameters are strings, so their order matters. Swapping two of them, such as
     * latitude and longitude, still compiles and is not caught.
     */
    public EnvironmentInfo(String deviceModel, String appIdentifier, String appVersion, String deviceCarrier,
                           String deviceOS, String devicePlatform, String deviceIp, String latitude,
                           String longitude) {
        this.deviceModel = deviceModel;
        this.appIdentifier = appIdentifier;
        this.appVersion = appVersion;
        this.deviceCarrier = deviceCarrier;
        this.deviceOS = deviceOS;
        this.devicePlatform = devicePlatform;
        this.deviceIp = deviceIp;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceCarrier() {
        return deviceCarrier;
    }

    public String getDeviceOS() {
        return deviceOS;
    }

    public String getDevicePlatform() {
        return devicePlatform;
    }

    public String getDeviceIp() {
        return deviceIp;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
