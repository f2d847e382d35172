/*
 * Realm row recording when an id in a given category was last updated. Its primary key is a fresh
 * random UUID made in the three-argument constructor, so two instances built for the same id and
 * category still get different keys.
 */
package com.obrelia.clovergo.data.dbmodel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;
import java.util.UUID;

public class SyncHistoryDO extends RealmObject {

    /**
     * Set only by the three-argument constructor and never changed afterwards, because there is no
     * setter; an instance made with the no-argument constructor keeps it null.
     */
    @PrimaryKey
    private String uuid;

    private String id;

    private String category;

    private Date lastUpdated;

    public SyncHistoryDO() {
    }

    public SyncHistoryDO(String id, String category, Date lastUpdated) {
        this.category = category;
        this.lastUpdated = lastUpdated;
        this.id = id;
        this.uuid = UUID.randomUUID().toString();
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Date getLastUpdated() {
        return lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated) {
        this.lastUpdated = lastUpdated;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
