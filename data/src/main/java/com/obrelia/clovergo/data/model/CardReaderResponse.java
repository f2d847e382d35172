/*
 * Maps the JSON reply that configures card readers: application identifiers for contact and
 * contactless use, CA public keys, data object lists, per-reader status and raw commands, each
 * held in a list of a nested type. Jackson fills the outer object and every nested one through
 * their setters, skipping any keys the classes do not declare. A list whose key is absent stays
 * null rather than empty, so callers must null-check each getter before iterating. All leaf values
 * arrive as Strings except one boolean, leaving parsing of limits, versions and keys to whoever
 * consumes them.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CardReaderResponse {

    /**
     * Contact and contactless identifiers share AIDObjectResponse; only the JSON key, aids versus
     * contactless_aids, tells them apart.
     */
    @JsonProperty("aids")
    private List<AIDObjectResponse> aids;

    @JsonProperty("public_keys")
    private List<PublicKeyObjectResponse> publicKeys;
    @JsonProperty("contactless_aids")
    private List<AIDObjectResponse> contactLessAids;

    /**
     * Without an annotation this list is keyed "dols" through getDols and setDols, while its
     * contactless counterpart below uses an explicit snake_case key.
     */
    private List<Parameter> dols;
    /**
     * Keyed contactless_dols; without the annotation Jackson would expect contactLessDols, taken
     * from the accessor names.
     */
    @JsonProperty("contactless_dols")
    private List<Parameter> contactLessDols;
    @JsonProperty("readers")
    private List<ReadersResponse> readers;

    /**
     * The Java name differs from the key raw_commands, which the annotation fixes; renaming the
     * field does not change the JSON key.
     */
    @JsonProperty("raw_commands")
    private List<RawCommandResponse> rawCommandResponses;

    public List<AIDObjectResponse> getAids() {
        return aids;
    }

    public void setAids(List<AIDObjectResponse> aids) {
        this.aids = aids;
    }

    public List<PublicKeyObjectResponse> getPublicKeys() {
        return publicKeys;
    }

    public void setPublicKeys(List<PublicKeyObjectResponse> publicKeys) {
        this.publicKeys = publicKeys;
    }

    public List<AIDObjectResponse> getContactLessAids() {
        return contactLessAids;
    }

    public void setContactLessAids(List<AIDObjectResponse> contactLessAids) {
        this.contactLessAids = contactLessAids;
    }

    public List<Parameter> getDols() {
        return dols;
    }

    public void setDols(List<Parameter> dols) {
        this.dols = dols;
    }

    public List<Parameter> getContactLessDols() {
        return contactLessDols;
    }

    public void setContactLessDols(List<Parameter> contactLessDols) {
        this.contactLessDols = contactLessDols;
    }

    public List<ReadersResponse> getReaders() {
        return readers;
    }

    public void setReaders(List<ReadersResponse> readers) {
        this.readers = readers;
    }

    public List<RawCommandResponse> getRawCommandResponses() {
        return rawCommandResponses;
    }

    public void setRawCommandResponses(List<RawCommandResponse> rawCommandResponses) {
        this.rawCommandResponses = rawCommandResponses;
    }

    /**
     * One raw command entry with a name, a value and a type, all free-form Strings bound by their
     * field names.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RawCommandResponse{
            private String name;
            private String value;
            private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One data object list entry: the parameter text and its list kind, which the JSON supplies
     * under listType.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Parameter
    {
        private String parameter;
        /**
         * The Java field is named type, but both reading and writing use the JSON key listType.
         */
        @JsonProperty("listType")
        private String type;

        public String getParameter() {
            return parameter;
        }

        public void setParameter(String parameter) {
            this.parameter = parameter;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Status for one reader; serialNo has no annotation, so its key is the camelCase serialNo,
     * unlike the two snake_case keys below.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ReadersResponse{
        private String serialNo;

        /**
         * Kept as the raw String from the JSON; nothing here turns it into a boolean.
         */
        @JsonProperty("emv_need_update")
        private String emvNeedUpdate;

        /**
         * Also kept as a String, so any counting or comparison needs parsing first.
         */
        @JsonProperty("transaction_counter")
        private String transactionCounter;

        public String getSerialNo() {
            return serialNo;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public String getEmvNeedUpdate() {
            return emvNeedUpdate;
        }

        public void setEmvNeedUpdate(String emvNeedUpdate) {
            this.emvNeedUpdate = emvNeedUpdate;
        }

        public String getTransactionCounter() {
            return transactionCounter;
        }

        public void setTransactionCounter(String transactionCounter) {
            this.transactionCounter = transactionCounter;
        }
    }

    /**
     * One application identifier record; apart from the annotated keys, every field uses its own
     * camelCase name as its key.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AIDObjectResponse {
        /**
         * The key is spelled registerdApplicationProviderId exactly as written, and
         * PublicKeyObjectResponse uses the same key, so both must change together if the JSON
         * changes.
         */
        @JsonProperty("registerdApplicationProviderId")
        private String Rid;

        @JsonProperty("terminalApplicationVersion")
        private String applicationVersion;

        @JsonProperty("lowestSupportedICCApplicationVersion")
        private String ICCApplicationVersion;

        @JsonProperty("priorityIndex")
        private String priorityIndex;

        private String applicationSelectionFlag;

        /**
         * When isCommonAID is absent this primitive stays false, so a missing key and an explicit
         * false look the same.
         */
        @JsonProperty("isCommonAID")
        private boolean commonAid;

        private String name;

        private String pix;

        /**
         * Limits stay as Strings here; any numeric meaning or format is decided by the code that
         * reads them.
         */
        private String cvmLimit;

        private String floorLimit;

        private String tlvData;

        private String termCaps;

        private String txnLimit;

        public String getRid() {
            return Rid;
        }

        public void setRid(String rid) {
            Rid = rid;
        }

        public String getApplicationVersion() {
            return applicationVersion;
        }

        public void setApplicationVersion(String applicationVersion) {
            this.applicationVersion = applicationVersion;
        }

        public String getICCApplicationVersion() {
            return ICCApplicationVersion;
        }

        public void setICCApplicationVersion(String ICCApplicationVersion) {
            this.ICCApplicationVersion = ICCApplicationVersion;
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

        public boolean isCommonAid() {
            return commonAid;
        }

        public void setCommonAid(boolean commonAid) {
            this.commonAid = commonAid;
        }
    }
    /**
     * One CA public key record carrying the provider id, key index, key, exponent and checksum,
     * all as Strings.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PublicKeyObjectResponse{

        @JsonProperty("registerdApplicationProviderId")
        private String rid;

        @JsonProperty("caPublicKeyIndex")
        private String caPubKeyIndex;

        /**
         * The key text as delivered; its encoding is neither checked nor decoded here.
         */
        private String key;

        @JsonProperty("exponentOfPublicKey")
        private String expOfPubKey;

        /**
         * No annotation, so this is read and written under the camelCase key checkSum.
         */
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

}
