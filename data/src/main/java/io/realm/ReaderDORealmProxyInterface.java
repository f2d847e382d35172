/*
 * Declares Realm accessors for ReaderDO's serial number string and its requireUpdate flag.
 */
package io.realm;

/**
 * Accessors of ReaderDO.
 */
public interface ReaderDORealmProxyInterface {
    public String realmGet$serialNo();
    public void realmSet$serialNo(String value);
    public boolean realmGet$requireUpdate();
    public void realmSet$requireUpdate(boolean value);
}
