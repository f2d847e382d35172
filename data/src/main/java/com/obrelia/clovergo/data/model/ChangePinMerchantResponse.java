/*
 * Reply to a PIN merchant change, echoing the employee and PIN merchant ids and adding a message,
 * the PIN length and whether the employee has a PIN. Unknown keys are skipped when reading.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangePinMerchantResponse {
    @JsonProperty("employee_id")
    private String employeeId;
    @JsonProperty("pin_merchant_id")
    private String pinMerchantId;
    @JsonProperty("message")
    private String message;
    /**
     * A primitive int, so an absent pin_length reads as 0 and cannot be told apart from an
     * explicit zero.
     */
    @JsonProperty("pin_length")
    private int pinLength;
    /**
     * The JSON key is employee_has_pin while the accessors use pinSet; an absent key reads as
     * false.
     */
    @JsonProperty("employee_has_pin")
    private boolean pinSet;

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getPinMerchantId() {
        return pinMerchantId;
    }

    public void setPinMerchantId(String pinMerchantId) {
        this.pinMerchantId = pinMerchantId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public boolean isPinSet() {
        return pinSet;
    }

    public void setPinSet(boolean pinSet) {
        this.pinSet = pinSet;
    }
}
