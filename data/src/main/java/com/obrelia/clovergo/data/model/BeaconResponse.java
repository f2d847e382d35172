/*
 * Jackson-mapped configuration payload from a beacon call. It carries a URL, status code and
 * message, the current version, a set of app links, a discount flag, an RSA login key, value-link
 * ranges, allowed email extensions, an inactivity timeout, an org id and a list of partners.
 * Nested static classes mirror the JSON sub-objects, and every level ignores unknown keys, so new
 * server fields do not break parsing. Missing objects and lists stay null and missing numbers and
 * flags take Java defaults, so callers must check before dereferencing.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BeaconResponse {

    private String url;
    private String code;
    /**
     * The key mixes camelCase and an underscore (sessionToken_type). Jackson matches names
     * case-sensitively by default, so it must be spelled exactly as here.
     */
    @JsonProperty("sessionToken_type")
    private String tokenType;
    private String message;
    private String currentVersion;
    @JsonProperty("appurls")
    private AppUrlsResponse appurls;

    /**
     * The JSON key is singular (allowDiscount) while the field is plural. A missing key leaves the
     * flag false, which reads as discounts not allowed.
     */
    @JsonProperty("allowDiscount")
    private boolean allowDiscounts;

    /**
     * Nested object holding the login key; null when rsaCert is absent.
     */
    @JsonProperty("rsaCert")
    private RsaKeyResponse rsaKeyResponse;

    @JsonProperty("valueLink")
    private ValueLinkResponse valueLinkResponse;

    /**
     * Null when the emailExtensions key is absent and empty when it is an empty array; nothing
     * here checks the strings inside.
     */
    @JsonProperty("emailExtensions")
    private List<String> emailExtensions;

    /**
     * Read as an int from inactivityTimeout. Its unit is not defined in this class, and a missing
     * key gives 0.
     */
    @JsonProperty("inactivityTimeout")
    private int inActivityTimeOut;

    @JsonProperty("tmOrgId")
    private String threatMetrixOrgId;

    /**
     * Each array entry is parsed into a PartnerResponse, keeping the array order.
     */
    @JsonProperty("partners")
    private List<PartnerResponse> partnerResponses;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public AppUrlsResponse getAppurls() {
        return appurls;
    }

    public void setAppurls(AppUrlsResponse appurls) {
        this.appurls = appurls;
    }

    /**
     * Has no is or get prefix, so Jackson does not treat it as a getter, and callers read the flag
     * through this name.
     */
    public boolean allowDiscounts() {
        return allowDiscounts;
    }

    public void setAllowDiscounts(boolean allowDiscounts) {
        this.allowDiscounts = allowDiscounts;
    }

    /**
     * App links and support phone numbers from the appurls object. Each field maps a short
     * lowercase JSON key to a descriptive Java name, for example forgot to forgotPasswordUrl.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AppUrlsResponse {

        @JsonProperty("learnmore")
        private String learnMoreUrl;

        @JsonProperty("forgot")
        private String forgotPasswordUrl;

        @JsonProperty("faq")
        private String faqUrl;

        @JsonProperty("signup")
        private String signUpUrl;

        @JsonProperty("privacy")
        private String privacyPolicyUrl;

        @JsonProperty("cloverurl")
        private String cloverUrl;

        @JsonProperty("receipturl")
        private String receiptUrl;

        @JsonProperty("supportphone")
        private String supportPhone;

        /**
         * The keys faq350 and faq450 are kept as separate fields, so each is null unless the
         * server sends that exact key.
         */
        @JsonProperty("faq350")
        private String faq350Url;

        @JsonProperty("faq450")
        private String faq450Url;

        /**
         * These last two keys use camelCase, unlike the all-lowercase keys above, so each must
         * match exactly or the field stays null.
         */
        @JsonProperty("learnMoreAtSignup")
        private String learnMoreSignUPUrl;
        @JsonProperty("appleRetailsupportphone")
        private String appleRetailSupportPhone;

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

        public String getSupportPhone() {
            return supportPhone;
        }

        public void setSupportPhone(String supportPhone) {
            this.supportPhone = supportPhone;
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

        public String getLearnMoreSignUPUrl() {
            return learnMoreSignUPUrl;
        }

        public void setLearnMoreSignUPUrl(String learnMoreSignUPUrl) {
            this.learnMoreSignUPUrl = learnMoreSignUPUrl;
        }

        public String getAppleRetailSupportPhone() {
            return appleRetailSupportPhone;
        }

        public void setAppleRetailSupportPhone(String appleRetailSupportPhone) {
            this.appleRetailSupportPhone = appleRetailSupportPhone;
        }
    }

    /**
     * Wrapper for the rsaCert object. Only its loginFeature entry is read; any sibling keys are
     * dropped because unknown fields are ignored.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RsaKeyResponse {

        @JsonProperty("loginFeature")
        private LoginKeyResponse loginKeyResponse;

        public LoginKeyResponse getLoginKeyResponse() {
            return loginKeyResponse;
        }

        public void setLoginKeyResponse(LoginKeyResponse loginKeyResponse) {
            this.loginKeyResponse = loginKeyResponse;
        }

        /**
         * Holds the key text and its expiration as sent. expDate stays a raw string with no date
         * parsing here, so whoever reads it must handle the server's format.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LoginKeyResponse {

            private String key;

            @JsonProperty("expiration")
            private String expDate;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getExpDate() {
                return expDate;
            }

            public void setExpDate(String expDate) {
                this.expDate = expDate;
            }
        }

    }


    /**
     * Wrapper for the valueLink object. Its JSON key is range (singular) but holds a list of
     * strings, which are stored unchanged.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ValueLinkResponse {
        @JsonProperty("range")
        private List<String> ranges;

        public List<String> getRanges() {
            return ranges;
        }

        public void setRanges(List<String> ranges) {
            this.ranges = ranges;
        }
    }

    public RsaKeyResponse getRsaKeyResponse() {
        return rsaKeyResponse;
    }

    public void setRsaKeyResponse(RsaKeyResponse rsaKeyResponse) {
        this.rsaKeyResponse = rsaKeyResponse;
    }

    public ValueLinkResponse getValueLinkResponse() {
        return valueLinkResponse;
    }

    public void setValueLinkResponse(ValueLinkResponse valueLinkResponse) {
        this.valueLinkResponse = valueLinkResponse;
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
    public List<PartnerResponse> getPartnerResponses() {
        return partnerResponses;
    }

    public void setPartnerResponses(List<PartnerResponse> partnerResponses) {
        this.partnerResponses = partnerResponses;
    }

    /**
     * One entry of the partners array: an id, whether a reader is required (false when the key is
     * absent), and a reader order URL that stays null when not sent.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public  static class PartnerResponse{

        @JsonProperty("id")
        private String id;

        @JsonProperty("require_reader")
        private boolean requireReader;

        @JsonProperty("readerOrderURL")
        private String readerOrderURL;


        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isRequireReader() {
            return requireReader;
        }

        public void setRequireReader(boolean requireReader) {
            this.requireReader = requireReader;
        }

        public String getReaderOrderURL() {
            return readerOrderURL;
        }

        public void setReaderOrderURL(String readerOrderURL) {
            this.readerOrderURL = readerOrderURL;
        }
    }
}
