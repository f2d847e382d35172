/*
 * Carries a set of application link strings as one Serializable value object; each field has its
 * own getter and setter, and no method reads or changes any other field.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * The values are kept as raw strings, not parsed into URL objects, so nothing here checks their
 * form; whatever string is set, including null, is returned unchanged.
 */
public class ApplicationURL implements Serializable {
    /**
     * Declared first, but its accessors sit at the end of the class; it is a separate field from
     * learnMoreUrl, and setting one leaves the other untouched.
     */
    private String learnMoreSignUpUrl;
    private String learnMoreUrl;
    private String forgotPasswordUrl;
    private String faqUrl;
    private String signUpUrl;
    private String privacyPolicyUrl;
    private String cloverUrl;
    private String receiptUrl;
    /**
     * faq350Url and faq450Url are two independent fields; neither falls back to faqUrl, so each
     * getter returns null until its own setter has run.
     */
    private String faq350Url;
    private String faq450Url;

    public String getLearnMoreUrl() {
        return learnMoreUrl;
    }

    public void setLearnMoreUrl(String learnMoreUrl) {
        this.learnMoreUrl = learnMoreUrl;
    }

    public String getForgotPasswordUrl() {
        return forgotPasswordUrl;
    }

    public void setForgotPasswordUrl(String forgotPasswordUrl) {
        this.forgotPasswordUrl = forgotPasswordUrl;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getSignUpUrl() {
        return signUpUrl;
    }

    public void setSignUpUrl(String signUpUrl) {
        this.signUpUrl = signUpUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public void setPrivacyPolicyUrl(String privacyPolicyUrl) {
        this.privacyPolicyUrl = privacyPolicyUrl;
    }

    public String getCloverUrl() {
        return cloverUrl;
    }

    public void setCloverUrl(String cloverUrl) {
        this.cloverUrl = cloverUrl;
    }

    public String getReceiptUrl() {
        return receiptUrl;
    }

    public void setReceiptUrl(String receiptUrl) {
        this.receiptUrl = receiptUrl;
    }

    public String getFaq350Url() {
        return faq350Url;
    }

    public void setFaq350Url(String faq350Url) {
        this.faq350Url = faq350Url;
    }

    public String getFaq450Url() {
        return faq450Url;
    }

    public void setFaq450Url(String faq450Url) {
        this.faq450Url = faq450Url;
    }

    public String getLearnMoreSignUpUrl() {
        return learnMoreSignUpUrl;
    }

    public void setLearnMoreSignUpUrl(String learnMoreSignUpUrl) {
        this.learnMoreSignUpUrl = learnMoreSignUpUrl;
    }
}
