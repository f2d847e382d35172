/*
 * Maps card-reader reference data, reader registration and per-phone calibration settings onto
 * Retrofit calls. loadReaderData and saveReader add a fixed device-type header and identify the
 * device by header, while the calibration calls carry no identity headers at all.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.CardReaderCalibrationReqResp;
import com.obrelia.clovergo.data.model.CardReaderRequest;
import com.obrelia.clovergo.data.model.CardReaderResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CardReaderService {

  @Headers({"Content-Type:application/json", "X-Clover-Device-Type:RP450X"})
  @POST("refdata")
  Observable<CardReaderResponse> loadReaderData(
      @Header("X-Clover-Device-Id") String device_id,
      @Body CardReaderRequest reader);

  @GET("devices/configuration/{phoneModel}")
  Observable<List<CardReaderCalibrationReqResp>> loadCalibrationParams(
      @Path("phoneModel") String phoneModel);

  @Headers({"Content-Type:application/json", "X-Clover-Device-Type:RP450X"})
  @POST("refdata/reader")
  Completable saveReader(
      @Header("X-Clover-Device-Id") String device_id,
      @Header("X-Clover-Device-SerialNo") String serialNumber,
      @Body Map<String, String> params);

  @Headers("Content-Type:application/json")
  @POST("devices/configuration")
  Observable<CardReaderCalibrationReqResp> saveReaderCalibrationParams(
      @Body CardReaderCalibrationReqResp paramsBody);
}
