/*
 * Holds the whole ReaderCoreData configuration as one Realm record: contact and contactless AID
 * lists, public keys, raw commands, five DOL string lists and reader entries. from fills each list
 * field by handing the matching source list to the child type's converter. to runs the reverse
 * converters and puts their results into a new ReaderCoreData. Every child converter turns a null
 * or empty list into null, so an empty section in the source becomes a null field here and is read
 * back as a null list.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.reader.model.ReaderCoreData;

import io.realm.ReaderCoreDataDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;

public class ReaderCoreDataDO extends RealmObject implements ReaderCoreDataDORealmProxyInterface {

    /**
     * Primary key; from always sets it to the same constant, so every converted instance has one
     * and the same key value.
     */
    @PrimaryKey
    private String id;

    private RealmList<AidDO> aids;

    private RealmList<PublicKeyDO> publicKeys;

    private RealmList<RawCommandDO> rawCommands;

    /**
     * Each string list is stored as RealmString elements, because every entry must be its own
     * Realm object.
     */
    private RealmList<RealmString> amountDOL;

    private RealmList<RealmString> onlineDOL;

    private RealmList<RealmString> responseDOL;

    private RealmList<RealmString> contactLessOnlineDOL;

    private RealmList<RealmString> contactLessResponseDOL;

    private RealmList<AidDO> contactlessAidObjects;

    private RealmList<ReaderDO> readers;

    public ReaderCoreDataDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static ReaderCoreDataDO from(ReaderCoreData readerCoreData) {
        ReaderCoreDataDO readerCoreDataDO = new ReaderCoreDataDO();
        // The fixed id means data converted at different times cannot sit under distinct keys; all
        // of it shares this one key.
        readerCoreDataDO.realmSet$id("CardReaderData");
        readerCoreDataDO.realmSet$aids(AidDO.from(readerCoreData.getAidObjects()));
        readerCoreDataDO.realmSet$contactlessAidObjects(AidDO.from(readerCoreData.getContactlessAidObjects()));
        readerCoreDataDO.realmSet$publicKeys(PublicKeyDO.from(readerCoreData.getPublicKeys()));
        readerCoreDataDO.realmSet$rawCommands(RawCommandDO.from(readerCoreData.getRawCommands()));
        readerCoreDataDO.realmSet$amountDOL(RealmString.from(readerCoreData.getAmountDOL()));
        readerCoreDataDO.realmSet$onlineDOL(RealmString.from(readerCoreData.getOnlineDOL()));
        readerCoreDataDO.realmSet$responseDOL(RealmString.from(readerCoreData.getResponseDOL()));
        readerCoreDataDO.realmSet$contactLessOnlineDOL(RealmString.from(readerCoreData.getContactLessOnlineDOL()));
        readerCoreDataDO.realmSet$contactLessResponseDOL(RealmString.from(readerCoreData.getContactLessResponseDOL()));
        readerCoreDataDO.realmSet$readers(ReaderDO.from(readerCoreData.getReaders()));
        return readerCoreDataDO;
    }

    /**
     * The id is not copied into the result, and null list fields pass through each converter as
     * null.
     */
    public ReaderCoreData to() {
        ReaderCoreData readerCoreData = new ReaderCoreData();
        // Contact and contactless AIDs both go through AidDO.to, only from different fields.
        readerCoreData.setAidObjects(AidDO.to(realmGet$aids()));
        readerCoreData.setContactlessAidObjects(AidDO.to(realmGet$contactlessAidObjects()));
        readerCoreData.setPublicKeys(PublicKeyDO.to(realmGet$publicKeys()));
        readerCoreData.setRawCommands(RawCommandDO.to(realmGet$rawCommands()));
        // RealmString.to is declared to return List but builds an ArrayList, so this raw cast
        // holds; a null result also passes the cast.
        readerCoreData.setAmountDOL((ArrayList) RealmString.to(realmGet$amountDOL()));
        readerCoreData.setOnlineDOL((ArrayList) RealmString.to(realmGet$onlineDOL()));
        readerCoreData.setResponseDOL((ArrayList) RealmString.to(realmGet$responseDOL()));
        readerCoreData.setContactLessOnlineDOL((ArrayList) RealmString.to(realmGet$contactLessOnlineDOL()));
        readerCoreData.setContactLessResponseDOL((ArrayList) RealmString.to(realmGet$contactLessResponseDOL()));
        readerCoreData.setReaders(ReaderDO.to(realmGet$readers()));
        return readerCoreData;
    }

    /**
     * Besides the Realm accessors, the readers list is the only field with public accessors.
     */
    public RealmList<ReaderDO> getReaders() {
        return realmGet$readers();
    }

    public void setReaders(RealmList<ReaderDO> readers) {
        realmSet$readers(readers);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * The Realm accessors take and return raw RealmList, so any element type can be assigned
     * without a compile-time check; callers must pass lists of the field's declared element type.
     */
    @Override
    public RealmList realmGet$aids() {
        return aids;
    }

    @Override
    public void realmSet$aids(RealmList aids) {
        this.aids = aids;
    }

    @Override
    public RealmList realmGet$publicKeys() {
        return publicKeys;
    }

    @Override
    public void realmSet$publicKeys(RealmList publicKeys) {
        this.publicKeys = publicKeys;
    }

    @Override
    public RealmList realmGet$rawCommands() {
        return rawCommands;
    }

    @Override
    public void realmSet$rawCommands(RealmList rawCommands) {
        this.rawCommands = rawCommands;
    }

    @Override
    public RealmList realmGet$amountDOL() {
        return amountDOL;
    }

    @Override
    public void realmSet$amountDOL(RealmList amountDOL) {
        this.amountDOL = amountDOL;
    }

    @Override
    public RealmList realmGet$onlineDOL() {
        return onlineDOL;
    }

    @Override
    public void realmSet$onlineDOL(RealmList onlineDOL) {
        this.onlineDOL = onlineDOL;
    }

    @Override
    public RealmList realmGet$responseDOL() {
        return responseDOL;
    }

    @Override
    public void realmSet$responseDOL(RealmList responseDOL) {
        this.responseDOL = responseDOL;
    }

    @Override
    public RealmList realmGet$contactLessOnlineDOL() {
        return contactLessOnlineDOL;
    }

    @Override
    public void realmSet$contactLessOnlineDOL(RealmList contactLessOnlineDOL) {
        this.contactLessOnlineDOL = contactLessOnlineDOL;
    }

    @Override
    public RealmList realmGet$contactLessResponseDOL() {
        return contactLessResponseDOL;
    }

    @Override
    public void realmSet$contactLessResponseDOL(RealmList contactLessResponseDOL) {
        this.contactLessResponseDOL = contactLessResponseDOL;
    }

    @Override
    public RealmList realmGet$contactlessAidObjects() {
        return contactlessAidObjects;
    }

    @Override
    public void realmSet$contactlessAidObjects(RealmList contactlessAidObjects) {
        this.contactlessAidObjects = contactlessAidObjects;
    }

    @Override
    public RealmList realmGet$readers() {
        return readers;
    }

    @Override
    public void realmSet$readers(RealmList readers) {
        this.readers = readers;
    }
}
