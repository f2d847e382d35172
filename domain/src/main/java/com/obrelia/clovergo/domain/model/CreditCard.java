/*
 * Holds a keyed-in or scanned card as a manual-entry tender, along with presence and scan flags,
 * an optional billing address and key material that is set later. The checks on number and expiry
 * pass the stored strings to CreditCardUtil and return its answer unchanged.
 */
package com.obrelia.clovergo.domain.model;

import com.obrelia.clovergo.domain.utils.CreditCardUtil;

/**
 * A card whose details were keyed in (or scanned). The key and salt are set by the transaction
 * checks before the number is encrypted for sending.
 */
public class CreditCard extends Tender {

    /**
     * Fixed once built: the constructor sets all three parts and there are no setters, so changing
     * the address means passing a new one to setBillingAddress.
     */
    public static class BillingAddress {
        private String street;
        private String zipPostalCode;
        private String country;

        public BillingAddress(String street, String zipPostalCode, String country) {
            this.street = street;
            this.zipPostalCode = zipPostalCode;
            this.country = country;
        }

        public String getStreet() {
            return street;
        }

        public String getZipPostalCode() {
            return zipPostalCode;
        }

        public String getCountry() {
            return country;
        }
    }

    private String cardNumber;
    /**
     * MMYY, as CreditCardUtil.validateCardExpiry reads it.
     */
    private String expDate;
    private String cvv;
    private boolean cardPresent;
    private boolean cardScanned;
    private BillingAddress billingAddress;
    private String key;
    private String saltKey;

    /**
     * The tender type is always MANUAL_ENTRY, even for a scanned card. cardPresent and cardScanned
     * start false and must be set separately.
     */
    public CreditCard(String cardNumber, String expDate, String cvv) {
        super(TENDER_TYPE.MANUAL_ENTRY);
        this.cardNumber = cardNumber;
        this.expDate = expDate;
        this.cvv = cvv;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getExpDate() {
        return expDate;
    }

    public String getCvv() {
        return cvv;
    }

    public boolean isCardPresent() {
        return cardPresent;
    }

    public void setCardPresent(boolean cardPresent) {
        this.cardPresent = cardPresent;
    }

    public boolean isCardScanned() {
        return cardScanned;
    }

    public void setCardScanned(boolean cardScanned) {
        this.cardScanned = cardScanned;
    }

    public BillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(BillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSaltKey() {
        return saltKey;
    }

    public void setSaltKey(String saltKey) {
        this.saltKey = saltKey;
    }

    /**
     * This depends only on the number, so it can be called before any key, salt or flag is set.
     */
    public boolean isValueLinkCard() {
        return CreditCardUtil.isValueLinkCard(cardNumber);
    }

    /**
     * This checks the number only. The expiry needs validateCardExpiry, and no method here checks
     * the CVV.
     */
    public boolean validateCard() {
        return CreditCardUtil.validateCard(cardNumber);
    }

    public boolean validateCardExpiry() {
        return CreditCardUtil.validateCardExpiry(expDate);
    }
}
