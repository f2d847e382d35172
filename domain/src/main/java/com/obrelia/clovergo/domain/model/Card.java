/*
 * Holds the card and transaction details of a payment as a Serializable data object made of string
 * fields, four boolean flags and an optional nested Extra group. Every accessor is a plain get or
 * set of one field, so nothing is derived, validated or kept in step between fields. Callers fill
 * the object through the setters and read it back. Object fields start as null and flags as false
 * until set.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and makes previously serialized Card objects unreadable.
 */
public class Card implements Serializable {

    private String cardType;
    private String applicationIdentifier;
    /**
     * Stored independently of first6 and last4; setting the full number does not fill those
     * fields, and setting them does not touch this one.
     */
    private String cardNumber;
    private String cardholderName;
    /**
     * Separate from the cvmResult field inside Extra; the two are never copied between each other,
     * so a caller must set whichever one is later read.
     */
    private String cvmResult;
    private String entryType;
    private String transactionType;
    private String authCode;
    private String referenceId;
    private String token;
    private String mode;
    /**
     * Each message is held apart from its matching failure flag; setting a message does not set
     * avsFailure or cvvFailure, which stay false until their own setters run.
     */
    private String avsMessage;
    private String cvvMessage;
    /**
     * Primitive booleans default to false, so a flag that was never set cannot be told apart from
     * an explicit false.
     */
    private boolean avsFailure;
    private boolean cvvFailure;
    private boolean signatureRequired;
    private boolean showLogo;
    private String first6;
    private String last4;

    /**
     * Null until setExtra is called, so code reading getExtra() must handle a missing Extra group.
     */
    private Extra extra;

    /**
     * Static nested group of further string fields; being static, it holds no reference to an
     * enclosing Card and can be built alone, set on any Card, or shared by several. It implements
     * Serializable, so a Card with an Extra attached serializes the group along with it.
     */
    public static class Extra implements Serializable{
        /**
         * As in Card, each field here is a plain get/set pair with no checks; any string,
         * including null, is stored as given.
         */
        private String common;
        private String athNtwkId;
        private String card;
        private String cvmResult;
        private String exp;
        private String func;
        private String authorizingNetworkName;
        /**
         * Shares its name with a field of the outer Card, but the two applicationIdentifier values
         * are independent and may differ.
         */
        private String applicationIdentifier;
        private String applicationLabel;
        private String balanceInfo;

        public String getCommon() {
            return common;
        }

        public void setCommon(String common) {
            this.common = common;
        }

        public String getAthNtwkId() {
            return athNtwkId;
        }

        public void setAthNtwkId(String athNtwkId) {
            this.athNtwkId = athNtwkId;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCvmResult() {
            return cvmResult;
        }

        public void setCvmResult(String cvmResult) {
            this.cvmResult = cvmResult;
        }

        public String getExp() {
            return exp;
        }

        public void setExp(String exp) {
            this.exp = exp;
        }

        public String getFunc() {
            return func;
        }

        public void setFunc(String func) {
            this.func = func;
        }

        public String getAuthorizingNetworkName() {
            return authorizingNetworkName;
        }

        public void setAuthorizingNetworkName(String authorizingNetworkName) {
            this.authorizingNetworkName = authorizingNetworkName;
        }

        public String getApplicationIdentifier() {
            return applicationIdentifier;
        }

        public void setApplicationIdentifier(String applicationIdentifier) {
            this.applicationIdentifier = applicationIdentifier;
        }

        public String getApplicationLabel() {
            return applicationLabel;
        }

        public void setApplicationLabel(String applicationLabel) {
            this.applicationLabel = applicationLabel;
        }

        public String getBalanceInfo() {
            return balanceInfo;
        }

        public void setBalanceInfo(String balanceInfo) {
            this.balanceInfo = balanceInfo;
        }
    }

    /**
     * Declared after the nested class, but it is an ordinary instance field of Card, not of Extra;
     * its accessors are the last pair in the class.
     */
    private String state;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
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

    public String getCardholderName() {
        return cardholderName;
    }

    public void setCardholderName(String cardholderName) {
        this.cardholderName = cardholderName;
    }

    public String getCvmResult() {
        return cvmResult;
    }

    public void setCvmResult(String cvmResult) {
        this.cvmResult = cvmResult;
    }

    public String getEntryType() {
        return entryType;
    }

    public void setEntryType(String entryType) {
        this.entryType = entryType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getAvsMessage() {
        return avsMessage;
    }

    public void setAvsMessage(String avsMessage) {
        this.avsMessage = avsMessage;
    }

    public String getCvvMessage() {
        return cvvMessage;
    }

    public void setCvvMessage(String cvvMessage) {
        this.cvvMessage = cvvMessage;
    }

    public boolean isAvsFailure() {
        return avsFailure;
    }

    public void setAvsFailure(boolean avsFailure) {
        this.avsFailure = avsFailure;
    }

    public boolean isCvvFailure() {
        return cvvFailure;
    }

    public void setCvvFailure(boolean cvvFailure) {
        this.cvvFailure = cvvFailure;
    }

    public boolean isSignatureRequired() {
        return signatureRequired;
    }

    public void setSignatureRequired(boolean signatureRequired) {
        this.signatureRequired = signatureRequired;
    }

    public boolean isShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public Extra getExtra() {
        return extra;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public String getFirst6() {
        return first6;
    }

    public void setFirst6(String first6) {
        this.first6 = first6;
    }

    public String getLast4() {
        return last4;
    }

    public void setLast4(String last4) {
        this.last4 = last4;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
