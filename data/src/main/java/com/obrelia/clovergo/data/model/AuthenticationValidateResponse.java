/*
 * Jackson-mapped result of a PIN validation call, telling whether the PIN was valid and giving the
 * matching employee's id, name and email. Unknown JSON fields are ignored. Missing keys leave the
 * strings null and pinValid false, so a body without pin_valid reads the same as an invalid PIN.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AuthenticationValidateResponse {

    @JsonProperty("employee_email")
    private String employeeEmail;

    @JsonProperty("pin_valid")
    private boolean pinValid;

    @JsonProperty("employee_id")
    private String employeeId;

    @JsonProperty("employee_name")
    private String employeeName;

    public String getEmployeeEmail() {
        return employeeEmail;
    }

    public void setEmployeeEmail(String employeeEmail) {
        this.employeeEmail = employeeEmail;
    }

    public boolean isPinValid() {
        return pinValid;
    }

    public void setPinValid(boolean pinValid) {
        this.pinValid = pinValid;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
