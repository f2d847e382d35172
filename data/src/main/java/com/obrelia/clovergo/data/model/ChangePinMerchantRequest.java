/*
 * Request body linking an employee to a PIN merchant id, written as JSON with snake_case keys; a
 * null or empty id is omitted from the body rather than sent as null.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
public class ChangePinMerchantRequest {
    @JsonProperty("employee_id")
    private String employeeId;
    @JsonProperty("pin_merchant_id")
    private String pinMerchantId;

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
}
