/*
 * Describes one item within a refund, created through a chained Builder because the constructor is
 * private; the item itself has no setters, and only the builder writes its fields.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * Represents an item of a refund.
 */

public class RefundItem implements Serializable {

  private String id;
  private String inventoryId;
  private String taxRateId;
  /**
   * Defaults to 0 when the builder's setAmount is never called.
   */
  private int amount;

  private RefundItem() {

  }

  public static Builder builder() {
    return new Builder();
  }

  public String getId() {
    return id;
  }

  public String getInventoryId() {
    return inventoryId;
  }

  public String getTaxRateId() {
    return taxRateId;
  }

  public int getAmount() {
    return amount;
  }

  public static class Builder {
    private RefundItem refundItem;

    public Builder() {
      refundItem = new RefundItem();
    }

    public Builder setId(String id) {
      refundItem.id = id;
      return this;
    }

    public Builder setInventoryId(String inventoryId) {
      refundItem.inventoryId = inventoryId;
      return this;
    }

    public Builder setTaxRateId(String taxRateId) {
      refundItem.taxRateId = taxRateId;
      return this;
    }

    public Builder setAmount(int amount) {
      refundItem.amount = amount;
      return this;
    }

    /**
     * Returns the same instance the builder wraps, so calling a setter after build still changes
     * the returned item.
     */
    public RefundItem build() {
      return refundItem;
    }

  }


}
