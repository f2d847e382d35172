/*
 * Declares one getter and one setter for each of six String fields, twelve methods in all, with
 * each pair sharing its field's name after the realmGet$ or realmSet$ prefix.
 */
package io.realm;

/**
 * Accessors of PublicKeyDO.
 */
public interface PublicKeyDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$caPubKeyIndex();
    public void realmSet$caPubKeyIndex(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$expOfPubKey();
    public void realmSet$expOfPubKey(String value);
    public String realmGet$checkSum();
    public void realmSet$checkSum(String value);
}
