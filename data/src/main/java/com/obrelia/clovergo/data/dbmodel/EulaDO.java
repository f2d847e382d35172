/*
 * Stores a EULA's id, URL and version in Realm and converts it to and from the domain Eula.
 * Acceptance is not stored on this record; the caller supplies it when converting back.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Eula;

import io.realm.EulaDORealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class EulaDO extends RealmObject implements EulaDORealmProxyInterface {

    /**
     * The primary key, so there is one record per EULA id, and employees that refer to the same
     * EULA can share it.
     */
    @PrimaryKey
    private String id;
    private String url;
    private String version;

    /**
     * Only a Realm proxy subclass injects its object context; instances built by from stay
     * unmanaged.
     */
    public EulaDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies only id, url and version, so any acceptance state on the Eula is dropped here.
     */
    public static EulaDO from(Eula eula) {
        EulaDO eulaDO = new EulaDO();
        eulaDO.setId(eula.getId());
        eulaDO.setUrl(eula.getUrl());
        eulaDO.setVersion(eula.getVersion());
        return eulaDO;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$version() {
        return version;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /**
     * The caller supplies acceptance; EmployeeDO passes its own eulaAccepted flag.
     */
    public Eula toEula(boolean eulaAccepted) {
        return new Eula(realmGet$id(), realmGet$url(), realmGet$version(), eulaAccepted);
    }
}
