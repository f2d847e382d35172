/*
 * Builds the JSON body for a tax rate update using snake_case keys. Jackson leaves out any field
 * that is null or an empty string, so an unset value is absent from the body rather than sent as
 * null.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Request model for updateTaxRate
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class UpdateTaxRateRequest {

  /**
   * Each annotation sets the key written for its field, here employee_id.
   */
  @JsonProperty("employee_id")
  private String employeeId;

  @JsonProperty("device_id")
  private String deviceId;

  @JsonProperty("tax_rate_id")
  private String taxRateId;

  @JsonProperty("merchant_id")
  private String merchantId;

  public String getEmployeeId() {
    return employeeId;
  }

  public void setEmployeeId(String employeeId) {
    this.employeeId = employeeId;
  }

  public String getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(String deviceId) {
    this.deviceId = deviceId;
  }

  public String getTaxRateId() {
    return taxRateId;
  }

  public void setTaxRateId(String taxRateId) {
    this.taxRateId = taxRateId;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public void setMerchantId(String merchantId) {
    this.merchantId = merchantId;
  }
}
