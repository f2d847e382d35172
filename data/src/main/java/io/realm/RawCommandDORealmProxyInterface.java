/*
 * Declares one getter and one setter for each of two String fields, command and deviceType.
 */
package io.realm;

/**
 * Accessors of RawCommandDO.
 */
public interface RawCommandDORealmProxyInterface {
    public String realmGet$command();
    public void realmSet$command(String value);
    public String realmGet$deviceType();
    public void realmSet$deviceType(String value);
}
