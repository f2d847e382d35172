/*
 * Describes the device activation, PIN and session endpoints as Retrofit calls. Identity travels
 * in X-Clover headers and credentials in an AuthenticationRequest body, which createPin, login and
 * validatePin all share. The session calls pair up: login posts to sessions, and logout later
 * sends the session token header with the device id as the path segment.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.ActivationRequest;
import com.obrelia.clovergo.data.model.ActivationResponse;
import com.obrelia.clovergo.data.model.AuthenticationRequest;
import com.obrelia.clovergo.data.model.AuthenticationResponse;
import com.obrelia.clovergo.data.model.AuthenticationUpdateResponse;
import com.obrelia.clovergo.data.model.AuthenticationValidateResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface AuthenticationService {

  @Headers("Content-Type:application/json")
  @POST("devices/activate")
  Observable<ActivationResponse> activate(
      @Body ActivationRequest data);

  @Headers("Content-Type:application/json")
  @PUT("employees/email")
  Observable<AuthenticationUpdateResponse> createPin(
      @Body AuthenticationRequest data);

  @Headers("Content-Type:application/json")
  @POST("sessions")
  Observable<AuthenticationResponse> login(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Header("X-Clover-Device-Location") String location,
      @Body AuthenticationRequest data);

  @DELETE("sessions/{device_id}")
  Completable logout(
      @Header("X-Clover-Session-Token") String session_id,
      @Path("device_id") String device_id);

  @Headers("Content-Type:application/json")
  @POST("sessions/validate")
  Observable<AuthenticationValidateResponse> validatePin(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Employee-Id") String employee_id,
      @Body AuthenticationRequest data);

}
