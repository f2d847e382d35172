/*
 * Accessor pairs through which Realm reads and writes the fields of one stored application record.
 * A managed Realm object implements this interface, so each realmGet$ call reads a column of the
 * database row and each realmSet$ call writes one. Most fields are plain strings or primitives.
 * Three fields are RealmList values, which link the record to other stored objects rather than
 * copying them in. Each setter writes only its own field, so callers change related fields one by
 * one.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.PartnerDO;
import com.obrelia.clovergo.data.dbmodel.RealmString;

/**
 * Each getter here has a matching setter with the same suffix and value type, and callers read and
 * write the field through that pair.
 */
public interface ApplicationDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$currentVersion();
    public void realmSet$currentVersion(String value);
    /**
     * The getter returns a primitive int, so it can never be null, and an unset value reads as 0.
     */
    public int realmGet$inActivityTimeOut();
    public void realmSet$inActivityTimeOut(int value);
    public String realmGet$tokenType();
    public void realmSet$tokenType(String value);
    public String realmGet$learnMoreUrl();
    public void realmSet$learnMoreUrl(String value);
    public String realmGet$forgotPasswordUrl();
    public void realmSet$forgotPasswordUrl(String value);
    public String realmGet$faqUrl();
    public void realmSet$faqUrl(String value);
    public String realmGet$signUpUrl();
    public void realmSet$signUpUrl(String value);
    public String realmGet$privacyPolicyUrl();
    public void realmSet$privacyPolicyUrl(String value);
    public String realmGet$cloverUrl();
    public void realmSet$cloverUrl(String value);
    public String realmGet$receiptUrl();
    public void realmSet$receiptUrl(String value);
    public String realmGet$supportPhone();
    public void realmSet$supportPhone(String value);
    public String realmGet$faq350Url();
    public void realmSet$faq350Url(String value);
    public String realmGet$faq450Url();
    public void realmSet$faq450Url(String value);
    public String realmGet$appleRetailSupportPhone();
    public void realmSet$appleRetailSupportPhone(String value);
    /**
     * The getter returns a primitive boolean, so an unset value reads as false.
     */
    public boolean realmGet$allowDiscounts();
    public void realmSet$allowDiscounts(boolean value);
    /**
     * Each extension string is held in a RealmString object rather than as a plain String, so this
     * list holds model objects.
     */
    public RealmList<RealmString> realmGet$emailExtensions();
    public void realmSet$emailExtensions(RealmList<RealmString> value);
    public RealmList<RealmString> realmGet$valueLinkCardRange();
    public void realmSet$valueLinkCardRange(RealmList<RealmString> value);
    /**
     * The list links to stored PartnerDO objects, so changes made through it reach those same
     * objects.
     */
    public RealmList<PartnerDO> realmGet$partners();
    public void realmSet$partners(RealmList<PartnerDO> value);
    public String realmGet$rsaKey();
    public void realmSet$rsaKey(String value);
    /**
     * The expiration date is kept as a String, so callers must parse it themselves.
     */
    public String realmGet$rsaExpirationDate();
    public void realmSet$rsaExpirationDate(String value);
    public String realmGet$threatMatrixOrgId();
    public void realmSet$threatMatrixOrgId(String value);
}
