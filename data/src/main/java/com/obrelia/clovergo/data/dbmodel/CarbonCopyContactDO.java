/*
 * Stores a carbon-copy contact (a PHONE or EMAIL entry with an id and a value) as a Realm record,
 * and converts it to and from the domain CarbonCopyContact. The static from methods build
 * unmanaged records from domain objects, and to and toCarbonCopyContact turn records back. The
 * contact type crosses between the two as the enum constant's name string. Every public getter and
 * setter goes through the realmGet$/realmSet$ methods, so a Realm proxy subclass can send field
 * access to the database instead.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.CarbonCopyContact;

import io.realm.CarbonCopyContactDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class CarbonCopyContactDO extends RealmObject implements CarbonCopyContactDORealmProxyInterface {

    @PrimaryKey
    private String id;
    /**
     * Holds a CONTACT_TYPE constant's name; from writes it and toCarbonCopyContact reads it back.
     */
    private String type;

    private String value;

    public CarbonCopyContactDO() {
        // Only a Realm proxy subclass passes this check, and it then injects its object context;
        // an instance made with new stays unmanaged.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static List<CarbonCopyContact> to(List<CarbonCopyContactDO> carbonCopyContacts) {
        List<CarbonCopyContact> contacts = null;
        // Null and empty input both give null rather than an empty list, so callers must check for
        // null.
        if (carbonCopyContacts != null && !carbonCopyContacts.isEmpty()) {
            contacts = new ArrayList<>();
            for (CarbonCopyContactDO carbonCopyContactDO : carbonCopyContacts) {
                contacts.add(carbonCopyContactDO.toCarbonCopyContact());
            }
        }
        return contacts;
    }

    public static RealmList<CarbonCopyContactDO> from(List<CarbonCopyContact> carbonCopyContacts) {
        RealmList<CarbonCopyContactDO> contacts = null;
        if (carbonCopyContacts != null && !carbonCopyContacts.isEmpty()) {
            contacts = new RealmList<>();
            for (CarbonCopyContact carbonCopyContact : carbonCopyContacts) {
                contacts.add(from(carbonCopyContact));
            }
        }
        return contacts;
    }

    public static CarbonCopyContactDO from(CarbonCopyContact carbonCopyContact) {
        CarbonCopyContactDO carbonCopyContactDO = new CarbonCopyContactDO();
        carbonCopyContactDO.setId(carbonCopyContact.getId());
        // A null type throws a NullPointerException here; otherwise PHONE is stored as "PHONE".
        carbonCopyContactDO.setType(carbonCopyContact.getType().name());
        carbonCopyContactDO.setValue(carbonCopyContact.getValue());
        return carbonCopyContactDO;
    }

    public CarbonCopyContact toCarbonCopyContact() {
        // Any stored type other than "PHONE" maps to EMAIL, so "EMAIL" and any unknown string both
        // come back as EMAIL; a null type throws.
        CarbonCopyContact carbonCopyContact = new CarbonCopyContact(getId(), getType().equals(CarbonCopyContact.CONTACT_TYPE.PHONE.name()) ? CarbonCopyContact.CONTACT_TYPE.PHONE : CarbonCopyContact.CONTACT_TYPE.EMAIL, getValue());
        return carbonCopyContact;
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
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
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
