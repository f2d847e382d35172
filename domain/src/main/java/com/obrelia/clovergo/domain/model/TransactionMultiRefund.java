/*
 * Groups several TransactionRefund entries under one order id and transaction type, created
 * through a Builder since the constructor is private.
 */
package com.obrelia.clovergo.domain.model;

import java.util.ArrayList;

/**
 * Used when refunding multiple transactions for the same order.
 */
public final class TransactionMultiRefund {

  private String orderId;
  private String transactionType;
  /**
   * Holds the list passed to the builder itself, not a copy, and is null if setTransactionRefunds
   * is never called; getTransactionRefunds returns that same list, so callers can alter it.
   */
  private ArrayList<TransactionRefund> transactionRefunds;

  private TransactionMultiRefund() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getOrderId() {
    return orderId;
  }

  public String getTransactionType() {
    return transactionType;
  }

  public ArrayList<TransactionRefund> getTransactionRefunds() {
    return transactionRefunds;
  }

  public static class Builder {
    private TransactionMultiRefund transactionRefund = null;

    public Builder() {
      transactionRefund = new TransactionMultiRefund();
    }

    public Builder setOrderId(String orderId) {
      transactionRefund.orderId = orderId;
      return this;
    }

    public Builder setTransactionType(String transactionType) {
      transactionRefund.transactionType = transactionType;
      return this;
    }

    public Builder setTransactionRefunds(ArrayList<TransactionRefund> transactionRefunds) {
      transactionRefund.transactionRefunds = transactionRefunds;
      return this;
    }

    /**
     * Returns the wrapped instance itself; a second build() call returns the same object, not a
     * new one.
     */
    public TransactionMultiRefund build() {
      return transactionRefund;
    }
  }
}
