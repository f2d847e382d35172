/*
 * Covers order history search, order details, open-order create, update, rename and delete, and
 * external payment lookup. Every method sends the four identity headers for device, employee,
 * merchant and session token. Open orders are created with POST transactions/order and then
 * addressed by id: updates use PUT transactions/order/{id}, renames use PUT
 * transactions/order/rename/{id}, and deletion uses DELETE orders/{id} under a different root
 * path.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.ExternalPaymentResponse;
import com.obrelia.clovergo.data.model.OpenOrderRequest;
import com.obrelia.clovergo.data.model.OrderDetailsResponse;
import com.obrelia.clovergo.data.model.OrderRequest;
import com.obrelia.clovergo.data.model.OrderResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface OrderService {

  @POST("transactions/search")
  @Headers("Content-Type:application/json")
  Observable<OrderResponse> loadOrderHistory(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Body OrderRequest orderRequest);

  @GET("transactions/order/{order_id}")
  @Headers("Content-Type:application/json")
  Observable<OrderDetailsResponse> getOrderDetails(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Header("X-Clover-Allow-Discounts") boolean allowDiscounts,
      @Path("order_id") String orderId);

  @POST("transactions/order")
  @Headers("Content-Type:application/json")
  Observable<Map<String, String>> saveOpenOrder(
      @Header("X-Clover-Device-Id") String deviceId,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Body OpenOrderRequest openOrderRequest);

  @PUT("transactions/order/{orderId}")
  @Headers("Content-Type:application/json")
  Observable<Map<String, String>> updateOpenOrder(
      @Header("X-Clover-Device-Id") String deviceId,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Path("orderId") String orderId,
      @Body OpenOrderRequest openOrderRequest);

  @DELETE("orders/{orderId}")
  @Headers("Content-Type:application/json")
  Observable<List<String>> deleteOpenOrder(
      @Header("X-Clover-Device-Id") String deviceId,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Path("orderId") String orderId);

  @PUT("transactions/order/rename/{orderId}")
  @Headers("Content-Type:application/json")
  Observable<Map<String, String>> renameOpenOrder(
      @Header("X-Clover-Device-Id") String deviceId,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Path("orderId") String orderid,
      @Body OpenOrderRequest openOrderRequest);

  @Headers("Content-Type:application/json")
  @GET("transactions/external/{externalPaymentId}")
  Observable<ArrayList<ExternalPaymentResponse>> getPaymentDetails(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id,
      @Path("externalPaymentId") String externalPaymentId);
}
