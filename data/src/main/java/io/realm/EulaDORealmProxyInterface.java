/*
 * Declares a getter and setter pair for each of three String fields: id, url and version.
 */
package io.realm;

/**
 * Accessors of EulaDO.
 */
public interface EulaDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
}
