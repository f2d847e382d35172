/*
 * Bundles reader configuration data: contact and contactless AIDObject lists, PublicKeyObject
 * entries, several DOL string lists, Readers records with an update flag, and RawCommand entries.
 * All fields are null until set. The readers and rawCommands fields accept any List, and the
 * others need an ArrayList.
 */
package com.obrelia.clovergo.reader.model;

import com.obrelia.clovergo.reader.model.CoreReaderConstants.DEVICE_TYPE;

import java.util.ArrayList;
import java.util.List;

public final class ReaderCoreData {
    private ArrayList<AIDObject> aidObjects;
    private ArrayList<PublicKeyObject> publicKeys;
    /**
     * Each DOL list holds plain strings; nothing here parses or checks their contents.
     */
    private ArrayList<String> amountDOL;
    private ArrayList<String> onlineDOL;
    private ArrayList<String> responseDOL;
    /**
     * Typed as List, unlike most fields, so an immutable or fixed-size List can be stored; later
     * writes through such a list would then throw UnsupportedOperationException.
     */
    private List<Readers> readers;
    private ArrayList<String> contactLessOnlineDOL;
    private ArrayList<String> contactLessResponseDOL;
    private ArrayList<AIDObject> contactlessAidObjects;
    /**
     * This is the same list type that IBluetoothConfigManager.sendRawCommands takes, so this list
     * can be passed to it directly.
     */
    private List<RawCommand> rawCommands;

    public ArrayList<AIDObject> getAidObjects() {
        return aidObjects;
    }

    /**
     * Stores the caller's list itself, not a copy; clearing that list afterwards empties this
     * field too, and every getter likewise returns the held reference.
     */
    public void setAidObjects(ArrayList<AIDObject> aidObjects) {
        this.aidObjects = aidObjects;
    }

    public ArrayList<PublicKeyObject> getPublicKeys() {
        return publicKeys;
    }

    public void setPublicKeys(ArrayList<PublicKeyObject> publicKeys) {
        this.publicKeys = publicKeys;
    }

    /**
     * Returns null, not an empty list, when nothing was set, so callers check before iterating.
     */
    public ArrayList<String> getAmountDOL() {
        return amountDOL;
    }

    public void setAmountDOL(ArrayList<String> amountDOL) {
        this.amountDOL = amountDOL;
    }

    public ArrayList<String> getOnlineDOL() {
        return onlineDOL;
    }

    public void setOnlineDOL(ArrayList<String> onlineDOL) {
        this.onlineDOL = onlineDOL;
    }

    public ArrayList<String> getResponseDOL() {
        return responseDOL;
    }

    public void setResponseDOL(ArrayList<String> responseDOL) {
        this.responseDOL = responseDOL;
    }

    public List<Readers> getReaders() {
        return readers;
    }

    public void setReaders(List<Readers> readers) {
        this.readers = readers;
    }

    /**
     * The contactless online and response DOLs are separate from the contact ones; setting one
     * group leaves the other null.
     */
    public ArrayList<String> getContactLessOnlineDOL() {
        return contactLessOnlineDOL;
    }

    public void setContactLessOnlineDOL(ArrayList<String> contactLessOnlineDOL) {
        this.contactLessOnlineDOL = contactLessOnlineDOL;
    }

    public ArrayList<String> getContactLessResponseDOL() {
        return contactLessResponseDOL;
    }

    public void setContactLessResponseDOL(ArrayList<String> contactLessResponseDOL) {
        this.contactLessResponseDOL = contactLessResponseDOL;
    }

    public ArrayList<AIDObject> getContactlessAidObjects() {
        return contactlessAidObjects;
    }

    public void setContactlessAidObjects(ArrayList<AIDObject> contactlessAidObjects) {
        this.contactlessAidObjects = contactlessAidObjects;
    }

    public List<RawCommand> getRawCommands() {
        return rawCommands;
    }

    public void setRawCommands(List<RawCommand> rawCommands) {
        this.rawCommands = rawCommands;
    }


    /**
     * Holds one key entry as five strings; checkSum is only stored, and nothing here computes or
     * compares it.
     */
    public static class PublicKeyObject {
        private String rid;
        private String caPubKeyIndex;
        private String key;
        private String expOfPubKey;
        private String checkSum;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getCaPubKeyIndex() {
            return caPubKeyIndex;
        }

