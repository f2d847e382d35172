/*
 * Declares Realm accessors for RealmString's one field, a string value.
 */
package io.realm;

/**
 * Accessors of RealmString.
 */
public interface RealmStringRealmProxyInterface {
    public String realmGet$value();
    public void realmSet$value(String value);
}
