package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a device activation. Null and empty fields are left out, so the device id is not sent
 * before the first activation.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class ActivationRequest {

    @JsonProperty("email")
    private String email;

    /**
     * The plain password, or its RSA-encrypted hex form when encrypted is set.
     */
    @JsonProperty("password")
    private String password;

    @JsonProperty("device_model")
    private String deviceModel;

    @JsonProperty("device_serial_no")
    private String deviceSerialNo;

    @JsonProperty("device_id")
    private String deviceId;

    @JsonProperty("is_encrypted")
    private boolean encrypted;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getDeviceSerialNo() {
        return deviceSerialNo;
    }

    public void setDeviceSerialNo(String deviceSerialNo) {
        this.deviceSerialNo = deviceSerialNo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }
}
