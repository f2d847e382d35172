/*
 * Links one Employee to one Merchant together with a pin-merchant flag, a role and a setup flag.
 * Objects are created through two static factories that differ only in whether the role is filled
 * in.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class EmployeeMerchant implements Serializable {

    private Employee employee;
    /**
     * No factory sets needsSetup, so it stays false until setNeedsSetup is called.
     */
    private boolean needsSetup;
    private String role;
    private Merchant merchant;
    private boolean pinMerchant;

    private EmployeeMerchant() {
    }

    /**
     * Leaves role null and needsSetup false; the employee and merchant objects are stored by
     * reference, so later changes to them show through this object.
     */
    public static EmployeeMerchant createEmployeeMerchant(Employee employee, Merchant merchant,
                                                          boolean pinMerchant) {
        EmployeeMerchant employeeMerchant = new EmployeeMerchant();
        employeeMerchant.employee = employee;
        employeeMerchant.merchant = merchant;
        employeeMerchant.pinMerchant = pinMerchant;
        return employeeMerchant;
    }

    /**
     * Same as createEmployeeMerchant plus the role string, which is stored as given with no check
     * against any set of allowed roles.
     */
    public static EmployeeMerchant createEmployeeMerchantForLogin(Employee employee, Merchant merchant,
                                                                  boolean pinMerchant, String role) {
        EmployeeMerchant employeeMerchant = new EmployeeMerchant();
        employeeMerchant.employee = employee;
        employeeMerchant.merchant = merchant;
        employeeMerchant.pinMerchant = pinMerchant;
        employeeMerchant.role = role;
        return employeeMerchant;
    }

    public Employee getEmployee() {
        return employee;
    }

    public void setEmployee(Employee employee) {
        this.employee = employee;
    }

    public boolean isNeedsSetup() {
        return needsSetup;
    }

    public void setNeedsSetup(boolean needsSetup) {
        this.needsSetup = needsSetup;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Merchant getMerchant() {
        return merchant;
    }

    public boolean isPinMerchant() {
        return pinMerchant;
    }

    public void setPinMerchant(boolean pinMerchant) {
        this.pinMerchant = pinMerchant;
    }

    public void setMerchant(Merchant merchant) {
        this.merchant = merchant;
    }
}
