/*
 * Describes the refund of one payment: payment id, amount, tax and tip, currency code, transaction
 * type and an optional list of refunded items. The private constructor means instances come only
 * from the Builder, whose setters write straight into one wrapped object and return the builder
 * for chaining.
 */
package com.obrelia.clovergo.domain.model;

import java.util.ArrayList;

public final class TransactionRefund{

  private String paymentId;
  /**
   * amount, taxAmount and tipAmount are separate doubles defaulting to 0.0; no relation among them
   * is computed or checked here.
   */
  private double amount;
  private double taxAmount;
  private double tipAmount;
  private String currencyCode;
  private String transactionType;
  /**
   * Null unless setorderItems is called; the list is stored by reference.
   */
  private ArrayList<RefundItem> orderItems;

  private TransactionRefund() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getPaymentId() {
    return paymentId;
  }

  public double getAmount() {
    return amount;
  }

  public double getTaxAmount() {
    return taxAmount;
  }

  public double getTipAmount() {
    return tipAmount;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public String getTransactionType() {
    return transactionType;
  }

  public ArrayList<RefundItem> getOrderItems() {
    return orderItems;
  }

  public static class Builder {
    private TransactionRefund transactionRefund = null;

    public Builder() {
      transactionRefund = new TransactionRefund();
    }

    public Builder setPaymentId(String paymentId) {
      transactionRefund.paymentId = paymentId;
      return this;
    }

    public Builder setAmount(double amount) {
      transactionRefund.amount = amount;
      return this;
    }

    public Builder setTaxAmount(double taxAmount) {
      transactionRefund.taxAmount = taxAmount;
      return this;
    }

    public Builder setTipAmount(double tipAmount) {
      transactionRefund.tipAmount = tipAmount;
      return this;
    }

    public Builder setCurrencyCode(String currencyCode) {
      transactionRefund.currencyCode = currencyCode;
      return this;
    }

    public Builder setTransactionType(String transactionType) {
      transactionRefund.transactionType = transactionType;
      return this;
    }

    public Builder setorderItems(ArrayList<RefundItem> refundItems) {
      transactionRefund.orderItems = refundItems;
      return this;
    }

    /**
     * Returns the wrapped instance, so setters called afterwards change the built refund too.
     */
    public TransactionRefund build() {
      return transactionRefund;
    }
  }

}
