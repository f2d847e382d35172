/*
 * Accessor pairs through which Realm reads and writes a stored contact's id, type and value.
 */
package io.realm;

public interface CarbonCopyContactDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$value();
    public void realmSet$value(String value);
}
