package io.realm;

/**
 * Accessors of RealmString.
 */
public interface L {
    public String realmGet$value();
    public void realmSet$value(String value);
}
