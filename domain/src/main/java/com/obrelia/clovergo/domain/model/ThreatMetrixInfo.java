/*
 * Bundles an org id with optional merchant, employee, role and email values, assembled through a
 * Builder that takes the org id up front.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class ThreatMetrixInfo implements Serializable {

  private String orgId;
  private String merchantId;
  private String employeeId;
  private String role;
  private String email;

  /**
   * Private, so an instance can come only from the Builder, and orgId is whatever was passed to
   * builder(orgId), possibly null.
   */
  private ThreatMetrixInfo(String orgId) {
    this.orgId = orgId;
  }

  public static Builder builder(String orgId) {
    return new Builder(orgId);
  }

  public String getOrgId() {
    return orgId;
  }

  public String getMerchantId() {
    return merchantId;
  }

  public String getEmployeeId() {
    return employeeId;
  }

  public String getRole() {
    return role;
  }

  public String getEmail() {
    return email;
  }

  public static class Builder {
    private ThreatMetrixInfo threatMetrixInfo;

    public Builder(String orgId) {
      threatMetrixInfo = new ThreatMetrixInfo(orgId);
    }

    public Builder setMerchantId(String merchantId) {
      threatMetrixInfo.merchantId = merchantId;
      return this;
    }

    public Builder setEmployeeId(String employeeId) {
      threatMetrixInfo.employeeId = employeeId;
      return this;
    }

    public Builder setRole(String role) {
      threatMetrixInfo.role = role;
      return this;
    }

    public Builder setEmail(String email) {
      threatMetrixInfo.email = email;
      return this;
    }

    /**
     * Hands back the builder's own instance rather than a copy, so setters called afterwards
     * change the built object; unset fields stay null.
     */
    public ThreatMetrixInfo build() {
      return threatMetrixInfo;
    }
  }

}
