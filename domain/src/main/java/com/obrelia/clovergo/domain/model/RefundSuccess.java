/*
 * Reports a completed refund as its id, the payment it applied to and the amount.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class RefundSuccess implements Serializable {
  private String refundId;
  private String refundPaymentId;
  private double refundAmount;

  private RefundSuccess() {

  }

  /**
   * The only way to obtain an instance from outside, since the constructor is private; it fills
   * all three fields through the public setters, which stay available for later changes, e.g.
   * createRefundSuccess("r1", "p1", 5.0) yields getRefundAmount() == 5.0.
   */
  public static RefundSuccess createRefundSuccess(String id, String paymentId, double amount) {
    RefundSuccess refundSuccess = new RefundSuccess();
    refundSuccess.setRefundId(id);
    refundSuccess.setRefundPaymentId(paymentId);
    refundSuccess.setRefundAmount(amount);
    return refundSuccess;
  }

  public String getRefundId() {
    return refundId;
  }

  public void setRefundId(String refundId) {
    this.refundId = refundId;
  }

  public String getRefundPaymentId() {
    return refundPaymentId;
  }

  public void setRefundPaymentId(String refundPaymentId) {
    this.refundPaymentId = refundPaymentId;
  }

  public double getRefundAmount() {
    return refundAmount;
  }

  public void setRefundAmount(double refundAmount) {
    this.refundAmount = refundAmount;
  }

}
