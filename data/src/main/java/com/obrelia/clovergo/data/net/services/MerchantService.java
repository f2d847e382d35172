/*
 * Groups merchant-level reads and writes: tip suggestions, tax rates, inventory, discounts, device
 * activations, carbon-copy contacts and admin settings. Most reads send the same four identity
 * headers. The carbon-copy contact calls send only a session token and take the merchant id from
 * the path. getSettings and saveSettings exchange the same SettingsRequestResponse type at the
 * same URL, so a fetched settings object has the shape the save call expects. All calls return
 * RxJava types, so nothing runs until the caller subscribes.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.CarbonCopyRequestResponse;
import com.obrelia.clovergo.data.model.DiscountsResponse;
import com.obrelia.clovergo.data.model.EmployeesResponse;
import com.obrelia.clovergo.data.model.InventoryResponse;
import com.obrelia.clovergo.data.model.SettingsRequestResponse;
import com.obrelia.clovergo.data.model.TaxResponse;
import com.obrelia.clovergo.data.model.TipsResponse;
import com.obrelia.clovergo.data.model.UpdateTaxRateRequest;
import com.obrelia.clovergo.data.model.UpdateTaxRateResponse;

import io.reactivex.Observable;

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
import retrofit2.http.Query;

public interface MerchantService {

  /**
   * GET calls here declare no Content-Type because they send no body. The tips come back as a list
   * of TipsResponse items.
   */
  @GET("merchants/current/tip_suggestions")
  Observable<List<TipsResponse>> loadTips(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id);

  @GET("merchants/current/tax_rates")
  Observable<List<TaxResponse>> loadTaxes(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id);

  /**
   * Unlike tips and taxes, inventory arrives as one wrapper object rather than a list.
   */
  @GET("merchants/current/inventory")
  Observable<InventoryResponse> loadInventory(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id);

  @GET("devices/{deviceId}/activations")
  Observable<EmployeesResponse> employees(
      @Header("X-Clover-Device-Id") String device_id,
      @Path("deviceId") String deviceId);

  @Headers("Content-Type:application/json")
  @PUT("employees/update_merchant_tax_rates")
  Observable<UpdateTaxRateResponse> setDefaultTaxRate(
      @Header("X-Clover-Device-Id") String deviceId,
      @Body UpdateTaxRateRequest updateTaxRateRequest);

  @GET("merchants/{merchantId}/discounts")
  Observable<DiscountsResponse> loadDiscounts(
      @Path("merchantId") String merchantId,
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_id);

  @GET("merchants/{merchantId}/contacts")
  Observable<CarbonCopyRequestResponse> loadCarbonCopyContacts(
      @Header("X-Clover-Session-Token") String sessionToken,
      @Path("merchantId") String merchantId);

  @DELETE("merchants/{merchantId}/contacts")
  Observable<CarbonCopyRequestResponse> deleteCarbonCopyContacts(
      @Header("X-Clover-Session-Token") String sessionToken,
      @Path("merchantId") String merchantId,
      @Query("ids") String ids);

  @Headers("Content-Type:application/json")
  @POST("merchants/{merchantId}/contacts")
  Observable<CarbonCopyRequestResponse> saveOrUpdateCarbonCopyContacts(
      @Header("X-Clover-Session-Token") String sessionToken,
      @Path("merchantId") String merchantId,
      @Body CarbonCopyRequestResponse carbonCopyRequestResponse);

  @Headers("Content-Type:application/json")
  @POST("transactions/send_carbon_copy_receipt/{orderId}")
  Observable<Void> sendCarbonCopyReceipt(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_token,
      @Path("orderId") String orderId,
      @Body Map<String, String> carbonRequestResponseRequest);

  @Headers("Content-Type:application/json")
  @POST("merchants/current/admin_controls")
  Observable<Void> saveSettings(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_token,
      @Body SettingsRequestResponse settings);

  @GET("merchants/current/admin_controls")
  Observable<SettingsRequestResponse> getSettings(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Merchant-Id") String merchant_id,
      @Header("X-Clover-Session-Token") String session_token);
}
