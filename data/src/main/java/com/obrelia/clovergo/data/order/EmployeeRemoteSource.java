/*
 * Fetches employee and merchant data from the remote EmployeeService and turns each response into
 * domain objects: a message string, a MerchantPinUpdate, or EmployeeMerchant pairs that hold an
 * Employee and a Merchant. Every public call takes the same path: a service call, then a map or
 * flatMap that builds the domain object, then an onErrorResumeNext that turns any failure into a
 * domain Error carrying a code and message. The service field is filled by injection after the
 * empty constructor runs, so calls work only once injection is done. Merchant ids from the
 * properties and SDK calls pass through validateMid, which pads them to eight characters.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.model.ChangePinMerchantRequest;
import com.obrelia.clovergo.data.model.ChangePinMerchantResponse;
import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.model.EulaResponse;
import com.obrelia.clovergo.data.model.MerchantInfoResponse;
import com.obrelia.clovergo.data.model.MerchantPropertiesResponse;
import com.obrelia.clovergo.data.model.RoleBasedPermissions;
import com.obrelia.clovergo.data.model.SDKMerchantInfoResponse;
import com.obrelia.clovergo.data.net.services.EmployeeService;
import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.KeyInfo;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.model.MerchantAddress;
import com.obrelia.clovergo.domain.model.MerchantBoardingInfo;
import com.obrelia.clovergo.domain.model.MerchantPinUpdate;
import com.obrelia.clovergo.domain.model.MerchantPlan;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

/**
 * <p>
 * This class makes the calls to get {@link EmployeeMerchant}
 * objects.
 * </p>
 * .
 */
@Singleton
public class EmployeeRemoteSource extends BaseRepository {

    /**
     * Assigned by EmployeeRepositoryMembersInjector after construction, and protected so that
     * injector can reach it.
     */
    @Inject
    protected EmployeeService employeeService;

    /**
     * There is nothing to set up here because employeeService, the only dependency declared in
     * this class, is assigned by field injection after this constructor returns. No method may be
     * called on a fresh instance before that injection completes.
     */
    @Inject
    public EmployeeRemoteSource() {
        //This is an intentional blank constructor
    }

    /**
     * Maps server permissions to the domain form. A null input gives all four flags false. The
     * server's editItemDiscount is what feeds the override-price flag.
     */
    static Merchant.RoleBasedPermissions toMerchantRoleBasedPermissions(RoleBasedPermissions roleBasedPermissions) {
        Timber.i("to merchant role based permissions");
        // The four flags start false, and the else branch passes these untouched defaults, which
        // is how a null input yields an all-false result.
        boolean isAddCustomDiscountEnabled = false;
        boolean isEditOrderDiscountEnabled = false;
        boolean isAddCustomItemsEnabled = false;
        boolean isOverridePriceEnabled = false;
        if(roleBasedPermissions != null){
            isAddCustomDiscountEnabled = roleBasedPermissions.getAddCustomDiscount();
            isEditOrderDiscountEnabled = roleBasedPermissions.getEditOrderDiscount();
            isAddCustomItemsEnabled    = roleBasedPermissions.getAddCustomItem();
            // The constructor below receives the flags in this order: add custom discount, edit
            // order discount, add custom items, override price. Swapping two arguments would swap
            // the permissions they grant.
            isOverridePriceEnabled     = roleBasedPermissions.getEditItemDiscount();
            return new Merchant.RoleBasedPermissions(isAddCustomDiscountEnabled, isEditOrderDiscountEnabled,
                    isAddCustomItemsEnabled, isOverridePriceEnabled);
        }else{
            return new Merchant.RoleBasedPermissions(isAddCustomDiscountEnabled, isEditOrderDiscountEnabled,
                    isAddCustomItemsEnabled, isOverridePriceEnabled);
        }
    }

