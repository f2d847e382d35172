/*
 * Realm record that groups KeyValueDO entries under one primary-key id; it is created holding a
 * single converted KeyValue, and the list setter replaces the whole list.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.KeyValue;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class KeyValueBagDO extends RealmObject {

    @PrimaryKey
    private String id;

    private RealmList<KeyValueDO> keyValueList;

    /**
     * Realm needs a public no-argument constructor to build instances when reading, and declaring
     * the other constructor removes the implicit one.
     */
    public KeyValueBagDO() {
    }

    public KeyValueBagDO(String id, KeyValue keyValue) {
        this.id = id;
        keyValueList = new RealmList<>();
        keyValueList.add(KeyValueDO.from(keyValue));
    }

    public RealmList<KeyValueDO> getKeyValueList() {
        return keyValueList;
    }

    public void setKeyValueList(RealmList<KeyValueDO> keyValueList) {
        this.keyValueList = keyValueList;
    }

    public String getId() {
        return id;
    }
}
