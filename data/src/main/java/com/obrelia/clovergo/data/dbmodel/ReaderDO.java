/*
 * Stores one card reader's serial number, and a flag telling whether it needs an update, as a
 * Realm record, converting to and from ReaderCoreData.Readers. The list converters build one entry
 * per element in order and return null instead of an empty list for null or empty input.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.reader.model.ReaderCoreData;

import io.realm.ReaderDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class ReaderDO extends RealmObject implements ReaderDORealmProxyInterface {
    /**
     * The serial number is the primary key, so entries with the same serial share one key.
     */
    @PrimaryKey
    private String serialNo;

    private boolean requireUpdate;

    public ReaderDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Copies through the public setters, which forward to the Realm accessors; a null reader
     * throws NullPointerException.
     */
    public static ReaderDO from(ReaderCoreData.Readers reader) {
        ReaderDO readerDO = new ReaderDO();
        readerDO.setSerialNo(reader.getSerialNo());
        readerDO.setRequireUpdate(reader.isRequireUpdate());
        return readerDO;
    }

    /**
     * For example, two readers yield a RealmList of two records in the same order; an empty list
     * yields null.
     */
    public static RealmList<ReaderDO> from(List<ReaderCoreData.Readers> readers) {
        RealmList<ReaderDO> mList = null;
        if (readers != null && !readers.isEmpty()) {
            mList = new RealmList<>();
            for (ReaderCoreData.Readers reader : readers) {
                mList.add(ReaderDO.from(reader));
            }
        }
        return mList;
    }

    /**
     * Returns an ArrayList in stored order, or null for null or empty input.
     */
    public static List<ReaderCoreData.Readers> to(List<ReaderDO> readerDOs) {
        List<ReaderCoreData.Readers> readers = null;
        if (readerDOs != null && !readerDOs.isEmpty()) {
            readers = new ArrayList<>();
            for (ReaderDO readerDO : readerDOs) {
                readers.add(readerDO.to());
            }
        }
        return readers;
    }

    /**
     * Builds a new Readers object holding copies of the serial number and the update flag.
     */
    public ReaderCoreData.Readers to() {
        ReaderCoreData.Readers reader = new ReaderCoreData.Readers();
        reader.setSerialNo(getSerialNo());
        reader.setRequireUpdate(isRequireUpdate());
        return reader;
    }

    public void setRequireUpdate(boolean requireUpdate) {
        realmSet$requireUpdate(requireUpdate);
    }

    public void setSerialNo(String serialNo) {
        realmSet$serialNo(serialNo);
    }

    public String getSerialNo() {
        return realmGet$serialNo();
    }

    public boolean isRequireUpdate() {
        return realmGet$requireUpdate();
    }

    @Override
    public String realmGet$serialNo() {
        return serialNo;
    }

    @Override
    public void realmSet$serialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    @Override
    public boolean realmGet$requireUpdate() {
        return requireUpdate;
    }

    @Override
    public void realmSet$requireUpdate(boolean requireUpdate) {
        this.requireUpdate = requireUpdate;
    }
}
