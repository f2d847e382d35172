/*
 * Names how a payment was tendered as one of five types; public factories exist only for cash and
 * check, and the protected constructor leaves the other types to subclasses or same-package code.
 */
package com.obrelia.clovergo.domain.model;

public class Tender {

  public enum TENDER_TYPE {
    CASH,
    CHECK,
    EMV,
    SWIPE,
    MANUAL_ENTRY
  }

  private TENDER_TYPE type;

  protected Tender(TENDER_TYPE tenderType) {
    this.type = tenderType;
  }

  public static Tender cashTender() {
    return new Tender(TENDER_TYPE.CASH);
  }

  public static Tender checkTender() {
    return new Tender(TENDER_TYPE.CHECK);
  }

  public TENDER_TYPE getType() {
    return type;
  }
}
