/*
 * Keeps one payment's charged amounts, status and ids, its tender type as an int code, and its
 * refunds in call order. It also declares nested value types for the tender setup, the card used
 * and the issuer data returned after authorization. Inside this file the nested Tender and Card
 * hide the package classes of the same names. So the card field names the package Card in full,
 * and ClientData extends the nested Card's Extra. Every member is a plain getter or setter, with
 * no checks between fields.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One tender applied to an order. Amount, tax and tip are stored separately as given. Nothing here
 * sums them or checks them against the order.
 */
public class Payment implements Serializable {

    /**
     * This links the payment to its order by id only. Order.addPayment stores the payment without
     * setting this field, so the caller must keep the two in step.
     */
    private String orderId;
    private String paymentId;
    /**
     * Each amount is a double kept exactly as set, with no rounding to cents and no check that it
     * is positive.
     */
    private double amountCharged;
    private double taxCharged;
    private double tipCharged;
    /**
     * status here and state further down are two separate free-form strings. Nothing in this class
     * links, limits or checks either one.
     */
    private String status;
    private String authCode;
    /**
     * None of the three dates is filled in automatically. Each setter keeps the caller's Date
     * object itself, so changing that object later also changes this payment.
     */
    private Date createdTime;
    private Date clientCreatedTime;
    private Date modifiedTime;
    /**
     * result is a free string kept apart from status, and nothing here derives one from the other.
     */
    private String result;
    private String showLogo;
    private String note;
    private String externalPaymentId;
    private String employeeId;
    private String employeeName;
    private String state;
    /**
     * This is the nested Payment.Tender below, not the package Tender that CreditCard extends,
     * because the nested name hides the other one inside this file.
     */
    private Tender tender;
    /**
     * This stays null until setClientData runs. It is independent of the card field, so either one
     * may be present without the other.
     */
    private ClientData clientData;

    /**
     * Returns the stored list itself, so a caller that adds to it skips addRefund but still
     * changes this payment's refunds.
     */
    public List<Refund> getRefunds() {
        return refunds;
    }

    /**
     * Starts empty, and no setter replaces the list.
     */
    private List<Refund> refunds = new ArrayList<>();

    /**
     * Refunds are appended in call order. Duplicates are not detected.
     */
    public void addRefund(Refund refund){
        // Creates the list when it is null, the same lazy pattern Order.addPayment uses, so adding
        // never hits a null list.
        if(refunds == null){
            this.refunds = new ArrayList<>();
        }
        this.refunds.add(refund);
    }
    /**
     * Defaults to 0, which is CASH, when never set.
     */
    private int tenderType;
    /**
     * The type is written out in full because inside Payment the simple name Card means the nested
     * Payment.Card. This field holds the package-level Card instead.
     */
    private com.obrelia.clovergo.domain.model.Card card;
    /**
     * These are plain int codes for tenderType. setTenderType accepts any int, so a value outside
     * 0 to 3 is stored and gives an empty label.
     */
    public static final int CASH = 0;
    public static final int CREDIT = 1;
    public static final int CHECK = 2;
    public static final int GIFT_CARD = 3;


    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public double getAmountCharged() {
        return amountCharged;
    }