        public void setCaPubKeyIndex(String caPubKeyIndex) {
            this.caPubKeyIndex = caPubKeyIndex;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getExpOfPubKey() {
            return expOfPubKey;
        }

        public void setExpOfPubKey(String expOfPubKey) {
            this.expOfPubKey = expOfPubKey;
        }

        public String getCheckSum() {
            return checkSum;
        }

        public void setCheckSum(String checkSum) {
            this.checkSum = checkSum;
        }
    }

    /**
     * Holds one AID's settings; all values except the two booleans are strings stored as given,
     * and the booleans default to false.
     */
    public static class AIDObject {
        private String rid;
        private String applicationVersion;
        private String iccApplicationVersion;
        private String termCaps;
        private String applicationSelectionFlag;
        /**
         * A string here, as in AppIdentifier; if entries are ordered by it, a string comparison
         * puts "10" before "9", so convert it to a number first.
         */
        private String priorityIndex;
        /**
         * One string stored as given; nothing here splits or validates it.
         */
        private String tlvData;
        private boolean commonAID;
        private String pix;
        private String name;
        /**
         * floorLimit, txnLimit and cvmLimit are strings, so any numeric format is fixed by whoever
         * fills them, not here.
         */
        private String floorLimit;
        private String txnLimit;
        private String cvmLimit;
        /**
         * Defaults to false, as does commonAID.
         */
        private boolean newAid;

        public String getRid() {
            return rid;
        }

        public void setRid(String rid) {
            this.rid = rid;
        }

        public String getApplicationVersion() {
            return applicationVersion;
        }

        public void setApplicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
        }

        public String getICCApplicationVersion() {
            return iccApplicationVersion;
        }

        public void setICCApplicationVersion(String iccApplicationVersion) {
            this.iccApplicationVersion = iccApplicationVersion;
        }

        public String getPriorityIndex() {
            return priorityIndex;
        }

        public void setPriorityIndex(String priorityIndex) {
            this.priorityIndex = priorityIndex;
        }

        public String getApplicationSelectionFlag() {
            return applicationSelectionFlag;
        }

        public void setApplicationSelectionFlag(String applicationSelectionFlag) {
            this.applicationSelectionFlag = applicationSelectionFlag;
        }

        public boolean isCommonAID() {
            return commonAID;
        }

        public void setCommonAID(boolean commonAID) {
            this.commonAID = commonAID;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPix() {
            return pix;
        }

        public void setPix(String pix) {
            this.pix = pix;
        }

        /**
         * isNew and setNew read and write the newAid field, so bean-style introspection sees the
         * property as new, not newAid.
         */
        public boolean isNew() {
            return newAid;
        }

        public void setNew(boolean newAid) {
            this.newAid = newAid;
        }

        public String getCvmLimit() {
            return cvmLimit;
        }

        public void setCvmLimit(String cvmLimit) {
            this.cvmLimit = cvmLimit;
        }

        public String getFloorLimit() {
            return floorLimit;
        }

        public void setFloorLimit(String floorLimit) {
            this.floorLimit = floorLimit;
        }

        public String getTlvData() {
            return tlvData;
        }

        public void setTlvData(String tlvData) {
            this.tlvData = tlvData;
        }

        public String getTermCaps() {
            return termCaps;
        }

        public void setTermCaps(String termCaps) {
            this.termCaps = termCaps;
        }

        public String getTxnLimit() {
            return txnLimit;
        }

        public void setTxnLimit(String txnLimit) {
            this.txnLimit = txnLimit;
        }
    }

    /**
     * Pairs a reader serial number with a flag that stays false until setRequireUpdate(true) is
     * called.
     */
    public static class Readers {
        private String serialNo;
        private boolean requireUpdate;

        public String getSerialNo() {
            return serialNo;
        }

        /**
         * Stores the argument as serialNo; getSerialNo returns it unchanged.
         */
        public void setSerialNo(String mac) {
            this.serialNo = mac;
        }

        public boolean isRequireUpdate() {
            return requireUpdate;
        }

        public void setRequireUpdate(boolean requireUpdate) {
            this.requireUpdate = requireUpdate;
        }
    }

    /**
     * One command string tagged with a DEVICE_TYPE; both are null until set, and nothing here
     * checks that the command suits the tagged type.
     */
    public static class RawCommand {
        private String command;
        private DEVICE_TYPE deviceType;

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        /**
         * Returns null when no type was set.
         */
        public DEVICE_TYPE getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(DEVICE_TYPE deviceType) {
            this.deviceType = deviceType;
        }
    }
}
