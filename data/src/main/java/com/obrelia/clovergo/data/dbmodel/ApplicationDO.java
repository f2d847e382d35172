/*
 * Flattens the domain Application, with its nested URL, contact number, key and partner data, into
 * a single Realm row, and rebuilds the nested form on the way out. from lifts each nested value
 * into a top-level field, and toApplication creates new ApplicationURL, ApplicationContactNo and
 * KeyInfo objects to hold them again. Email extensions and card ranges pass through RealmString,
 * and partners through PartnerDO, in both directions.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.ApplicationContactNo;
import com.obrelia.clovergo.domain.model.ApplicationURL;
import com.obrelia.clovergo.domain.model.KeyInfo;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * it is to save application data
 */
public class ApplicationDO extends RealmObject {
    @PrimaryKey
    private String id;
    private String code;
    private String currentVersion;
    private int inActivityTimeOut;
    private String tokenType;
    private String learnMoreUrl;
    private String forgotPasswordUrl;
    private String faqUrl;
    private String signUpUrl;
    private String privacyPolicyUrl;
    private String cloverUrl;
    private String receiptUrl;
    private String supportPhone;
    private String faq350Url;
    private String faq450Url;
    private String appleRetailSupportPhone;
    /**
     * Added to existing databases by VersionTwoMigration as a boolean named allowDiscounts, so its
     * name and type must stay in step with that migration.
     */
    private boolean allowDiscounts;
    private RealmList<RealmString> emailExtensions;
    private RealmList<RealmString> valueLinkCardRange;
    /**
     * partners and appleRetailSupportPhone are added to older databases by VersionOneMigration
     * under these exact names, so renaming either needs a matching schema change.
     */
    private RealmList<PartnerDO> partners;
    private String rsaKey;
    /**
     * Holds the text form of the key's expiration date, made with String.valueOf in from and
     * passed back as a string to the KeyInfo constructor.
     */
    private String rsaExpirationDate;
    private String threatMatrixOrgId;

    public ApplicationDO() {
        //Required Empty Constructor
    }

    /**
     * Expects getAppurls, getContactNos and getKeyInfo to return non-null objects; if one is null,
     * the first field read through it throws NullPointerException.
     */
    public static ApplicationDO from(Application application) {
        ApplicationDO applicationDO = new ApplicationDO();
        // Every converted Application gets this same fixed key, so there can be at most one stored
        // application row.
        applicationDO.id = "ApplicationData";//to make it unique
        applicationDO.code = application.getCode();
        applicationDO.currentVersion = application.getCurrentVersion();
        applicationDO.tokenType = application.getTokenType();
        applicationDO.inActivityTimeOut = application.getInActivityTimeOut();
        applicationDO.learnMoreUrl = application.getAppurls().getLearnMoreUrl();
        applicationDO.forgotPasswordUrl = application.getAppurls().getForgotPasswordUrl();
        applicationDO.faqUrl = application.getAppurls().getFaqUrl();
        applicationDO.signUpUrl = application.getAppurls().getSignUpUrl();
        applicationDO.privacyPolicyUrl = application.getAppurls().getPrivacyPolicyUrl();
        applicationDO.cloverUrl = application.getAppurls().getCloverUrl();
        applicationDO.receiptUrl = application.getAppurls().getReceiptUrl();
        applicationDO.supportPhone = application.getContactNos().getSupportPhone();
        applicationDO.faq350Url = application.getAppurls().getFaq350Url();
        applicationDO.faq450Url = application.getAppurls().getFaq450Url();
        applicationDO.emailExtensions = RealmString.
                from(application.getEmailExtensions());
        applicationDO.valueLinkCardRange = RealmString.
                from(application.getValueLinkCardRange());
        applicationDO.rsaKey = application.getKeyInfo().getKey();
        applicationDO.rsaExpirationDate = String.valueOf(application.getKeyInfo().getExpirationDate());
        applicationDO.threatMatrixOrgId = application.getThreatMetrixOrgId();
        applicationDO.partners = PartnerDO.from(application.getPartners());
        applicationDO.appleRetailSupportPhone = application.getContactNos().getAppleRetailSupportPhone();
        applicationDO.allowDiscounts = application.allowDiscounts();
        return applicationDO;
    }

    /**
     * Builds new domain objects on each call; the id is not copied back.
     */
    public Application toApplication() {
        Application application = new Application();
        application.setCode(this.code);
        application.setCurrentVersion(this.currentVersion);
        application.setInActivityTimeOut(this.inActivityTimeOut);
        application.setTokenType(this.tokenType);
        application.setAllowDiscounts(this.allowDiscounts);
        ApplicationURL applicationURL = new ApplicationURL();
        applicationURL.setLearnMoreUrl(this.learnMoreUrl);
        applicationURL.setForgotPasswordUrl(this.forgotPasswordUrl);
        applicationURL.setFaqUrl(this.faqUrl);
        applicationURL.setSignUpUrl(this.signUpUrl);
        applicationURL.setPrivacyPolicyUrl(this.privacyPolicyUrl);
        applicationURL.setCloverUrl(this.cloverUrl);
        applicationURL.setReceiptUrl(this.receiptUrl);
        applicationURL.setFaq350Url(this.faq350Url);
        applicationURL.setFaq450Url(this.faq450Url);
        ApplicationContactNo contactNo = new ApplicationContactNo();
        contactNo.setSupportPhone(this.supportPhone);
        contactNo.setAppleRetailSupportPhone(this.appleRetailSupportPhone);
        application.setContactNos(contactNo);

        application.setAppurls(applicationURL);
        application.setEmailExtensions(RealmString.to(emailExtensions));
        application.setKeyInfo(new KeyInfo(rsaKey, rsaExpirationDate));
        application.setValueLinkCardRange(RealmString.to(this.valueLinkCardRange));
        application.setThreatMetrixOrgId(this.threatMatrixOrgId);
        application.setPartners(PartnerDO.toPartner(this.partners));
        return application;
    }


}
