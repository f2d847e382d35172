/*
 * Adds pin and merchant details to an Error that carries a code and a message, and converts any
 * Throwable into this type.
 */
package com.obrelia.clovergo.domain.model;

public class EmployeeLoginError extends Error {
    private boolean pinSet;
    private String merchantId;
    private String merchantName;
    private int pinLength;

    public EmployeeLoginError() {
    }
    public EmployeeLoginError(String code, String msg) {
        super(code, msg);
    }

    public boolean isPinSet() {
        return pinSet;
    }

    public void setPinSet(boolean pinSet) {
        this.pinSet = pinSet;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    /**
     * Checks run from most to least specific. An EmployeeLoginError is returned as the same
     * instance, any other Error is wrapped keeping its code and message, and anything else gets
     * the code "Error". Wrapped results have pinSet false, merchant fields null and pinLength 0. A
     * null argument fails with a NullPointerException.
     */
    public static final EmployeeLoginError convertToError(Throwable throwable) {
        if(throwable instanceof EmployeeLoginError) {
            return (EmployeeLoginError) throwable;
        }
        if(throwable instanceof Error) {
            return new EmployeeLoginError(((Error)throwable).getCode(), throwable.getMessage());
        }
        return new EmployeeLoginError("Error", throwable.getMessage());
    }
}
