/*
 * Carries the outcome of a merchant PIN update for an employee; a static factory sets all five
 * fields, and since no method changes them afterwards, the values stay fixed.
 */
package com.obrelia.clovergo.domain.model;

public class MerchantPinUpdate {
    private String employeeId;
    private String pinMerchantId;
    private String message;
    private int pinLength;
    private boolean pinSet;

    /**
     * Private, so createMerchantPinUpdate is the only way to obtain an instance.
     */
    private MerchantPinUpdate() {
        super();
    }

    /**
     * Parameters follow a different order than the fields: pinLength precedes pinSet, and message
     * comes last.
     */
    public static MerchantPinUpdate createMerchantPinUpdate(String employeeId, String pinMerchantId,
                                                            int pinLength, boolean pinSet, String message) {
        MerchantPinUpdate merchantPinUpdate = new MerchantPinUpdate();
        merchantPinUpdate.employeeId = employeeId;
        merchantPinUpdate.pinMerchantId = pinMerchantId;
        merchantPinUpdate.pinSet = pinSet;
        merchantPinUpdate.pinLength = pinLength;
        merchantPinUpdate.message = message;
        return merchantPinUpdate;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public String getPinMerchantId() {
        return pinMerchantId;
    }

    public String getMessage() {
        return message;
    }

    public int getPinLength() {
        return pinLength;
    }

    public boolean isPinSet() {
        return pinSet;
    }
}
