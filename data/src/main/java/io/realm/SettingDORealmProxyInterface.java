/*
 * Declares Realm accessors for SettingDO's five fields: a string id, the requireCustomItemName and
 * requirePaymentNote flags, and two strings, defaultPaymentNote and paymentInstructionNote.
 */
package io.realm;

/**
 * Accessors of SettingDO.
 */
public interface SettingDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$requireCustomItemName();
    public void realmSet$requireCustomItemName(boolean value);
    public boolean realmGet$requirePaymentNote();
    public void realmSet$requirePaymentNote(boolean value);
    public String realmGet$defaultPaymentNote();
    public void realmSet$defaultPaymentNote(String value);
    public String realmGet$paymentInstructionNote();
    public void realmSet$paymentInstructionNote(String value);
}
