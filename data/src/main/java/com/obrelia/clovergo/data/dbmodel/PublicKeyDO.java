/*
 * Stores card reader public keys in Realm by copying the rid, CA public key index, key, exponent
 * and checksum strings of a ReaderCoreData.PublicKeyObject into a record, and copying them back.
 * Each record gets a fresh random UUID as primary key on conversion, and that id is dropped again
 * when converting back. The list converters map element by element and return null, not an empty
 * list, for null or empty input.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.reader.model.ReaderCoreData;

import io.realm.PublicKeyDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PublicKeyDO extends RealmObject implements PublicKeyDORealmProxyInterface {

    /**
     * Package-private, unlike the other fields. It is not taken from the source object, so it only
     * keeps records apart.
     */
    @PrimaryKey
    String id;

    private String rid;
    private String caPubKeyIndex;
    private String key;
    private String expOfPubKey;
    private String checkSum;

    public PublicKeyDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static PublicKeyDO from(ReaderCoreData.PublicKeyObject publicKeyObject) {
        PublicKeyDO publicKeyDO = new PublicKeyDO();
        // A new UUID is drawn on every call, so converting the same key object twice yields two
        // records with different primary keys.
        publicKeyDO.realmSet$id(UUID.randomUUID().toString());
        publicKeyDO.realmSet$rid(publicKeyObject.getRid());
        publicKeyDO.realmSet$caPubKeyIndex(publicKeyObject.getCaPubKeyIndex());
        publicKeyDO.realmSet$key(publicKeyObject.getKey());
        publicKeyDO.realmSet$expOfPubKey(publicKeyObject.getExpOfPubKey());
        publicKeyDO.realmSet$checkSum(publicKeyObject.getCheckSum());
        return publicKeyDO;
    }

    /**
     * Returns one new record per input key, in input order; for example, three keys give three
     * records with three distinct ids.
     */
    public static RealmList<PublicKeyDO> from(List<ReaderCoreData.PublicKeyObject> publicKeyObjects) {
        RealmList<PublicKeyDO> publicKeyDOs = null;
        if (publicKeyObjects != null && !publicKeyObjects.isEmpty()) {
            publicKeyDOs = new RealmList<>();
            for (ReaderCoreData.PublicKeyObject object: publicKeyObjects) {
                publicKeyDOs.add(PublicKeyDO.from(object));
            }
        }
        return publicKeyDOs;
    }

    /**
     * Rebuilds the public key objects in stored order into an ArrayList; null or empty input gives
     * null.
     */
    public static ArrayList<ReaderCoreData.PublicKeyObject> to(List<PublicKeyDO> publicKeyDOs) {
        ArrayList<ReaderCoreData.PublicKeyObject> publicKeyObjects = null;
        if (publicKeyDOs != null && !publicKeyDOs.isEmpty()) {
            publicKeyObjects = new ArrayList<>();
            for (PublicKeyDO publicKeyDO : publicKeyDOs) {
                publicKeyObjects.add(publicKeyDO.toPublicKeyObject());
            }
        }
        return publicKeyObjects;
    }

    /**
     * The id is not copied back, so a record that goes through this method and then from again
     * gets a new id.
     */
    public ReaderCoreData.PublicKeyObject toPublicKeyObject() {
        ReaderCoreData.PublicKeyObject object = new ReaderCoreData.PublicKeyObject();
        object.setRid(realmGet$rid());
        object.setCaPubKeyIndex(realmGet$caPubKeyIndex());
        object.setCheckSum(realmGet$checkSum());
        object.setExpOfPubKey(realmGet$expOfPubKey());
        object.setKey(realmGet$key());
        return object;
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
    public String realmGet$rid() {
        return rid;
    }

    @Override
    public void realmSet$rid(String rid) {
        this.rid = rid;
    }

    @Override
    public String realmGet$caPubKeyIndex() {
        return caPubKeyIndex;
    }

    @Override
    public void realmSet$caPubKeyIndex(String caPubKeyIndex) {
        this.caPubKeyIndex = caPubKeyIndex;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$expOfPubKey() {
        return expOfPubKey;
    }

    @Override
    public void realmSet$expOfPubKey(String expOfPubKey) {
        this.expOfPubKey = expOfPubKey;
    }

    @Override
    public String realmGet$checkSum() {
        return checkSum;
    }

    @Override
    public void realmSet$checkSum(String checkSum) {
        this.checkSum = checkSum;
    }
}
