/*
 * Declares getter and setter pairs for two String fields, id and readerOrderURL, and one boolean
 * field, requireReader.
 */
package io.realm;

/**
 * Accessors of PartnerDO.
 */
public interface PartnerDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public boolean realmGet$requireReader();
    public void realmSet$requireReader(boolean value);
    public String realmGet$readerOrderURL();
    public void realmSet$readerOrderURL(String value);
}
