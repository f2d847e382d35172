/*
 * Declares Realm accessors for one key-value entry: a string key alongside string, int, boolean
 * and double value slots.
 */
package io.realm;

public interface KeyValueDORealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$strValue();
    public void realmSet$strValue(String value);
    public int realmGet$intValue();
    public void realmSet$intValue(int value);
    public boolean realmGet$boolValue();
    public void realmSet$boolValue(boolean value);
    public double realmGet$doubleValue();
    public void realmSet$doubleValue(double value);
}
