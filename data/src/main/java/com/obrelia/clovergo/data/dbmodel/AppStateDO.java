/*
 * Stores an application state as an opaque byte array in Realm under a string primary key; the
 * two-argument constructor sets both, and the accessors read and replace them unchanged.
 */
package com.obrelia.clovergo.data.dbmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm DB object holding a serialized application state.
 */

public class AppStateDO extends RealmObject {
    @PrimaryKey
    private String id;
    private byte[] state;

    public AppStateDO() {
        //Required Empty Constructor
    }

    public AppStateDO(String id, byte[] state) {
        this.id = id;
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public byte[] getState() {
        return state;
    }

    public void setState(byte[] state) {
        this.state = state;
    }
}
