/*
 * Talks to the remote application service for three calls and turns their results into domain
 * objects. callHome sends device details and maps the beacon reply into an Application with its
 * URLs, contact numbers, login key, partners and card ranges. sendThreatMetrix posts a device
 * profile. closeOut posts a close-out and reports failures as domain Error values. callHome and
 * sendThreatMetrix read the device id stored under the "Device_ID" preference key, and every call
 * needs the injected ApplicationService, so injection must finish before any method is used.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.model.BeaconRequest;
import com.obrelia.clovergo.data.model.BeaconResponse;
import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.model.ThreatMetrixRequest;
import com.obrelia.clovergo.data.model.TransactionRequest;
import com.obrelia.clovergo.data.net.services.ApplicationService;
import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.ApplicationContactNo;
import com.obrelia.clovergo.domain.model.ApplicationURL;
import com.obrelia.clovergo.domain.model.EnvironmentInfo;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.KeyInfo;
import com.obrelia.clovergo.domain.model.Partner;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

/**
 * Repository implementation for the application .
 */

@Singleton
public class ApplicationRemoteSource extends BaseRepository {

    /**
     * Set after construction by ApplicationRepositoryMembersInjector or ApplicationMapper. It is
     * protected, so those types in the same package can assign it directly.
     */
    @Inject
    protected ApplicationService applicationService;

    /**
     * Does nothing; every dependency, including the inherited preferenceUtil, arrives through
     * fields afterwards.
     */
    @Inject
    public ApplicationRemoteSource() {
    }


    /**
     * Returns the service's stream mapped item by item, so each BeaconResponse becomes a fresh
     * Application while errors from the service pass through map unchanged.
     */
    public Observable<Application> callHome(EnvironmentInfo environmentInfo) {
        Timber.i("call home");
        BeaconRequest beaconRequest = new BeaconRequest();
        // A null environmentInfo is allowed and sends a request with no device fields set.
        if (environmentInfo != null) {
            beaconRequest.setDeviceModel(environmentInfo.getDeviceModel());
            beaconRequest.setAppIdentifier(environmentInfo.getAppIdentifier());
            beaconRequest.setAppVersion(environmentInfo.getAppVersion());
            beaconRequest.setDeviceCarrier(environmentInfo.getDeviceCarrier());
            beaconRequest.setDeviceOS(environmentInfo.getDeviceOS());
            beaconRequest.setDevicePlatform(environmentInfo.getDevicePlatform());
        }

        // The device id is read from preferences under the "Device_ID" key and passed as the first
        // argument of the service call.
        Observable<Application> observable = applicationService.callHome(preferenceUtil.getStringValue("Device_ID"),
                beaconRequest)
                .map(beaconResponse -> {
                    Timber.i("call home success");
                    Application application = new Application();
                    application.setCurrentVersion(beaconResponse.getCurrentVersion());
                    application.setMessage(beaconResponse.getMessage());
                    application.setCode(beaconResponse.getCode());
                    application.setUrl(beaconResponse.getUrl());
                    application.setThreatMetrixOrgId(beaconResponse.getThreatMetrixOrgId());
                    application.setTokenType(beaconResponse.getTokenType());
                    application.setAllowDiscounts(beaconResponse.allowDiscounts());
                    // Every URL is read from the appurls block of the reply, which must be present
                    // for this mapping to return.
                    ApplicationURL applicationURL = new ApplicationURL();
                    applicationURL.setLearnMoreSignUpUrl(beaconResponse.getAppurls().getLearnMoreSignUPUrl());
                    applicationURL.setSignUpUrl(beaconResponse.getAppurls().getSignUpUrl());
                    applicationURL.setPrivacyPolicyUrl(beaconResponse.getAppurls().getPrivacyPolicyUrl());
                    applicationURL.setCloverUrl(beaconResponse.getAppurls().getCloverUrl());
                    applicationURL.setFaqUrl(beaconResponse.getAppurls().getFaqUrl());
                    applicationURL.setForgotPasswordUrl(beaconResponse.getAppurls().getForgotPasswordUrl());
                    applicationURL.setLearnMoreUrl(beaconResponse.getAppurls().getLearnMoreUrl());
                    applicationURL.setCloverUrl(beaconResponse.getAppurls().getCloverUrl());
                    applicationURL.setReceiptUrl(beaconResponse.getAppurls().getReceiptUrl());
                    applicationURL.setFaqUrl(beaconResponse.getAppurls().getFaqUrl());
                    applicationURL.setFaq350Url(beaconResponse.getAppurls().getFaq350Url());
                    applicationURL.setFaq450Url(beaconResponse.getAppurls().getFaq450Url());

                    // Support phone numbers come from the same appurls block but go into their own
                    // contact object.
                    ApplicationContactNo applicationContactNo = new ApplicationContactNo();
                    applicationContactNo.setAppleRetailSupportPhone(beaconResponse.getAppurls().getAppleRetailSupportPhone());
                    applicationContactNo.setSupportPhone(beaconResponse.getAppurls().getSupportPhone());

                    application.setContactNos(applicationContactNo);

                    application.setAppurls(applicationURL);
                    application.setEmailExtensions(beaconResponse.getEmailExtensions());
                    application.setInActivityTimeOut(beaconResponse.getInActivityTimeOut());
                    // The login key and its expiry date are taken from the nested RSA key reply,
                    // so both nested objects must be present.
                    application.setKeyInfo(new KeyInfo(beaconResponse.getRsaKeyResponse().getLoginKeyResponse().getKey()
                            , beaconResponse.getRsaKeyResponse().getLoginKeyResponse().getExpDate()));

                    // Partners are set only when the reply has a non-empty list. For a null or
                    // empty list the Application keeps whatever its constructor left.
                    if (beaconResponse.getPartnerResponses() != null && !beaconResponse.getPartnerResponses().isEmpty()) {
                        List<Partner> partnerList = new ArrayList<>();
                        for (BeaconResponse.PartnerResponse partnerResponse : beaconResponse.getPartnerResponses()) {
                            // Each partner keeps its id, its reader flag and its reader order URL,
                            // in the order the reply lists them.
                            partnerList.add(new Partner(partnerResponse.getId(), partnerResponse.isRequireReader(),
                                    partnerResponse.getReaderOrderURL()));
                        }
                        application.setPartners(partnerList);
                    }
                    // Value-link card ranges are optional in the reply and are copied only when
                    // present.
                    if( beaconResponse.getValueLinkResponse() != null) {
                        application.setValueLinkCardRange(beaconResponse.getValueLinkResponse().getRanges());
                    }
                    return application;
                });
        return  observable;

    }
    /**
     * environmentInfo is read without a null check here, unlike in callHome, so callers must pass
     * a non-null value. The service's Completable is returned as is.
     */
    public Completable sendThreatMetrix(String email, String employeeId,
                                        String tmSessionId, EnvironmentInfo environmentInfo, boolean status){
        Timber.i("send threat metrix");
        ThreatMetrixRequest threatMetrixRequest = new ThreatMetrixRequest();
        threatMetrixRequest.setEmail(email);
        // Uses the same "Device_ID" preference key as callHome.
        threatMetrixRequest.setDeviceId(preferenceUtil.getStringValue("Device_ID"));
        threatMetrixRequest.setEmployeeId(employeeId);
        threatMetrixRequest.setTmSessionId(tmSessionId);
        threatMetrixRequest.setStatus(status);
        // IP, OS, app and location details go into a nested DeviceInfo, not the top level of the
        // request.
        ThreatMetrixRequest.DeviceInfo deviceInfo = new ThreatMetrixRequest.DeviceInfo();
        deviceInfo.setAppIdentifier(environmentInfo.getAppIdentifier());
        deviceInfo.setAppVersion(environmentInfo.getAppVersion());
        deviceInfo.setDeviceIp(environmentInfo.getDeviceIp());
        deviceInfo.setDeviceOs(environmentInfo.getDeviceOS());
        deviceInfo.setLatitude(environmentInfo.getLatitude());
        deviceInfo.setLongitude(environmentInfo.getLongitude());
        threatMetrixRequest.setDeviceInfo(deviceInfo);
        return  applicationService.createThreatMetrixProfile(threatMetrixRequest);
    }

