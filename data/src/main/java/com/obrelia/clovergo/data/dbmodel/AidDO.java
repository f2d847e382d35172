/*
 * Persists EMV application identifier records in Realm and converts them to and from the reader's
 * ReaderCoreData.AIDObject model. The single-object from copies each reader field and assigns a
 * fresh random key, while toAidObject copies the fields back without that key, so the key exists
 * only on the database side. The list helpers wrap these per-item conversions and return null, not
 * an empty collection, for null or empty input, so callers must check for null.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.reader.model.ReaderCoreData;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Realm object representing aid objects which are useful during emv processing.
 */

public class AidDO extends RealmObject {

    /**
     * Set to a random UUID in from, so converting the same AIDObject twice yields two objects with
     * different keys rather than one shared key.
     */
    @PrimaryKey
    private String id;
    private String Rid;
    private String pix;
    private String applicationVersion;
    private String ICCApplicationVersion;
    private String priorityIndex;
    private String applicationSelectionFlag;

    private boolean isCommonAID;
    private String name;
    private boolean isNew;

    private String cvmLimit;
    private String floorLimit;
    private String tlvData;
    private String termCaps;
    private String txnLimit;

    public AidDO() {
    }

    public static AidDO from(final ReaderCoreData.AIDObject aid) {
        AidDO aidDO = new AidDO();

        aidDO.id = UUID.randomUUID().toString();
        aidDO.Rid = aid.getRid();
        aidDO.pix = aid.getPix();
        aidDO.applicationVersion = aid.getApplicationVersion();
        aidDO.applicationSelectionFlag = aid.getApplicationSelectionFlag();
        aidDO.ICCApplicationVersion = aid.getICCApplicationVersion();
        aidDO.priorityIndex = aid.getPriorityIndex();
        aidDO.isCommonAID = aid.isCommonAID();
        aidDO.name = aid.getName();
        aidDO.isNew = aid.isNew();
        aidDO.cvmLimit = aid.getCvmLimit();
        aidDO.floorLimit = aid.getFloorLimit();
        aidDO.tlvData = aid.getTlvData();
        aidDO.termCaps = aid.getTermCaps();
        aidDO.txnLimit = aid.getTxnLimit();
        return aidDO;
    }

    /**
     * Returns null for a null or empty input; otherwise one new AidDO per element, in input order,
     * each with its own key.
     */
    public static RealmList<AidDO> from(final List<ReaderCoreData.AIDObject> aids) {
        RealmList<AidDO> aidDOs = null;
        if (aids != null && !aids.isEmpty()) {
            aidDOs = new RealmList<>();
            for (ReaderCoreData.AIDObject a : aids) {
                aidDOs.add(from(a));
            }
        }
        return aidDOs;
    }

    /**
     * Mirrors the list form of from: null or empty input gives null, otherwise each stored object
     * is mapped through toAidObject in order.
     */
    public static ArrayList<ReaderCoreData.AIDObject> to(final List<AidDO> aidDOList) {
        ArrayList<ReaderCoreData.AIDObject> aidObjects = null;
        if (aidDOList != null && !aidDOList.isEmpty()) {
            aidObjects = new ArrayList<>();
            for (AidDO a : aidDOList) {
                aidObjects.add(a.toAidObject());
            }
        }
        return aidObjects;
    }

    /**
     * Builds a new AIDObject field by field; the primary key id is not carried over.
     */
    public ReaderCoreData.AIDObject toAidObject() {
        ReaderCoreData.AIDObject aid = new ReaderCoreData.AIDObject();
        aid.setApplicationSelectionFlag(applicationSelectionFlag);
        aid.setApplicationVersion(applicationVersion);
        aid.setCommonAID(isCommonAID);
        aid.setCvmLimit(cvmLimit);
        aid.setFloorLimit(floorLimit);
        aid.setICCApplicationVersion(ICCApplicationVersion);
        aid.setName(name);
        aid.setNew(isNew);
        aid.setPix(pix);
        aid.setRid(Rid);
        aid.setPriorityIndex(priorityIndex);
        aid.setTermCaps(termCaps);
        aid.setTlvData(tlvData);
        aid.setTxnLimit(txnLimit);
        return aid;
    }

}