    public void setAmountCharged(double amountCharged) {
        this.amountCharged = amountCharged;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getTaxCharged() {
        return taxCharged;
    }

    public void setTaxCharged(double taxCharged) {
        this.taxCharged = taxCharged;
    }

    public double getTipCharged() {
        return tipCharged;
    }

    public void setTipCharged(double tipCharged) {
        this.tipCharged = tipCharged;
    }

    /**
     * Returns the raw code as stored. getTenderTypeLabel turns the code into text.
     */
    public int getTenderType() {
        return tenderType;
    }

    /**
     * The case labels are the literal values of CASH through GIFT_CARD, so they must change along
     * with those constants. Any other value yields an empty string, never null.
     */
    public String getTenderTypeLabel() {
        String label="";
        switch (tenderType){
            case 0:
                label="cash";
                // Every case ends in break. Without it, control would fall into the next case and
                // the label would end up as that case's text: for example, code 0 without its
                // break would read credit.
                break;
            case 1:
                label="credit";
                break;
            case 2:
                label="check";
                break;
            case 3:
                label="gift card";
                break;
        }
        return label;
    }

    public void setTenderType(int tenderType) {
        this.tenderType = tenderType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getClientCreatedTime() {
        return clientCreatedTime;
    }

    public void setClientCreatedTime(Date clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * This is held as a string rather than a boolean, and this class never interprets it.
     */
    public String getShowLogo() {
        return showLogo;
    }

    public void setShowLogo(String showLogo) {
        this.showLogo = showLogo;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the package-level Card that the field names in full, not the nested Payment.Card
     * declared further down.
     */
    public com.obrelia.clovergo.domain.model.Card getCard() {
        return card;
    }

    public void setCard(com.obrelia.clovergo.domain.model.Card card) {
        this.card = card;
    }

    public String getExternalPaymentId() {
        return externalPaymentId;
    }

    public void setExternalPaymentId(String externalPaymentId) {
        this.externalPaymentId = externalPaymentId;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the nested Payment.Tender, so code that handles the package Tender type cannot take
     * this value directly.
     */
    public Tender getTender() {
        return tender;
    }

    public void setTender(Tender tender) {
        this.tender = tender;
    }

    public ClientData getClientData() {
        return clientData;
    }

    public void setClientData(ClientData clientData) {
        this.clientData = clientData;
    }

    /**
     * The tender the payment was taken with, as the merchant has it set up.
     */
    public static class Tender implements Serializable {
        /**
         * All seven fields start at null or false and are set only through their setters. labelKey
         * and label are kept apart, and nothing here chooses between them.
         */
        private String id;
        private boolean editable;
        private String labelKey;
        private String label;
        /**
         * These three flags default to false, so a Tender that is built but never set reports
         * itself as disabled, hidden and not opening the cash drawer.
         */
        private boolean opensCashDrawer;
        private boolean enabled;
        private boolean visible;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isEditable() {
            return editable;
        }

        public void setEditable(boolean editable) {
            this.editable = editable;
        }

        public String getLabelKey() {
            return labelKey;
        }

        public void setLabelKey(String labelKey) {
            this.labelKey = labelKey;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public boolean isOpensCashDrawer() {
            return opensCashDrawer;
        }

        public void setOpensCashDrawer(boolean opensCashDrawer) {
            this.opensCashDrawer = opensCashDrawer;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Issuer data an EMV card needs back after the authorization: the same strings as Card.Extra.
     */
    public static class ClientData extends Card.Extra {
    }

    /**
     * Card and its Extra are Serializable because a Payment holding them could not be serialized
     * otherwise.
     */
    public static class Card implements Serializable {
        /**
         * Every field is optional and defaults to null or false. The object is filled only through
         * setters, which can be called in any order.
         */
        private String cardType;
        private boolean signatureRequired;
        private String applicationIdentifier;
        /**
         * The number is kept exactly as set; this class does not mask, format or check it.
         */
        private String cardNumber;
        /**
         * Each failure flag has its own message string and nothing ties them together, so a
         * message may be set while its flag is still false.
         */
        private boolean avsFailure;
        private String avsMessage;
        private boolean cvvFailure;
        private String cvvMessage;
        private String mode;
        private String cardholderName;
        /**
         * This is null until setExtra runs, so callers of getExtra must allow for null.
         */
        private Extra extra;

        /**
         * Holds issuer and authorization strings as received. None of them are parsed here.
         */
        public static class Extra implements Serializable {
            private String issuerAuthData;
            /**
             * These two fields start with capital letters, so their setters below assign them
             * without this. The parameter names differ only by case.
             */
            private String AuthResponseCode;
            private String AuthCode;
            /**
             * The two script templates are separate fields, and setting one leaves the other
             * unchanged.
             */
            private String issuerScriptTemplate1;
            private String issuerScriptTemplate2;

            public String getIssuerAuthData() {
                return issuerAuthData;
            }

            public void setIssuerAuthData(String issuerAuthData) {
                this.issuerAuthData = issuerAuthData;
            }

            public String getAuthResponseCode() {
                return AuthResponseCode;
            }

            public void setAuthResponseCode(String authResponseCode) {
                AuthResponseCode = authResponseCode;
            }

            public String getAuthCode() {
                return AuthCode;
            }

            public void setAuthCode(String authCode) {
                AuthCode = authCode;
            }

            public String getIssuerScriptTemplate1() {
                return issuerScriptTemplate1;
            }

            public void setIssuerScriptTemplate1(String issuerScriptTemplate1) {
                this.issuerScriptTemplate1 = issuerScriptTemplate1;
            }

            public String getIssuerScriptTemplate2() {
                return issuerScriptTemplate2;
            }

            public void setIssuerScriptTemplate2(String issuerScriptTemplate2) {
                this.issuerScriptTemplate2 = issuerScriptTemplate2;
            }
        }

        public Extra getExtra() {
            return extra;
        }

        public void setExtra(Extra extra) {
            this.extra = extra;
        }

        /**
         * cardType is a free string, not tied to Payment's int tender codes or to any enum.
         */
        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public boolean isSignatureRequired() {
            return signatureRequired;
        }

        public void setSignatureRequired(boolean signatureRequired) {
            this.signatureRequired = signatureRequired;
        }

        public String getApplicationIdentifier() {
            return applicationIdentifier;
        }

        public void setApplicationIdentifier(String applicationIdentifier) {
            this.applicationIdentifier = applicationIdentifier;
        }

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public boolean isAvsFailure() {
            return avsFailure;
        }

        public void setAvsFailure(boolean avsFailure) {
            this.avsFailure = avsFailure;
        }

        public String getAvsMessage() {
            return avsMessage;
        }

        public void setAvsMessage(String avsMessage) {
            this.avsMessage = avsMessage;
        }

        public boolean isCvvFailure() {
            return cvvFailure;
        }

        public void setCvvFailure(boolean cvvFailure) {
            this.cvvFailure = cvvFailure;
        }

        public String getCvvMessage() {
            return cvvMessage;
        }

        public void setCvvMessage(String cvvMessage) {
            this.cvvMessage = cvvMessage;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getCardholderName() {
            return cardholderName;
        }

        public void setCardholderName(String cardholderName) {
            this.cardholderName = cardholderName;
        }
    }
}
