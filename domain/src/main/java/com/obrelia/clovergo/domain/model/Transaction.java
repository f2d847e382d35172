/*
 * Holds one transaction: order id, type string, last four card digits, payment note, three
 * monetary amounts, creation and last-payment times and a refunded flag. The ten-argument
 * constructor sets every field and each field has a public getter and setter, so the object is
 * fully mutable and holds no derived values.
 */
package com.obrelia.clovergo.domain.model;

import java.util.Date;

public class Transaction {
  private String orderId;
  private String transactionType;
  private String last4;
  private String paymentNote;
  /**
   * The three amounts are stored independently; no relation between them is checked, so a
   * refundAmount of 12.0 against an amount of 10.0 is kept as given.
   */
  private double amount;
  private double orderTotal;
  private double refundAmount;
  private Date createdTime;
  private Date lastPaymentTime;
  /**
   * A stored flag, not computed from refundAmount, so the two can disagree if set separately.
   */
  private boolean isRefundedOrder;

  /**
   * The parameters run as four Strings, three doubles, two Dates and a boolean, so swapping two
   * neighbours of the same type still compiles; match the argument order to this list.
   */
  public Transaction(String orderId, String transactionType, String last4, String paymentNote, double amount, double orderTotal, double refundAmount, Date createdTime, Date lastPaymentTime, boolean isRefundedOrder) {
    this.orderId = orderId;
    this.transactionType = transactionType;
    this.last4 = last4;
    this.paymentNote = paymentNote;
    this.amount = amount;
    this.orderTotal = orderTotal;
    this.refundAmount = refundAmount;
    this.createdTime = createdTime;
    this.lastPaymentTime = lastPaymentTime;
    this.isRefundedOrder = isRefundedOrder;
  }

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public String getTransactionType() {
    return transactionType;
  }

  public void setTransactionType(String transactionType) {
    this.transactionType = transactionType;
  }

  public String getLast4() {
    return last4;
  }

  public void setLast4(String last4) {
    this.last4 = last4;
  }

  public String getPaymentNote() {
    return paymentNote;
  }

  public void setPaymentNote(String paymentNote) {
    this.paymentNote = paymentNote;
  }

  public double getAmount() {
    return amount;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public double getOrderTotal() {
    return orderTotal;
  }

  public void setOrderTotal(double orderTotal) {
    this.orderTotal = orderTotal;
  }

  public double getRefundAmount() {
    return refundAmount;
  }

  public void setRefundAmount(double refundAmount) {
    this.refundAmount = refundAmount;
  }

  public Date getCreatedTime() {
    return createdTime;
  }

  public void setCreatedTime(Date createdTime) {
    this.createdTime = createdTime;
  }

  public Date getLastPaymentTime() {
    return lastPaymentTime;
  }

  public void setLastPaymentTime(Date lastPaymentTime) {
    this.lastPaymentTime = lastPaymentTime;
  }

  public boolean isRefundedOrder() {
    return isRefundedOrder;
  }

  public void setRefundedOrder(boolean refundedOrder) {
    isRefundedOrder = refundedOrder;
  }
}
