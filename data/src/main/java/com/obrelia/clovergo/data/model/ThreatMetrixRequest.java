/*
 * Jackson-serialised body that sends an employee's device risk profile: the employee, the device,
 * the profiling session id and a status flag, plus a nested block of app and device details. Both
 * the outer class and DeviceInfo carry NON_NULL, because a class's inclusion rule covers only its
 * own properties; a null string is left out at either level.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body that records a ThreatMetrix profile for an employee on this device. Null fields are left
 * out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ThreatMetrixRequest {

    @JsonProperty("email")
    private String email;

    /**
     * device_id identifies the device at the top level; DeviceInfo below carries other details but
     * no id.
     */
    @JsonProperty("device_id")
    private String deviceId;

    @JsonProperty("employee_id")
    private String employeeId;

    /**
     * The profile id returned by the ThreatMetrix profiling.
     */
    @JsonProperty("tm_session_id")
    private String tmSessionId;

    /**
     * A primitive boolean is never null, so it is always written, as false when it was not set.
     */
    @JsonProperty("status")
    private boolean status;

    /**
     * A null DeviceInfo drops the whole device_info key, while a DeviceInfo with every field null
     * is written as an empty object {}.
     */
    @JsonProperty("device_info")
    private DeviceInfo deviceInfo;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getTmSessionId() {
        return tmSessionId;
    }

    public void setTmSessionId(String tmSessionId) {
        this.tmSessionId = tmSessionId;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DeviceInfo {

        @JsonProperty("app_identifier")
        private String appIdentifier;

        @JsonProperty("app_version")
        private String appVersion;

        /**
         * Sent as given, as text; no address format is checked here.
         */
        @JsonProperty("device_ip")
        private String deviceIp;

        @JsonProperty("device_os")
        private String deviceOs;

        /**
         * Coordinates are strings, so the caller chooses their format, such as "12.5", and Jackson
         * writes them quoted, not as numbers.
         */
        @JsonProperty("latitude")
        private String latitude;

        @JsonProperty("longitude")
        private String longitude;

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

        public String getDeviceIp() {
            return deviceIp;
        }

        public void setDeviceIp(String deviceIp) {
            this.deviceIp = deviceIp;
        }

        public String getDeviceOs() {
            return deviceOs;
        }

        public void setDeviceOs(String deviceOs) {
            this.deviceOs = deviceOs;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
