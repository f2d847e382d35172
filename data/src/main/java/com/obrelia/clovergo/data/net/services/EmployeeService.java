/*
 * Declares employee-facing Retrofit calls for accepting a EULA, changing a merchant PIN and
 * reading merchant information. Most calls identify the device or employee through X-Clover
 * headers. Two of them, acceptEula and getMerchants, need the employee id both as a header and as
 * a path segment, and the caller must supply it twice.
 */
package com.obrelia.clovergo.data.net.services;

import com.obrelia.clovergo.data.model.ChangePinMerchantRequest;
import com.obrelia.clovergo.data.model.ChangePinMerchantResponse;
import com.obrelia.clovergo.data.model.EulaResponse;
import com.obrelia.clovergo.data.model.MerchantInfoResponse;
import com.obrelia.clovergo.data.model.MerchantPropertiesResponse;
import com.obrelia.clovergo.data.model.SDKMerchantInfoResponse;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface EmployeeService {

    @Headers("Content-Type:application/json")
    @PUT("employees/{employeeId}/eula/{eulaId}")
    Observable<EulaResponse> acceptEula(
            @Header("X-Clover-Employee-Id") String employeeId,
            @Path("employeeId") String employeeId2,
            @Path("eulaId") String eulaId,
            @Body Map<String, String> payload);

    @Headers("Content-Type:application/json")
    @PUT("employees/change_pin_merchant")
    Observable<ChangePinMerchantResponse> changePinMerchant(
            @Header("X-Clover-Device-Id") String deviceId,
            @Body ChangePinMerchantRequest changePinMerchantRequest);

    @Headers("Content-Type:application/json")
    @GET("employees/{employeeId}/merchants/basics")
    Observable<MerchantInfoResponse> getMerchants(
            @Header("X-Clover-Device-Id") String deviceId,
            @Header("X-Clover-Session-Token") String sessionToken,
            @Header("X-Clover-Employee-Id") String employeeId,
            @Path("employeeId") String employeeId2);

    @Headers("Content-Type:application/json")
    @GET("merchants/{merchantId}/detailed_info")
    Observable<MerchantPropertiesResponse> getMerchantProperties(
            @Header("X-Clover-Device-Id") String deviceId,
            @Header("X-Clover-Session-Token") String sessionToken,
            @Header("X-Clover-Employee-Id") String employeeId,
            @Path("merchantId") String merchantId);

    @Headers("Content-Type:application/json")
    @GET("merchants/current/info")
    Observable<SDKMerchantInfoResponse> getSDKMerchantInfo();

}