    /** Left-pads a mid shorter than 8 characters with zeros. */
    private String validateMid(String mid){
        Timber.i("get validated mid");
        // Example: "1234" becomes "00001234". Null, and values of 8 or more characters, are
        // returned unchanged and never truncated.
        if(mid != null && mid.length() < 8){
            Timber.i("mid length %d", mid.length());
            // Inserting at index 0 on each pass prepends one zero, so the original characters keep
            // their order after the padding.
            StringBuilder stringBuilder = new StringBuilder(mid);
            // The number of zeros needed to reach exactly 8 characters, e.g. 3 for a 5-character
            // mid.
            int zeroLength = 8 - mid.length();
            // For a 5-character mid, zeroLength is 3 and the loop runs three times: "12345"
            // becomes "012345", then "0012345", then "00012345".
            for(int count = 0; count < zeroLength; count++) {
                stringBuilder.insert(0, "0");
            }
            return stringBuilder.toString();
        }else{
            return mid;
        }
    }

    /**
     * Posts an empty map as the body and emits the server's message string. Errors are mapped to
     * Error the same way as in the other calls.
     */
    public Observable<String> acceptEula(final String partnerId,
                                         final String employeeId) {
        Timber.i("accept eula");
        // partnerId fills both of the first two service parameters and employeeId the third. If
        // getMessage returns null, RxJava 2 rejects it with a NullPointerException, which reaches
        // the handler below and is reported as unknown_error.
        return employeeService.acceptEula(partnerId, partnerId, employeeId, new HashMap<>())
                .map(EulaResponse::getMessage)
                .onErrorResumeNext(e -> {
                    Timber.i("accept eula error");
                    Error error = new Error();
                    // Only HTTP failures carry a server error body. Every other throwable takes
                    // the else branch, including failures raised inside the map step.
                    if (e instanceof HttpException) {
                        HttpException responseBody = (HttpException) e;
                        try {
                            // A new Jackson converter is built on each error and used directly,
                            // outside Retrofit, to read the error body into ErrorResponse. The
                            // null annotation and Retrofit arguments are passed straight to the
                            // factory.
                            Converter<ResponseBody, ErrorResponse> errorConverter =
                                    (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                                            .responseBodyConverter(ErrorResponse.class, null, null);
                            // When conversion succeeds, the server's own code and message are what
                            // the Error carries.
                            ErrorResponse errorRes = errorConverter.convert(responseBody.response().errorBody());
                            error.setCode(errorRes.getCode());
                            error.setMessage(errorRes.getMessage());

                        } catch (IOException exception) {
                            //Report without jackson/retrofit deserialization error
                            error.setMessage(responseBody.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        // Non-HTTP errors, such as a network IOException, keep the throwable's
                        // message but get the fixed code unknown_error.
                        error.setCode("unknown_error");
                        error.setMessage(e.getMessage());
                    }
                    // Returning Observable.error ends the stream with the domain Error instead of
                    // the original exception, so subscribers of this method see only Error. This
                    // compiles because Error is a Throwable.
                    return Observable.error(error);
                });
    }

    /**
     * Sets the employee's PIN merchant and emits a MerchantPinUpdate built from the response, with
     * partnerId as its first argument.
     */
    public Observable<MerchantPinUpdate> changePinMerchant(final String partnerId,
                                                           final String merchantId) {
        Timber.i("change pin merchant");
        // The request carries partnerId as its employee id and merchantId as the merchant to
        // become the PIN merchant.
        ChangePinMerchantRequest changePinMerchantRequest = new ChangePinMerchantRequest();
        changePinMerchantRequest.setEmployeeId(partnerId);
        changePinMerchantRequest.setPinMerchantId(merchantId);
        // The device id is read from the inherited preferenceUtil under "Device_ID" each time the
        // method is called, so it reflects the most recently stored value.
        return employeeService.changePinMerchant(preferenceUtil.getStringValue("Device_ID"),
                changePinMerchantRequest)
                .map(changePinMerchantResponse -> {
                    Timber.i("change pin merchant success");
                    // The pin merchant id, pin length, pin-set flag and message are copied from
                    // the response unchanged, and the id is not zero-padded.
                    return MerchantPinUpdate.createMerchantPinUpdate(partnerId,
                            changePinMerchantResponse.getPinMerchantId(), changePinMerchantResponse.getPinLength(),
                            changePinMerchantResponse.isPinSet(), changePinMerchantResponse.getMessage());
                })
                .onErrorResumeNext(e -> {
                    Timber.i("change pin merchant error");
                    Error error = new Error();
                    // The error mapping matches acceptEula: a parsed server body wins, an
                    // unreadable body falls back to the HTTP message, and anything else becomes
                    // unknown_error.
                    if (e instanceof HttpException) {
                        HttpException responseBody = (HttpException) e;
                        try {
                            Converter<ResponseBody, ErrorResponse> errorConverter =
                                    (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                                            .responseBodyConverter(ErrorResponse.class, null, null);
                            ErrorResponse errorRes = errorConverter.convert(responseBody.response().errorBody());
                            error.setCode(errorRes.getCode());
                            error.setMessage(errorRes.getMessage());

                        } catch (IOException exception) {
                            //Report without jackson/retrofit deserialization error
                            error.setMessage(responseBody.getMessage());
                            // Retrofit's HttpException message has the form "HTTP 404 Not Found",
                            // the status code followed by the reason. Callers see that text when
                            // the body can't be parsed.
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(e.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Emits one EmployeeMerchant per merchant in the response, all sharing the same Employee.
     * Merchant ids are used as received, without zero-padding.
     */
    public Observable<EmployeeMerchant> getMerchantsForEmployee(final String partnerId,
                                                                final String employeeId) {
        Timber.i("get all merchants for employee");
        // The device id goes first, then partnerId, and employeeId fills the last two service
        // parameters.
        return employeeService.getMerchants(preferenceUtil.getStringValue("Device_ID"), partnerId,
                employeeId, employeeId)
                .flatMap(merchantInfoResponse -> {
                    Timber.i("get all merchants for employee success");
                    List<EmployeeMerchant> employeeMerchantList = new ArrayList<>();
                    // A null merchant list is treated like an empty one rather than failing.
                    if (merchantInfoResponse.getMerchantInfoList() != null) {
                        // The Employee is created once before the loop, so every emitted item
                        // refers to the same Employee instance.
                        Employee employee = Employee.createEmployee(employeeId);
                        for (MerchantInfoResponse.MerchantListResponse merchantListResponse :
                                merchantInfoResponse.getMerchantInfoList()) {
                            // Each entry must carry a merchant part. If it is missing, a
                            // NullPointerException is thrown here and the handler below reports it
                            // as unknown_error.
                            Merchant merchant = Merchant.createMerchantForSignIn(
                                    merchantListResponse.getMerchantResponse().getId(),
                                    merchantListResponse.getMerchantResponse().getName(),
                                    merchantListResponse.getMerchantResponse().getPinLength());
                            // The partner id is set after creation because the sign-in factory
                            // takes only id, name and pin length.
                            merchant.setPartnerId(merchantListResponse.getMerchantResponse().getPartnerID());
                            EmployeeMerchant employeeMerchant = EmployeeMerchant.createEmployeeMerchant(employee,
                                    merchant, merchantListResponse.getEmployeeMerchantResponse().isPinMerchant());
                            // Items are collected first and emitted only after the loop. A failure
                            // on any entry therefore leaves the subscriber with just the Error and
                            // none of the earlier merchants.
                            employeeMerchantList.add(employeeMerchant);
                        }
                    }
                    // With an empty list the stream completes without emitting anything.
                    return Observable.fromIterable(employeeMerchantList);
                })
                .onErrorResumeNext(e -> {
                    Timber.i("get all merchants for employee error");
                    Error error = new Error();
                    if (e instanceof HttpException) {
                        HttpException responseBody = (HttpException) e;
                        try {
                            Converter<ResponseBody, ErrorResponse> errorConverter =
                                    (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                                            .responseBodyConverter(ErrorResponse.class, null, null);
                            ErrorResponse errorRes = errorConverter.convert(responseBody.response().errorBody());
                            error.setCode(errorRes.getCode());
                            error.setMessage(errorRes.getMessage());

                        } catch (IOException exception) {
                            //Report without jackson/retrofit deserialization error
                            error.setMessage(responseBody.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(e.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Emits a single EmployeeMerchant with the full merchant profile. getMerchantResponse() is
     * dereferenced without a check, so a response missing it fails through the error mapping
     * below.
     */
    public Observable<EmployeeMerchant> getMerchantPropertiesForEmployee(final String sessionToken,
                                                                         final String employeeId,
                                                                         final String merchantId) {
        Timber.i("get merchant properties for employee");
        // The session token is passed second, after the device id, and is followed by employeeId
        // and merchantId.
        return employeeService.getMerchantProperties(preferenceUtil.getStringValue("Device_ID"),
                sessionToken, employeeId, merchantId)
                .map(merchantPropertiesResponse -> {
                    Timber.i("get merchant properties for success");
                    // The Employee wraps only the employee id passed in, and nothing from the
                    // response feeds it.
                    Employee employee = Employee.createEmployee(employeeId);

                    MerchantAddress merchantAddress = null;
                    MerchantPropertiesResponse.MerchantResponse.AddressResponse addressResponse =
                            merchantPropertiesResponse.getMerchantResponse().getAddressResponse();
                    // Address, plan and boarding info are optional, and each stays null on the
                    // merchant when absent.
                    if(addressResponse != null){
                        merchantAddress = new MerchantAddress(addressResponse.getAddressLine1(),
                                addressResponse.getAddressLine2(), addressResponse.getCity(),
                                addressResponse.getCountry(), addressResponse.getPhoneNumber(),
                                addressResponse.getState(), addressResponse.getZip());
                    }

                    MerchantPlan merchantPlan = null;
                    MerchantPropertiesResponse.MerchantResponse merchantResponse1 =
                            merchantPropertiesResponse.getMerchantResponse();
                    // Only the plan type is kept from the plan response.
                    if(merchantResponse1.getMerchantPlanResponse() != null){
                        merchantPlan = new MerchantPlan(
                                merchantPropertiesResponse.getMerchantResponse().getMerchantPlanResponse().getType());
                    }
                    MerchantBoardingInfo merchantBoardingInfo = null;
                    MerchantPropertiesResponse.MerchantResponse merchantResponse = merchantPropertiesResponse.getMerchantResponse();
                    if(merchantResponse.getBoardingInfo() != null){
                        // Boarding status, title and description are copied into the domain object
                        // in that order.
                        merchantBoardingInfo = new MerchantBoardingInfo(
                                merchantPropertiesResponse.getMerchantResponse().getBoardingInfo().getStatus(),
                                merchantPropertiesResponse.getMerchantResponse().getBoardingInfo().getTitle(),
                                merchantPropertiesResponse.getMerchantResponse().getBoardingInfo().getDescription());
                    }

                    // The merchant id is zero-padded to 8 characters, so ids from this call can
                    // differ in form from those in getMerchantsForEmployee.
                    Merchant merchant = Merchant.createMerchantForSignIn(validateMid(merchantPropertiesResponse
                            .getMerchantResponse().getId()), merchantPropertiesResponse.getMerchantResponse().getName(),
                            merchantPropertiesResponse.getMerchantResponse().getPinLength());
                    // Permissions sit on the outer response, not on the merchant part. A missing
                    // permissions object gives all four flags false through
                    // toMerchantRoleBasedPermissions.
                    merchant.setRoleBasedPermissions(toMerchantRoleBasedPermissions(
                            merchantPropertiesResponse.getRoleBasedPermissions()));
                    merchant.setMerchantAddress(merchantAddress);
                    merchant.setMccCode(merchantPropertiesResponse.getMerchantResponse().getMccCode());
                    merchant.setFeatures(merchantPropertiesResponse.getMerchantResponse().getFeatures());
                    merchant.setSupportPhoneNo(merchantPropertiesResponse.getMerchantResponse().getSupportPhoneNo());
                    merchant.setPartnerId(merchantPropertiesResponse.getMerchantResponse().getPartnerID());
                    // The key and alternate mid come together and are set only when key info is
                    // present. Otherwise both keep the merchant's defaults.
                    if(merchantPropertiesResponse.getMerchantResponse().getKeyInfo() != null){
                        // KeyInfo is built from the key alone. The mid from the same key info goes
                        // to the alternate mid instead.
                        merchant.setKeyInfo(new KeyInfo(merchantPropertiesResponse.
                                getMerchantResponse().getKeyInfo().getKey()));
                        // For example, a key-info mid of "4567" becomes the alternate mid
                        // "00004567", padded the same way as the main id.
                        merchant.setAlternateMid(validateMid(merchantPropertiesResponse.
                                getMerchantResponse().getKeyInfo().getMid()));
                    }
                    merchant.setMerchantPlan(merchantPlan);
                    merchant.setMerchantBoardingInfo(merchantBoardingInfo);
                    // The pin-merchant flag is always false for a merchant loaded by this call.
                    return EmployeeMerchant.createEmployeeMerchant(employee,
                            merchant, false);
                })
                .onErrorResumeNext(e -> {
                    Timber.i("get merchant properties for error");
                    Error error = new Error();
                    if (e instanceof HttpException) {
                        HttpException responseBody = (HttpException) e;
                        try {
                            Converter<ResponseBody, ErrorResponse> errorConverter =
                                    (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                                            .responseBodyConverter(ErrorResponse.class, null, null);
                            // The error body is read once here. An OkHttp response body is a
                            // one-shot stream, so it can't be read again after conversion.
                            ErrorResponse errorRes = errorConverter.convert(responseBody.response().errorBody());
                            error.setCode(errorRes.getCode());
                            error.setMessage(errorRes.getMessage());

                        } catch (IOException exception) {
                            //Report without jackson/retrofit deserialization error
                            error.setMessage(responseBody.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(e.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Loads the merchant for SDK use. No device id or employee is sent, and the resulting Employee
     * has a null id.
     */
    public Observable<EmployeeMerchant> getSDKMerchantInfo() {
        Timber.i("get sdk merchant info");
        // Unlike the other calls, the service takes no arguments here: no device id, partner or
        // session token.
        return employeeService.getSDKMerchantInfo()
                .map(sdkMerchantInfoResponse -> {
                    Timber.i("get sdk merchant info success");
                    Employee employee = Employee.createEmployee(null);

                    // For example, an SDK id of "98765" becomes "00098765" before it reaches
                    // Merchant.createMerchant, while an id of eight or more characters is kept as
                    // is.
                    Merchant merchant = Merchant.createMerchant(validateMid(sdkMerchantInfoResponse.getMerchantResponse().
                            getId()));
                    // createMerchant takes only the id, so the name and features are set
                    // afterward. No pin length, permissions or address are set for the SDK
                    // merchant.
                    merchant.setName(sdkMerchantInfoResponse.getMerchantResponse().getName());
                    merchant.setFeatures(sdkMerchantInfoResponse.getMerchantResponse().getFeatures());
                    // Key info is optional. When present, the alternate mid is zero-padded the
                    // same way as the main id.
                    if(sdkMerchantInfoResponse.getMerchantResponse().getKeyInfoResponse() != null){
                        SDKMerchantInfoResponse.MerchantResponse.KeyInfoResponse keyInfoResponse = sdkMerchantInfoResponse
                                .getMerchantResponse().getKeyInfoResponse();
                        // The key goes into KeyInfo and the padded mid becomes the alternate mid.
                        // The merchant is given this same KeyInfo instance.
                        KeyInfo keyInfo = new KeyInfo(keyInfoResponse.getKey());
                        merchant.setKeyInfo(keyInfo);
                        merchant.setAlternateMid(validateMid(sdkMerchantInfoResponse.
                                getMerchantResponse().getKeyInfoResponse().getMid()));
                        merchant.setKeyInfo(keyInfo);
                    }
                    // The pin-merchant flag is always true for the SDK merchant.
                    return EmployeeMerchant.createEmployeeMerchant(employee,
                            merchant, true);
                })
                .onErrorResumeNext(e -> {
                    Timber.i("get sdk merchant info error");
                    Error error = new Error();
                    // This handler is the same as the other four, so a change to the error
                    // contract has to be made in all five methods.
                    if (e instanceof HttpException) {
                        HttpException responseBody = (HttpException) e;
                        try {
                            Converter<ResponseBody, ErrorResponse> errorConverter =
                                    (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                                            .responseBodyConverter(ErrorResponse.class, null, null);
                            ErrorResponse errorRes = errorConverter.convert(responseBody.response().errorBody());
                            error.setCode(errorRes.getCode());
                            error.setMessage(errorRes.getMessage());

                        } catch (IOException exception) {
                            //Report without jackson/retrofit deserialization error
                            error.setMessage(responseBody.getMessage());
                            // Both this IOException path and the non-HTTP path produce
                            // unknown_error. Only a parsed server body can yield any other code.
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(e.getMessage());
                    }
                    return Observable.error(error);
                });
    }

}
