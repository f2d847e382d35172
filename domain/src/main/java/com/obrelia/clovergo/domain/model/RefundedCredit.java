/*
 * Carries a refund result as a serializable bean filled through setters; until set, each field
 * keeps its Java default, null for objects and 0 for tenderType.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * The result of a manual refund. tenderType is 1 for a gift card and 0 for any other tender.
 */
public class RefundedCredit implements Serializable {

    private String id;
    private String orderId;
    /**
     * The amount is kept as a String, so any arithmetic on it needs parsing first.
     */
    private String amount;
    /**
     * Java serialization of this object also serializes the card, so it fails unless the card
     * object is serializable too.
     */
    private Card card;
    /**
     * Because an int starts at 0, a refund whose tender type was never set reads as a non-gift
     * tender.
     */
    private int tenderType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Card getCard() {
        return card;
    }

    public void setCard(Card card) {
        this.card = card;
    }

    public int getTenderType() {
        return tenderType;
    }

    public void setTenderType(int tenderType) {
        this.tenderType = tenderType;
    }
}
