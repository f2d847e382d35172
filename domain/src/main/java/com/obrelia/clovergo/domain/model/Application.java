/*
 * Holds the call-home settings as a mutable bean with no validation. Every field has a getter and
 * a setter that store and return the value as it is. Implementing Serializable lets the whole
 * object be written with Java serialization. That only succeeds if each nested object and each
 * list element is serializable as well.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * What call-home returns about the app: version, links, contact numbers, the RSA key for card and
 * PIN data, the value-link card ranges and the partners.
 */
public class Application implements Serializable {

    private String code;
    private String currentVersion;
    private String message;
    private String url;
    private String threatMetrixOrgId;
    private String tokenType;
    /**
     * A primitive, so it reads false until it is set.
     */
    private boolean allowDiscounts;
    /**
     * If this or any other nested object is not Serializable, writing an Application throws
     * NotSerializableException.
     */
    private ApplicationContactNo contactNos;
    private ApplicationURL appurls;
    /**
     * The list setters keep the caller's reference and the getters return that same reference. A
     * change made through either side is therefore visible on both.
     */
    private List<String> emailExtensions;
    /**
     * A primitive, so it reads 0 when the response never set it.
     */
    private int inActivityTimeOut;
    private KeyInfo keyInfo;
    private List<Partner> partners;
    private List<String> valueLinkCardRange;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThreatMetrixOrgId() {
        return threatMetrixOrgId;
    }

    public void setThreatMetrixOrgId(String threatMetrixOrgId) {
        this.threatMetrixOrgId = threatMetrixOrgId;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    /**
     * The name has no is- or get- prefix, so tools that find properties by the JavaBeans naming
     * rules will not treat this method as the getter for allowDiscounts.
     */
    public boolean allowDiscounts() {
        return allowDiscounts;
    }

    public void setAllowDiscounts(boolean allowDiscounts) {
        this.allowDiscounts = allowDiscounts;
    }

    public ApplicationContactNo getContactNos() {
        return contactNos;
    }

    public void setContactNos(ApplicationContactNo contactNos) {
        this.contactNos = contactNos;
    }

    public ApplicationURL getAppurls() {
        return appurls;
    }

    public void setAppurls(ApplicationURL appurls) {
        this.appurls = appurls;
    }

    public List<String> getEmailExtensions() {
        return emailExtensions;
    }

    public void setEmailExtensions(List<String> emailExtensions) {
        this.emailExtensions = emailExtensions;
    }

    public int getInActivityTimeOut() {
        return inActivityTimeOut;
    }

    public void setInActivityTimeOut(int inActivityTimeOut) {
        this.inActivityTimeOut = inActivityTimeOut;
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    public List<Partner> getPartners() {
        return partners;
    }

    public void setPartners(List<Partner> partners) {
        this.partners = partners;
    }

    public List<String> getValueLinkCardRange() {
        return valueLinkCardRange;
    }

    public void setValueLinkCardRange(List<String> valueLinkCardRange) {
        this.valueLinkCardRange = valueLinkCardRange;
    }
}
