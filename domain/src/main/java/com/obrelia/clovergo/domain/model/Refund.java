/*
 * Holds a refund record: an id, amount and tax fixed at construction, plus two timestamps that may
 * be set later through setters.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;
import java.util.Date;

public class Refund implements Serializable {
  private String id;
  private double amount;
  private double tax;
  /**
   * The Date objects are stored as passed, so later changes to a caller's Date show through the
   * getters.
   */
  private Date createdTime;
  private Date clientCreatedTime;

  /**
   * Leaves both timestamps null until setCreatedTime or setClientCreatedTime is called.
   */
  public Refund(String id, double amount, double tax) {
    this.id = id;
    this.amount = amount;
    this.tax = tax;
  }

  public Refund(String id, double amount, double tax,  Date createdTime, Date clientCreatedTime) {
    this.id = id;
    this.amount = amount;
    this.tax = tax;
    this.createdTime = createdTime;
    this.clientCreatedTime = clientCreatedTime;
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

  public String getId() {
    return id;
  }

  public double getAmount() {
    return amount;
  }

  public double getTax() {
    return tax;
  }

}