    /**
     * Completes with no value when the service call finishes. Otherwise it fails with a domain
     * Error built from the failure.
     */
    public Completable closeOut() {
        Timber.i("close out");
        // The request body is sent with no fields set.
        TransactionRequest transactionRequest = new TransactionRequest();
        // ignoreElements drops any items the service emits and keeps only completion or error.
        Completable completable = applicationService.closeOut(transactionRequest)
                .ignoreElements();
        Completable completable1 = completable.
                onErrorResumeNext(to->{
                    Timber.i("close out error");
                    // Error here is the imported domain model, not java.lang.Error, and it must be
                    // a Throwable for Completable.error to accept it.
                    Error error = new Error();
                    if (to instanceof HttpException) {
                        // We had non-2XX http error
                        HttpException httpException = (HttpException) to;
                        try {
                            // The non-2XX body is parsed as an ErrorResponse with a Jackson
                            // converter, so the server's own code and message reach the caller.
                            ErrorResponse errorResponse = (ErrorResponse) JacksonConverterFactory.create()
                                    .responseBodyConverter(ErrorResponse.class, null, null)
                                    .convert(httpException.response().errorBody());
                            error.setCode(errorResponse.getCode());
                            error.setMessage(errorResponse.getMessage());
                        } catch (IOException ex) {
                            // If the body can't be read or parsed, the HTTP exception's message is
                            // kept and the code falls back to "unknown_error".
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    }
                    else{
                        // For failures that are not HttpException, the throwable's message fills
                        // both the code and the message.
                        error.setCode(to.getMessage());
                        error.setMessage(to.getMessage());
                    }
                    return Completable.error(error);
                });
        return  completable1;
    }
}
