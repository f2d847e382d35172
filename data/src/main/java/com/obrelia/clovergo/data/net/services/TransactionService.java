/*
 * Declares the payment lifecycle: creating a transaction, capturing, voiding, refunding, adding a
 * tip, and listing closed transactions with or without totals. capture, Void, refund and
 * refundPayment all POST to transactions/{id} with one path segment, so the URL alone does not
 * distinguish them; only the body type and the id the caller passes differ. The list calls pass a
 * time-zone header and an arbitrary query map through unchanged.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.ClosedTransactionResponse;
import com.obrelia.clovergo.data.model.RefundRequest;
import com.obrelia.clovergo.data.model.RefundResponse;
import com.obrelia.clovergo.data.model.TransactionRequest;
import com.obrelia.clovergo.data.model.TransactionResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface TransactionService {

    @Headers({"Content-Type:application/json", "X-Clover-Device-Type:RP450X"})
    @POST("transactions")
    Observable<TransactionResponse> create(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String session_id,
            @Header("X-Clover-Override-Duplicate") boolean duplicate,
            @Body TransactionRequest payment);

    @Headers("Content-Type:application/json")
    @POST("transactions/{payment_id}")
    Observable<TransactionResponse> capture(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String session_id,
            @Path("payment_id") String payment_id,
            @Body TransactionRequest payment);

    @Headers("Content-Type:application/json")
    @POST("transactions/{transaction_id}")
    Observable<TransactionResponse> Void(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String session_id,
            @Path("transaction_id") String transaction_id,
            @Body TransactionRequest payment);

    @GET("transactions")
    Observable<List<ClosedTransactionResponse>> loadTransactions(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String sessionId,
            @Header("X-Clover-Time-Zone") String timeZoneZomField,
            @QueryMap Map<String, String> options);

    @GET("transactions?getTotals=true")
    Observable<ClosedTransactionResponse> loadTransactionsWithTotals(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String sessionId,
            @Header("X-Clover-Time-Zone") String timeZoneZomField,
            @QueryMap Map<String, String> options);

    @Headers("Content-Type:application/json")
    @POST("transactions/add_tip/{transactionId}")
    Observable<Void> addTip(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String sessionToken,
            @Path("transactionId") String transactionId,
            @Body Map<String, Long> tip);

    @Headers("Content-Type:application/json")
    @POST("transactions/{order_id}")
    Observable<List<RefundResponse>> refund(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String session_id,
            @Path("order_id") String orderId,
            @Body RefundRequest payment);

    @Headers("Content-Type:application/json")
    @POST("transactions/{payment_id}")
    Observable<RefundResponse> refundPayment(
            @Header("X-Clover-Device-Id") String device_id,
            @Header("X-Clover-Employee-Id") String employee_id,
            @Header("X-Clover-Merchant-Id") String merchant_id,
            @Header("X-Clover-Session-Token") String session_id,
            @Path("payment_id") String paymentId,
            @Body RefundRequest payment);
}
