/*
 * Two POST endpoints that act on an existing transaction or order: one uploads a captured
 * signature, the other asks for a receipt to be sent. Both send the same four identity headers
 * (device, employee, merchant and session token) and put the target id in the path.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.SendReceiptRequest;
import com.obrelia.clovergo.data.model.SignatureRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CustomerService {

  @Headers("Content-Type:application/json")
  @POST("transactions/signature/{transactionId}")
  Observable<Void> captureSignature(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Path("transactionId") String transaction_id,
      @Body SignatureRequest signature);

  @Headers("Content-Type:application/json")
  @POST("transactions/send_receipt/{orderId}")
  Observable<Void> sendReceipt(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Path("orderId") String orderId,
      @Body SendReceiptRequest receiptDetails);
}
