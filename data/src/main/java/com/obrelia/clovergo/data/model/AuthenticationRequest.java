/*
 * Jackson-serialized request body for employee authentication. It holds a PIN or email, a device
 * id, a PIN token and merchant id, a session token type, a push notification id and a time zone,
 * all under snake_case JSON names. Callers fill only the fields that a given login path needs and
 * leave the rest unset.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * NON_EMPTY drops null and empty String fields from the output. For example, a request with only
 * the email and device id set produces just those two string keys besides the flags.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AuthenticationRequest {

    @JsonProperty("pin")
    private String employeePin;

    @JsonProperty("email")
    private String employeeEmail;

    @JsonProperty("device_id")
    private String deviceId;

    /**
     * The JSON names set on these fields also apply to the matching is and set accessors, because
     * Jackson links them by the bean property name (encrypted, hashed). Nothing in this class ties
     * either flag to the contents of employeePin; both are sent as the caller set them.
     */
    @JsonProperty("is_encrypted")
    private boolean encrypted;

    @JsonProperty("is_hashed")
    private boolean hashed;

    @JsonProperty("pin_token")
    private String pinToken;

    @JsonProperty("pin_merchant_id")
    private String merchantId;

    @JsonProperty("session_token_type")
    private String tokenType;

    @JsonProperty("push_notification_id")
    private String pushNotificationId;

    @JsonProperty("time_zone")
    private String timeZone;

    public String getEmployeePin() {
        return employeePin;
    }

    public void setEmployeePin(String employeePin) {
        this.employeePin = employeePin;
    }

    public String getEmployeeEmail() {
        return employeeEmail;
    }

    public void setEmployeeEmail(String employeeEmail) {
        this.employeeEmail = employeeEmail;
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

    public String getPinToken() {
        return pinToken;
    }

    public void setPinToken(String pinToken) {
        this.pinToken = pinToken;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getPushNotificationId() {
        return pushNotificationId;
    }

    public void setPushNotificationId(String pushNotificationId) {
        this.pushNotificationId = pushNotificationId;
    }

    public boolean isHashed() {
        return hashed;
    }

    public void setHashed(boolean hashed) {
        this.hashed = hashed;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
