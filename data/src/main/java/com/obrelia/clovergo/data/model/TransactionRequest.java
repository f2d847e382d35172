/*
 * Holds the fields of a card payment transaction for Jackson to write as a JSON request body, with
 * one nested object for each group of data: card fields, a DUKPT block, EMV tags, billing address,
 * soft descriptor, order lines and SDK tracker. None of the methods compute anything: every getter
 * returns the stored field and every setter replaces it. The JSON shape is therefore fixed by the
 * @JsonProperty names and the @JsonInclude rule on each class. The outer class drops null or empty
 * values, while each nested class drops only nulls, so an empty string or a false boolean inside a
 * nested object is still sent.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * NON_EMPTY applies to this class's own properties: a null field, or a String field holding "", is
 * left out of the JSON. For example, setAmount("10.00") with setTipAmount("") yields
 * "amount":"10.00" and no tip_amount key at all. The nested classes below each declare their own
 * NON_NULL rule, so this setting does not reach inside them.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class TransactionRequest {

    /**
     * Written as transaction_type at the top level. It is separate from the transaction_type
     * inside the emv object, which is set on EmvRequest and is never filled from this field.
     */
    @JsonProperty("transaction_type")
    private String transactionType;

    @JsonProperty("currency_code")
    private String currencyCode;

    private String method;

    /**
     * Held as text rather than a number, so no rounding or formatting happens here. Whatever
     * string the caller passes, such as "10.00", is sent unchanged under "amount", and an empty
     * string drops the key.
     */
    private String amount;

    @JsonProperty("tip_amount")
    private String tipAmount;

    @JsonProperty("tax_amount")
    private String taxAmount;

    @JsonProperty("external_payment_id")
    private String externalPaymentId;

    /**
     * The Java name and the JSON key differ: this value is written as external_reference_id.
     * Jackson links the annotation to getInvoiceNumber/setInvoiceNumber through the shared name
     * invoiceNumber. The field and both accessors therefore have to be renamed together, or the
     * annotated field and a renamed getter would be seen as two separate properties.
     */
    @JsonProperty("external_reference_id")
    private String invoiceNumber;

    /**
     * Nested objects at this level are left out when null. Once set, each is written under the key
     * given here, and its members are filtered by its own NON_NULL rule.
     */
    @JsonProperty("app_tracker")
    private AppTracker appTracker;

    /**
     * Written under "dukpt". Its body uses camelCase keys, unlike the snake_case keys used for the
     * rest of this request.
     */
    @JsonProperty("dukpt")
    private DukptRequest dukptRequest;

    @JsonProperty("credit_card")
    private CreditCardRequest creditCardRequest;

    @JsonProperty("billing_address")
    private BillingAddressRequest billingAddressRequest;

    @JsonProperty("soft_descriptors")
    private SoftDescriptorsRequest softDescriptorsRequest;

    @JsonProperty("emv")
    private EmvRequest emvRequest;

    /**
     * The order travels under "order". The setter keeps the caller's object itself, so edits made
     * to it after setOrderRequest still appear when the request is serialized.
     */
    @JsonProperty("order")
    private OrderRequest orderRequest;

    /**
     * Written as void_reason only when it is neither null nor empty, so a request that never calls
     * setVoidReason carries no such key.
     */
    @JsonProperty("void_reason")
    private String voidReason;

    /**
     * Card data written under credit_card. NON_NULL keeps empty strings, so setCvv("") sends
     * "cvv":"" instead of dropping it as the outer class would. The four primitive boolean fields
     * can never be null, so is_present, is_encrypted, is_reader_connected and is_ocr are always
     * written, as false when never set.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class CreditCardRequest {

        /**
         * Card number, expiry and CVV are sent as plain strings under card_number, exp_date and
         * cvv. Nothing in this class masks, formats or checks them.
         */
        @JsonProperty("card_number")
        private String cardNumber;

        @JsonProperty("exp_date")
        private String expDate;

        private String cvv;

        /**
         * Jackson pairs this field with isCardPresent/setCardPresent through the shared name
         * cardPresent, so the value is read through the is-getter and written as is_present.
         */
        @JsonProperty("is_present")
        private boolean cardPresent;

        @JsonProperty("is_encrypted")
        private boolean encrypted;

        @JsonProperty("is_reader_connected")
        private boolean readerConnected;

        /**
         * Written as encryption_format. The class does not link it to the encrypted flag, so each
         * of the two is serialized independently of the other's value.
         */
        @JsonProperty("encryption_format")
        private String encryptionFormat;

        /**
         * The digit counts suggested by first6 and last4 are not checked here; the keys carry
         * whatever strings are set.
         */
        @JsonProperty("first6")
        private String first6Digits;

        @JsonProperty("last4")
        private String last4Digits;

        /**
         * Written as is_ocr. Its accessors appear setter-first further down, which makes no
         * difference to Jackson because it matches setCardScanned and isCardScanned to this field
         * by name.
         */
        @JsonProperty("is_ocr")
        private boolean cardScanned;

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public String getExpDate() {
            return expDate;
        }

        public void setExpDate(String expDate) {
            this.expDate = expDate;
        }

        public String getCvv() {
            return cvv;
        }

        public void setCvv(String cvv) {
            this.cvv = cvv;
        }

        public boolean isCardPresent() {
            return cardPresent;
        }

        public void setCardPresent(boolean cardPresent) {
            this.cardPresent = cardPresent;
        }

        public boolean isEncrypted() {
            return encrypted;
        }

        public void setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
        }

        public boolean isReaderConnected() {
            return readerConnected;
        }

        public void setReaderConnected(boolean readerConnected) {
            this.readerConnected = readerConnected;
        }

        public String getEncryptionFormat() {
            return encryptionFormat;
        }

        public void setEncryptionFormat(String encryptionFormat) {
            this.encryptionFormat = encryptionFormat;
        }

        public String getFirst6Digits() {
            return first6Digits;
        }

        public void setFirst6Digits(String first6Digits) {
            this.first6Digits = first6Digits;
        }

        public String getLast4Digits() {
            return last4Digits;
        }

        public void setLast4Digits(String last4Digits) {
            this.last4Digits = last4Digits;
        }

        public void setCardScanned(boolean cardScanned) {
            this.cardScanned = cardScanned;
        }

        public boolean isCardScanned() {
            return cardScanned;
        }
    }

    /**
     * DUKPT block written under dukpt. Its keys are camelCase: hexData and ksn take their names
     * from the accessors, and track1, track2 and pan are renamed to maskedTrack1, maskedTrack2 and
     * maskedPan. Null members are omitted, while empty strings are kept.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class DukptRequest {

        private String hexData;

        /**
         * EmvRequest has a field with the same name. The two are separate values, and neither
         * setter fills the other.
         */
        private String ksn;

        @JsonProperty("maskedTrack1")
        private String track1;

        @JsonProperty("maskedTrack2")
        private String track2;

        @JsonProperty("maskedPan")
        private String pan;

        public String getHexData() {
            return hexData;
        }

        public void setHexData(String hexData) {
            this.hexData = hexData;
        }

        public String getKsn() {
            return ksn;
        }

        public void setKsn(String ksn) {
            this.ksn = ksn;
        }

        public String getTrack1() {
            return track1;
        }

        public void setTrack1(String track1) {
            this.track1 = track1;
        }

        public String getTrack2() {
            return track2;
        }

        public void setTrack2(String track2) {
            this.track2 = track2;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }
    }

    /**
     * Identifies the sending SDK under app_tracker as source_sdk and source_sdk_version. Both are
     * plain strings supplied by the caller, and a null one is left out.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class AppTracker {

        @JsonProperty("source_sdk")
        private String sourceSdk;

        @JsonProperty("source_sdk_version")
        private String sourceSdkVersion;

        public String getSourceSdk() {
            return sourceSdk;
        }

        public void setSourceSdk(String sourceSdk) {
            this.sourceSdk = sourceSdk;
        }

        public String getSourceSdkVersion() {
            return sourceSdkVersion;
        }

        public void setSourceSdkVersion(String sourceSdkVersion) {
            this.sourceSdkVersion = sourceSdkVersion;
        }
    }

    /**
     * The top-level accessors below map one-to-one to the fields above. Each getter returns the
     * stored value and each setter overwrites it without validation, so setting null here removes
     * the key from the JSON.
     */
    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getExternalPaymentId() {
        return externalPaymentId;
    }

    public void setExternalPaymentId(String externalPaymentId) {
        this.externalPaymentId = externalPaymentId;
    }

    /**
     * The accessor speaks of an invoice number, but the value goes on the wire as
     * external_reference_id, as set by the field annotation.
     */
    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public AppTracker getAppTracker() {
        return appTracker;
    }

    public void setAppTracker(AppTracker appTracker) {
        this.appTracker = appTracker;
    }

    public DukptRequest getDukptRequest() {
        return dukptRequest;
    }

    public void setDukptRequest(DukptRequest dukptRequest) {
        this.dukptRequest = dukptRequest;
    }

    public CreditCardRequest getCreditCardRequest() {
        return creditCardRequest;
    }

    public void setCreditCardRequest(CreditCardRequest creditCardRequest) {
        this.creditCardRequest = creditCardRequest;
    }

    public BillingAddressRequest getBillingAddressRequest() {
        return billingAddressRequest;
    }

    public void setBillingAddressRequest(BillingAddressRequest billingAddressRequest) {
        this.billingAddressRequest = billingAddressRequest;
    }

    public SoftDescriptorsRequest getSoftDescriptorsRequest() {
        return softDescriptorsRequest;
    }

    public void setSoftDescriptorsRequest(SoftDescriptorsRequest softDescriptorsRequest) {
        this.softDescriptorsRequest = softDescriptorsRequest;
    }

    public EmvRequest getEmvRequest() {
        return emvRequest;
    }

    public void setEmvRequest(EmvRequest emvRequest) {
        this.emvRequest = emvRequest;
    }

    public OrderRequest getOrderRequest() {
        return orderRequest;
    }

    public void setOrderRequest(OrderRequest orderRequest) {
        this.orderRequest = orderRequest;
    }

    public String getVoidReason() {
        return voidReason;
    }

    public void setVoidReason(String voidReason) {
        this.voidReason = voidReason;
    }

    /**
     * Billing address written under billing_address with the keys street, zip_postal_code and
     * country. Any null part is dropped, while empty strings are sent.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class BillingAddressRequest {
        private String street;

        @JsonProperty("zip_postal_code")
        private String zipPostalCode;

        private String country;

        public String getStreet() {
            return street;
        }

        public void setStreet(String street) {
            this.street = street;
        }

        public String getZipPostalCode() {
            return zipPostalCode;
        }

        public void setZipPostalCode(String zipPostalCode) {
            this.zipPostalCode = zipPostalCode;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }
    }

    /**
     * Soft descriptor block with a single note, serialized as "soft_descriptors":{"note":...}. If
     * note is null but the object is set, the block is still written as an empty object {}.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class SoftDescriptorsRequest {

        private String note;

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * EMV tag data written under emv, one String per tag, with snake_case keys. Every value is
     * passed through as given, with no hex, length or date checking, and only null members are
     * omitted.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class EmvRequest {
        private String command;

        private String ksn;

        private String pan;

        /**
         * These amount fields are separate from the top-level amount and tip_amount. Setting one
         * set of fields does not fill the other.
         */
        @JsonProperty("amount_authorized_numeric")
        private String amountAuthorizedNumeric;

        @JsonProperty("amount_other_numeric")
        private String amountOtherNumeric;

        @JsonProperty("application_cryptogram")
        private String applicationCryptogram;

        @JsonProperty("application_effective_date")
        private String applicationEffectiveDate;

        @JsonProperty("application_expiration_date")
        private String applicationExpirationDate;

        @JsonProperty("application_identifier")
        private String applicationIdentifier;

        @JsonProperty("application_interchange_profile")
        private String applicationInterchangeProfile;

        @JsonProperty("application_label")
        private String applicationLabel;

        @JsonProperty("application_preferred_name")
        private String applicationPreferredName;

        @JsonProperty("application_transaction_counter")
        private String applicationTransactionCounter;

        @JsonProperty("application_file_locator")
        private String applicationFileLocator;

        @JsonProperty("card_holder_name")
        private String cardHolderName;

        @JsonProperty("cvm_result")
        private String cvmResult;

        @JsonProperty("card_type")
        private String cardType;

        @JsonProperty("cryptogram_information_data")
        private String cryptogramInformationData;

        @JsonProperty("dedicated_file_name")
        private String dedicatedFileName;

        @JsonProperty("encrypted_track")
        private String encryptedTrack;

        @JsonProperty("interface_device_serial_number")
        private String interfaceDeviceSerialNumber;

        @JsonProperty("issuer_application_data")
        private String issuerApplicationData;

        @JsonProperty("pan_sequence_number")
        private String panSequenceNumber;

        @JsonProperty("response_code")
        private String responseCode;

        @JsonProperty("response_type")
        private String responseType;

        @JsonProperty("transaction_status_information")
        private String transactionStatusInformation;

        @JsonProperty("transaction_currency_code")
        private String transactionCurrencyCode;

        @JsonProperty("transaction_date")
        private String transactionDate;

        /**
         * This transaction_type sits inside the emv object and is independent of the top-level
         * field that has the same key.
         */
        @JsonProperty("transaction_type")
        private String transactionType;

        @JsonProperty("transaction_sequence_counter")
        private String transactionSequenceCounter;

        @JsonProperty("terminal_capabilities")
        private String terminalCapabilities;

        @JsonProperty("terminal_country_code")
        private String terminalCountryCode;

        @JsonProperty("terminal_type")
        private String terminalType;

        /**
         * The key is plural, terminal_verification_results, while the field and accessors use the
         * singular terminalVerificationResult. Code that searches for the key has to look at the
         * annotation.
         */
        @JsonProperty("terminal_verification_results")
        private String terminalVerificationResult;

        @JsonProperty("track2_equivalent_data")
        private String track2EquivalentData;

        /**
         * The field and accessors use the spelling unPredicatableNumber, while the wire key is
         * unpredictable_number. The annotation, not the Java name, fixes the key.
         */
        @JsonProperty("unpredictable_number")
        private String unPredicatableNumber;

        /**
         * Stored as posEntryMode but written under the key pos_entry_mode_code.
         */
        @JsonProperty("pos_entry_mode_code")
        private String posEntryMode;

        @JsonProperty("card_transaction_qualifiers")
        private String cardTransactionQualifiers;

        @JsonProperty("form_factor_indicator")
        private String formFactorIndicator;

        @JsonProperty("contactless_information_out")
        private String contactlessInformationOut;

        /**
         * The accessor names say ExpressPay and leave off the trailing "data", while the keys are
         * amex_expresspay_pseudo_track1_data and amex_expresspay_pseudo_track2_data.
         */
        @JsonProperty("amex_expresspay_pseudo_track1_data")
        private String amexExpressPayPseudoTrack1;

        @JsonProperty("amex_expresspay_pseudo_track2_data")
        private String amexExpressPayPseudoTrack2;

        @JsonProperty("pay_pass_third_party_data")
        private String payPassThirdPartyData;

        public String getCommand() {
            return command;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public String getKsn() {
            return ksn;
        }

        public void setKsn(String ksn) {
            this.ksn = ksn;
        }

        public String getPan() {
            return pan;
        }

        public void setPan(String pan) {
            this.pan = pan;
        }

        public String getAmountAuthorizedNumeric() {
            return amountAuthorizedNumeric;
        }

        public void setAmountAuthorizedNumeric(String amountAuthorizedNumeric) {
            this.amountAuthorizedNumeric = amountAuthorizedNumeric;
        }

        public String getAmountOtherNumeric() {
            return amountOtherNumeric;
        }

        public void setAmountOtherNumeric(String amountOtherNumeric) {
            this.amountOtherNumeric = amountOtherNumeric;
        }

        public String getApplicationCryptogram() {
            return applicationCryptogram;
        }

        public void setApplicationCryptogram(String applicationCryptogram) {
            this.applicationCryptogram = applicationCryptogram;
        }

        public String getApplicationEffectiveDate() {
            return applicationEffectiveDate;
        }

        public void setApplicationEffectiveDate(String applicationEffectiveDate) {
            this.applicationEffectiveDate = applicationEffectiveDate;
        }

        public String getApplicationExpirationDate() {
            return applicationExpirationDate;
        }

        public void setApplicationExpirationDate(String applicationExpirationDate) {
            this.applicationExpirationDate = applicationExpirationDate;
        }

        public String getApplicationIdentifier() {
            return applicationIdentifier;
        }

        public void setApplicationIdentifier(String applicationIdentifier) {
            this.applicationIdentifier = applicationIdentifier;
        }

        public String getApplicationInterchangeProfile() {
            return applicationInterchangeProfile;
        }

        public void setApplicationInterchangeProfile(String applicationInterchangeProfile) {
            this.applicationInterchangeProfile = applicationInterchangeProfile;
        }

        public String getApplicationLabel() {
            return applicationLabel;
        }

        public void setApplicationLabel(String applicationLabel) {
            this.applicationLabel = applicationLabel;
        }

        public String getApplicationPreferredName() {
            return applicationPreferredName;
        }

        public void setApplicationPreferredName(String applicationPreferredName) {
            this.applicationPreferredName = applicationPreferredName;
        }

        public String getApplicationTransactionCounter() {
            return applicationTransactionCounter;
        }

        public void setApplicationTransactionCounter(String applicationTransactionCounter) {
            this.applicationTransactionCounter = applicationTransactionCounter;
        }

        public String getApplicationFileLocator() {
            return applicationFileLocator;
        }

        public void setApplicationFileLocator(String applicationFileLocator) {
            this.applicationFileLocator = applicationFileLocator;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        public String getCvmResult() {
            return cvmResult;
        }

        public void setCvmResult(String cvmResult) {
            this.cvmResult = cvmResult;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getCryptogramInformationData() {
            return cryptogramInformationData;
        }

        public void setCryptogramInformationData(String cryptogramInformationData) {
            this.cryptogramInformationData = cryptogramInformationData;
        }

        public String getDedicatedFileName() {
            return dedicatedFileName;
        }

        public void setDedicatedFileName(String dedicatedFileName) {
            this.dedicatedFileName = dedicatedFileName;
        }

        public String getEncryptedTrack() {
            return encryptedTrack;
        }

        public void setEncryptedTrack(String encryptedTrack) {
            this.encryptedTrack = encryptedTrack;
        }

        public String getInterfaceDeviceSerialNumber() {
            return interfaceDeviceSerialNumber;
        }

        public void setInterfaceDeviceSerialNumber(String interfaceDeviceSerialNumber) {
            this.interfaceDeviceSerialNumber = interfaceDeviceSerialNumber;
        }

        public String getIssuerApplicationData() {
            return issuerApplicationData;
        }

        public void setIssuerApplicationData(String issuerApplicationData) {
            this.issuerApplicationData = issuerApplicationData;
        }

        public String getPanSequenceNumber() {
            return panSequenceNumber;
        }

        public void setPanSequenceNumber(String panSequenceNumber) {
            this.panSequenceNumber = panSequenceNumber;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public String getResponseType() {
            return responseType;
        }

        public void setResponseType(String responseType) {
            this.responseType = responseType;
        }

        public String getTransactionStatusInformation() {
            return transactionStatusInformation;
        }

        public void setTransactionStatusInformation(String transactionStatusInformation) {
            this.transactionStatusInformation = transactionStatusInformation;
        }

        public String getTransactionCurrencyCode() {
            return transactionCurrencyCode;
        }

        public void setTransactionCurrencyCode(String transactionCurrencyCode) {
            this.transactionCurrencyCode = transactionCurrencyCode;
        }

        public String getTransactionDate() {
            return transactionDate;
        }

        public void setTransactionDate(String transactionDate) {
            this.transactionDate = transactionDate;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getTransactionSequenceCounter() {
            return transactionSequenceCounter;
        }

        public void setTransactionSequenceCounter(String transactionSequenceCounter) {
            this.transactionSequenceCounter = transactionSequenceCounter;
        }

        public String getTerminalCapabilities() {
            return terminalCapabilities;
        }

        public void setTerminalCapabilities(String terminalCapabilities) {
            this.terminalCapabilities = terminalCapabilities;
        }

        public String getTerminalCountryCode() {
            return terminalCountryCode;
        }

        public void setTerminalCountryCode(String terminalCountryCode) {
            this.terminalCountryCode = terminalCountryCode;
        }

        public String getTerminalType() {
            return terminalType;
        }

        public void setTerminalType(String terminalType) {
            this.terminalType = terminalType;
        }

        public String getTerminalVerificationResult() {
            return terminalVerificationResult;
        }

        public void setTerminalVerificationResult(String terminalVerificationResult) {
            this.terminalVerificationResult = terminalVerificationResult;
        }

        public String getTrack2EquivalentData() {
            return track2EquivalentData;
        }

        public void setTrack2EquivalentData(String track2EquivalentData) {
            this.track2EquivalentData = track2EquivalentData;
        }

        public String getUnPredicatableNumber() {
            return unPredicatableNumber;
        }

        public void setUnPredicatableNumber(String unPredicatableNumber) {
            this.unPredicatableNumber = unPredicatableNumber;
        }

        public String getPosEntryMode() {
            return posEntryMode;
        }

        public void setPosEntryMode(String posEntryMode) {
            this.posEntryMode = posEntryMode;
        }

        public String getCardTransactionQualifiers() {
            return cardTransactionQualifiers;
        }

        public void setCardTransactionQualifiers(String cardTransactionQualifiers) {
            this.cardTransactionQualifiers = cardTransactionQualifiers;
        }

        public String getFormFactorIndicator() {
            return formFactorIndicator;
        }

        public void setFormFactorIndicator(String formFactorIndicator) {
            this.formFactorIndicator = formFactorIndicator;
        }

        public String getContactlessInformationOut() {
            return contactlessInformationOut;
        }

        public void setContactlessInformationOut(String contactlessInformationOut) {
            this.contactlessInformationOut = contactlessInformationOut;
        }

        public String getAmexExpressPayPseudoTrack1() {
            return amexExpressPayPseudoTrack1;
        }

        public void setAmexExpressPayPseudoTrack1(String amexExpressPayPseudoTrack1) {
            this.amexExpressPayPseudoTrack1 = amexExpressPayPseudoTrack1;
        }

        public String getAmexExpressPayPseudoTrack2() {
            return amexExpressPayPseudoTrack2;
        }

        public void setAmexExpressPayPseudoTrack2(String amexExpressPayPseudoTrack2) {
            this.amexExpressPayPseudoTrack2 = amexExpressPayPseudoTrack2;
        }

        public String getPayPassThirdPartyData() {
            return payPassThirdPartyData;
        }

        public void setPayPassThirdPartyData(String payPassThirdPartyData) {
            this.payPassThirdPartyData = payPassThirdPartyData;
        }
    }

    /**
     * Order block written under order. Unlike the outer request, empty lists are not dropped here:
     * an empty line_items list is written as [] because only null is filtered.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class OrderRequest {
        /**
         * The getters return the stored list itself, and the setters keep the caller's list. Items
         * added to that list after setItemRequests are therefore still serialized.
         */
        @JsonProperty("line_items")
        private List<ItemRequest> itemRequests;

        private List<DiscountRequest> discounts;

        /**
         * Primitive boolean, so manual_transaction is always written, and it is false unless
         * setQuickMode(true) was called. The Java name quickMode differs from the key.
         */
        @JsonProperty("manual_transaction")
        private boolean quickMode;

        /**
         * Written as "id", whereas the id inside ItemRequest is written as item_id.
         */
        private String id;

        public List<ItemRequest> getItemRequests() {
            return itemRequests;
        }

        public void setItemRequests(List<ItemRequest> itemRequests) {
            this.itemRequests = itemRequests;
        }

        public boolean isQuickMode() {
            return quickMode;
        }

        public void setQuickMode(boolean quickMode) {
            this.quickMode = quickMode;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<DiscountRequest> getDiscounts() {
            return discounts;
        }

        public void setDiscounts(List<DiscountRequest> discounts) {
            this.discounts = discounts;
        }

        /**
         * One entry of line_items. Each item can carry its own discounts list alongside the
         * order-level one, and both are written under the key discounts.
         */
        @JsonInclude(JsonInclude.Include.NON_NULL)
        public static class ItemRequest {

            private String name;

            /**
             * Item-level discounts, keyed "discounts" from the accessor name. A null list leaves
             * the key out, while an empty list is written as [].
             */
            private List<DiscountRequest> discounts;

            @JsonProperty("item_id")
            private String id;

            /**
             * Quantity and price are strings, so values such as "2" and "4.50" are sent exactly as
             * set. Nothing here multiplies them or checks that they parse.
             */
            @JsonProperty("unit_qty")
            private String unitQuantity;

            /**
             * Only an identifier string is held under tax_rate_id; the item carries no rate value
             * of its own.
             */
            @JsonProperty("tax_rate_id")
            private String taxRateId;

            /**
             * The annotation pins the key to price even though it matches the field name, so the
             * key does not depend on what the accessors are called.
             */
            @JsonProperty("price")
            private String price;


            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUnitQuantity() {
                return unitQuantity;
            }

            public void setUnitQuantity(String unitQuantity) {
                this.unitQuantity = unitQuantity;
            }

            public String getTaxRateId() {
                return taxRateId;
            }

            public void setTaxRateId(String taxRateId) {
                this.taxRateId = taxRateId;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public List<DiscountRequest> getDiscounts() {
                return discounts;
            }

            public void setDiscounts(List<DiscountRequest> discounts) {
                this.discounts = discounts;
            }
        }
    }
}
