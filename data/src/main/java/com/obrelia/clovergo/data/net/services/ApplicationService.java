/*
 * Declares three JSON POST endpoints that Retrofit implements at runtime, each resolving its
 * relative path against the client's base URL and passing the annotated body to the configured
 * converter.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.BeaconRequest;
import com.obrelia.clovergo.data.model.BeaconResponse;
import com.obrelia.clovergo.data.model.ThreatMetrixRequest;
import com.obrelia.clovergo.data.model.TransactionRequest;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApplicationService {

  @Headers("Content-Type:application/json")
  @POST("beacon")
  Observable<BeaconResponse> callHome(
      @Header("X-Clover-Device-Id") String device_id,
      @Body BeaconRequest beacon);

  @Headers("Content-Type:application/json")
  @POST("orders/close_out")
  Observable<Void> closeOut(
      @Body TransactionRequest transactionRequest);

  @Headers("Content-Type:application/json")
  @POST("devices/metrix")
  Completable createThreatMetrixProfile(
      @Body ThreatMetrixRequest threatMetrixRequest);
}
