/*
 * Declares Realm accessors for a container record: a string id and a linked list of key-value
 * entries.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.KeyValueDO;

public interface KeyValueContainerDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public RealmList<KeyValueDO> realmGet$keyValueList();
    public void realmSet$keyValueList(RealmList<KeyValueDO> value);
}
