/*
 * Runs the device's sign-in calls (activation, employee login, PIN creation and check, logout)
 * against AuthenticationService and maps the JSON replies into domain EmployeeMerchant objects or
 * completions. Each public method builds a request, reads the device id stored under the
 * "Device_ID" preference key, and calls the service. Success goes through a private mapper, and
 * failure goes through onErrorResumeNext to a handler that parses the HTTP error body into a
 * domain Error or EmployeeLoginError. The "Device_ID" preference is the shared state: activation
 * writes it on success and on some failures, and every other call sends whatever activation last
 * stored.
 */
package com.obrelia.clovergo.data.order;

import com.obrelia.clovergo.data.model.ActivationErrorResponse;
import com.obrelia.clovergo.data.model.ActivationRequest;
import com.obrelia.clovergo.data.model.ActivationResponse;
import com.obrelia.clovergo.data.model.AuthenticationErrorResponse;
import com.obrelia.clovergo.data.model.AuthenticationRequest;
import com.obrelia.clovergo.data.model.AuthenticationResponse;
import com.obrelia.clovergo.data.model.AuthenticationUpdateResponse;
import com.obrelia.clovergo.data.model.AuthenticationValidateResponse;
import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.net.services.AuthenticationService;
import com.obrelia.clovergo.data.utils.CryptoUtil;
import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.EmployeeLoginError;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Eula;
import com.obrelia.clovergo.domain.model.KeyInfo;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.model.MerchantAddress;
import com.obrelia.clovergo.domain.model.MerchantBoardingInfo;
import com.obrelia.clovergo.domain.model.MerchantPlan;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

/**
 * Data source class which providing authentication information
 */
@Singleton
public class AuthenticationRemoteSource extends BaseRepository
{
  /**
   * Set by field injection after construction, through
   * AuthenticationRepositoryMembersInjector.injectAuthenticationService, so it is null on an
   * instance built with the bare constructor until injection runs.
   */
  @Inject
  protected AuthenticationService authenticationService;


  /**
   * Does nothing beyond the base constructor, so no injected field may be used here; the factory
   * sets them only after this returns.
   */
  @Inject
  public AuthenticationRemoteSource()
  {
    super();
  }

  /**
   * Ignores the validation reply and completes, so validatePin succeeds on any non-error response
   * whatever its body contains.
   */
  private static CompletableSource validateComplete(AuthenticationValidateResponse resp) throws Exception{
    return Completable.complete();
  }

  /**
   * Turns any login failure into an EmployeeLoginError emitted as an Observable error, so
   * subscribers see the domain error and never the raw HttpException. An HTTP failure has its
   * error body parsed as AuthenticationErrorResponse. When that body has a merchant section, the
   * merchant id, name and PIN length are copied along with the message and code.
   */
  private static ObservableSource toLoginError(Throwable throwable) throws Exception {
    final EmployeeLoginError error = new EmployeeLoginError();
    if (throwable instanceof HttpException) {
      final HttpException exception = (HttpException) throwable;
      try {
        // The annotations and Retrofit arguments are null because the Jackson converter uses only
        // the target type; a fresh converter is built on every failure.
        final Converter<ResponseBody, AuthenticationErrorResponse>
            authErrorConverter =
            (Converter<ResponseBody, AuthenticationErrorResponse>) JacksonConverterFactory.create()
                .responseBodyConverter(AuthenticationErrorResponse.class, null, null);
        final AuthenticationErrorResponse errorResponse =
            authErrorConverter.convert(exception.response().errorBody());
        // Message and code are set in both branches; only the merchant fields depend on the
        // merchant section being present.
        if(errorResponse.getMerchantResponse() != null){
          error.setMerchantId(errorResponse.getMerchantResponse().getId());
          error.setMerchantName(errorResponse.getMerchantResponse().getName());
          error.setPinLength(errorResponse.getMerchantResponse().getPinLength());
          error.setMessage(errorResponse.getMessage());
          error.setCode(errorResponse.getCode());
        }else{
          error.setMessage(errorResponse.getMessage());
          error.setCode(errorResponse.getCode());
        }
      } catch (IOException e) {
        error.setMessage(exception.getMessage());
        error.setCode("unknown_error");
      }
    }else{
      error.setMessage(throwable.getMessage());
      error.setCode("unknown_error");
    }
    return Observable.error(error);
  }

  /**
   * Uses the same parsing as toErrorObservable but wraps the Error in a Completable, for
   * validatePin, whose success carries no value. An HTTP body gives its code and message. An
   * unreadable body, or any non-HTTP failure, gives "unknown_error" with the throwable's message.
   */
  private static CompletableSource toErrorCompletable(Throwable throwable) throws Exception {
    final Error error = new Error();
    if (throwable instanceof HttpException) {
      final HttpException exception = (HttpException) throwable;
      try {
        final Converter<ResponseBody, ErrorResponse>
            authErrorConverter =
            (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                .responseBodyConverter(ErrorResponse.class, null, null);
        final ErrorResponse errorResponse =
            authErrorConverter.convert(exception.response().errorBody());
        error.setMessage(errorResponse.getMessage());
        error.setCode(errorResponse.getCode());

      } catch (IOException e) {
        error.setMessage(exception.getMessage());
        error.setCode("unknown_error");
      }
    }else{
      error.setCode("unknown_error");
      error.setMessage(throwable.getMessage());
    }
    return Completable.error(error);
  }

  /**
   * Observable form of the generic error mapping, used by createPin; it carries no merchant
   * details, unlike toLoginError.
   */
  private static ObservableSource toErrorObservable(Throwable throwable) throws Exception {
    final Error error = new Error();
    if (throwable instanceof HttpException) {
      final HttpException exception = (HttpException) throwable;
      try {
        final Converter<ResponseBody, ErrorResponse>
            authErrorConverter =
            (Converter<ResponseBody, ErrorResponse>) JacksonConverterFactory.create()
                .responseBodyConverter(ErrorResponse.class, null, null);
        final ErrorResponse errorResponse =
            authErrorConverter.convert(exception.response().errorBody());
        error.setMessage(errorResponse.getMessage());
        error.setCode(errorResponse.getCode());

      } catch (IOException e) {
        error.setMessage(exception.getMessage());
        error.setCode("unknown_error");
      }
    }else{
      error.setCode("unknown_error");
      error.setMessage(throwable.getMessage());
    }
    return Observable.error(error);
  }

  /**
   * Not static like the other handlers because it writes to preferenceUtil. When activation fails
   * with an error body holding a device section, that device id is stored under "Device_ID" before
   * the error is emitted, so the next activate call sends it.
   */
  private ObservableSource toActivationError(Throwable throwable) throws Exception{
    final Error error = new Error();
    if (throwable instanceof HttpException) {
      final HttpException exception = (HttpException) throwable;
      try {
        final Converter<ResponseBody, ActivationErrorResponse>
            authErrorConverter =
            (Converter<ResponseBody, ActivationErrorResponse>) JacksonConverterFactory.create()
                .responseBodyConverter(ActivationErrorResponse.class, null, null);
        final ActivationErrorResponse errorResponse =
            authErrorConverter.convert(exception.response().errorBody());
        // Without a device section the stored id is left unchanged.
        if(errorResponse.getDeviceResponse() != null){
          preferenceUtil.saveString("Device_ID", errorResponse.getDeviceResponse().getDeviceId());
        }
        error.setMessage(errorResponse.getMessage());
        error.setCode(errorResponse.getCode());
      } catch (IOException e) {
        error.setMessage(exception.getMessage());
        error.setCode("unknown_error");
      }
    }else{
      error.setMessage(throwable.getMessage());
      error.setCode("unknown_error");
    }
    return Observable.error(error);
  }

  /**
   * Builds the createPin result from the employee id the caller passed, since the request never
   * carries it, plus the PIN and merchant id from the reply.
   */
  private static EmployeeMerchant toEmployeeMerchantForPin(String employeeId, AuthenticationUpdateResponse pinResponse) throws Exception{
    final Employee employee = Employee.createEmployeeForSetPin(employeeId, pinResponse.getPin());

    Merchant merchant = Merchant.createMerchant(pinResponse.getMerchantId());
    EmployeeMerchant employeeMerchant = EmployeeMerchant.createEmployeeMerchant(employee, merchant, true);
    return employeeMerchant;
  }

  /**
   * Maps a successful activation into an EmployeeMerchant and, as a side effect, stores the
   * reply's device id under "Device_ID" for every later call. The eula is optional and becomes
   * null when the reply has none. The employee and merchant sections are read without checks.
   */
  private EmployeeMerchant toEmployeeMerchantForActivation(ActivationResponse activationResponse) throws Exception {
    ActivationResponse.EmployeeResponse employeeResponse = activationResponse.getEmployeeResponse();
    ActivationResponse.MerchantResponse merchantResponse = activationResponse.getMerchantResponse();

    final Eula eula;
    final ActivationResponse.EmployeeResponse.EulaResponse eulaResponse = employeeResponse.getEulaResponse();
    if (eulaResponse != null) {
      eula = new Eula(eulaResponse.getId(), eulaResponse.getUrl(),
          eulaResponse.getVersion(), eulaResponse.isAccepted());
    }else{
      eula = null;
    }

    Employee employee =
        Employee.createEmployeeForSignIn(employeeResponse.getId(),
            employeeResponse.getName(), employeeResponse.getEmail(),
            employeeResponse.isHasPin(), true, eula);

    Merchant merchant =
        Merchant
            .createMerchantForSignIn(merchantResponse.getId(), merchantResponse.getName(),
                merchantResponse.getPinLength());

    merchant.setPartnerId(merchantResponse.getPartnerId());

    // The reply's pin-set token becomes the employee's pin token.
    employee.setPinToken(employeeResponse.getPinSetToken());

    // Overwrites any id stored earlier, including one saved by toActivationError.
    preferenceUtil.saveString("Device_ID", activationResponse.getDeviceId());
    EmployeeMerchant employeeMerchant = EmployeeMerchant.createEmployeeMerchant(employee, merchant, true);
    return employeeMerchant;
  }

  /**
   * Maps a login reply into an EmployeeMerchant that carries the session token, merchant details
   * and employee role. Address, plan, boarding info and key info are each optional; an absent
   * section gives null, and absent key info leaves the key and alternate MID unset. The employee,
   * merchant and employee-merchant sections are read unchecked; a reply lacking one throws inside
   * map, and onErrorResumeNext hands that to toLoginError as "unknown_error".
   */
  private static EmployeeMerchant toEmployeeMerchantForLogin(AuthenticationResponse authenticationResponse) throws Exception{
    final Eula eula;
    final AuthenticationResponse.EmployeeResponse.EulaResponse eulaResponse =
        authenticationResponse.getEmployeeResponse().getEulaResponse();
    if (eulaResponse != null) {
      eula = new Eula(eulaResponse.getId(), eulaResponse.getUrl(),
          eulaResponse.getVersion(), eulaResponse.isAccepted());
    }else{
      eula = null;
    }

    final Employee employee =
        Employee.createEmployeeForLogin(authenticationResponse.getEmployeeResponse().getId(),
            authenticationResponse.getSessionToken(), eula);

    final MerchantAddress merchantAddress;
    if (authenticationResponse.getMerchantResponse().getAddressResponse() != null) {
      AuthenticationResponse.MerchantResponse.AddressResponse addressResponse =
          authenticationResponse.getMerchantResponse().getAddressResponse();
      merchantAddress = new MerchantAddress(addressResponse.getAddressLine1(),
          addressResponse.getAddressLine2(), addressResponse.getCity(), addressResponse.getCountry(),
          addressResponse.getPhoneNumber(), addressResponse.getState(), addressResponse.getZip());
    }else{
      merchantAddress = null;
    }
    final MerchantPlan plan;
    if (authenticationResponse.getMerchantResponse().getPlan() != null) {
      plan = new MerchantPlan(authenticationResponse.getMerchantResponse().getPlan().getType());
    }else{
      plan = null;
    }

    final MerchantBoardingInfo merchantBoardingInfo;
    if (authenticationResponse.getMerchantResponse().getBoardingInfo() != null) {
      merchantBoardingInfo =
          new MerchantBoardingInfo(
              authenticationResponse.getMerchantResponse().getBoardingInfo().getStatus(),
              authenticationResponse.getMerchantResponse().getBoardingInfo().getTitle(),
              authenticationResponse.getMerchantResponse().getBoardingInfo().getDescription());
    }else{
      merchantBoardingInfo = null;
    }
    // The features list is passed through as received, including null.
    ArrayList<String> features = authenticationResponse.getMerchantResponse().getFeatures();

    Merchant merchant =
        Merchant
            .createMerchantForLogin(authenticationResponse.getMerchantResponse().getId(), merchantAddress,
                plan, features);

    // Role permissions are converted by EmployeeRemoteSource's static mapper.
    merchant.setRoleBasedPermissions(EmployeeRemoteSource.toMerchantRoleBasedPermissions(authenticationResponse.getRoleBasedPermissions()));
    merchant.setName(authenticationResponse.getMerchantResponse().getName());
    merchant.setSupportPhoneNo(authenticationResponse.getMerchantResponse().getSupportPhone());
    merchant.setMerchantBoardingInfo(merchantBoardingInfo);
    merchant.setPartnerId(authenticationResponse.getMerchantResponse().getPartnerId());

    if(authenticationResponse.getKeyInfo() != null){
      KeyInfo key =
          new KeyInfo(authenticationResponse.getKeyInfo().getKey());
      merchant.setKeyInfo(key);
      // left-pad a short MID with zeros to eight characters
      if(authenticationResponse.getKeyInfo().getMid() != null && authenticationResponse.getKeyInfo().getMid().length() < 8){
        StringBuilder mid = new StringBuilder(authenticationResponse.getKeyInfo().getMid());
        // For a mid of "1234", 8 - 4 = 4 zeros are inserted at the front, giving "00001234".
        int uniquIdLength = 8 - authenticationResponse.getKeyInfo().getMid().length();
        for(int i=0; i < uniquIdLength; i++){
          mid.insert(0,"0");
        }


        merchant.setAlternateMid(mid.toString());
      }else {
        merchant.setAlternateMid(authenticationResponse.getKeyInfo().getMid());
      }
    }

    // The employee's role comes from the employee-merchant section of the reply.
    EmployeeMerchant employeeMerchant = EmployeeMerchant.createEmployeeMerchantForLogin(employee, merchant,
        true, authenticationResponse.getEmployeeMerchantResponse().getRole());

    return employeeMerchant;
  }

  /*
  * Function to activate device using this function
  * */
  public Observable<EmployeeMerchant> activate(String userName,
                                               String password,
                                               String deviceModel,
                                               String deviceSerialNo,
                                               String publicKey){
    final ActivationRequest request = new ActivationRequest();
    request.setEmail(userName);
    request.setDeviceModel(deviceModel);
    // With a non-empty publicKey, the password is RSA-encrypted with PKCS#1 padding, hex-encoded
    // and flagged as encrypted. Otherwise it is sent in plain form and the flag is not touched.
    if(publicKey != null && !publicKey.isEmpty()) {
      request.setEncrypted(true);
      request.setPassword(CryptoUtil.toHexString(CryptoUtil.encryptRsaPkcs1(publicKey, password)));
    }else {
      request.setPassword(password);
    }
    request.setDeviceSerialNo(deviceSerialNo);
    // Sends the id stored by an earlier activation or activation failure; on a first activation
    // nothing has been stored yet.
    request.setDeviceId(this.preferenceUtil.getStringValue("Device_ID"));
    // The mappers are bound to this instance because both the success and failure paths write the
    // device id to preferenceUtil.
    return this.authenticationService
        .activate(request)
        .map(this::toEmployeeMerchantForActivation)
        .onErrorResumeNext(this::toActivationError);

  }

  /*
  * function to login device using this function
  * */
  public Observable<EmployeeMerchant> login(String loginId,
                                            String merchantId,
                                            String userName,
                                            String pin,
                                            boolean isPasswordEncrypted,
                                            String deviceID,
                                            String notificationToken,
                                            String sessionToken) {
    final AuthenticationRequest request = new AuthenticationRequest();
    request.setDeviceId(this.preferenceUtil.getStringValue("Device_ID"));
    request.setPushNotificationId(notificationToken);
    request.setEmployeePin(pin);
    // isPasswordEncrypted goes into the hashed flag; the pin itself is sent as given, with no
    // encryption here, unlike createPin and validatePin.
    request.setHashed(isPasswordEncrypted);
    request.setEmployeeEmail(userName);
    // The time zone is sent as the device's default zone ID, for example "Europe/London".
    request.setTimeZone(TimeZone.getDefault().getID());
    request.setMerchantId(merchantId);
    // The sessionToken argument is sent in the request's token type field.
    request.setTokenType(sessionToken);

    // The stored device id goes both in the body and as the first service argument, next to the
    // separate deviceID and loginId arguments.
    return this.authenticationService
        .login(this.preferenceUtil.getStringValue("Device_ID"), loginId, deviceID, request)
        .map(AuthenticationRemoteSource::toEmployeeMerchantForLogin)
        .onErrorResumeNext(AuthenticationRemoteSource::toLoginError);
  }


  /*
  * This function to creating pin for the logged in user
  * */
  public Observable<EmployeeMerchant> createPin(final String employeeId,
                                                final String email, final String pin,final String publicKey, final String tempToken) {

    final AuthenticationRequest request = new AuthenticationRequest();
    request.setEmployeeEmail(email);
    // tempToken is sent as the request's pin token.
    request.setPinToken(tempToken);
    if(publicKey != null && !publicKey.isEmpty()) {
      request.setEmployeePin(CryptoUtil.toHexString(CryptoUtil.encryptRsaPkcs1(publicKey,pin)));
      request.setEncrypted(true);
    }
    else{
      request.setEmployeePin(pin);
    }
    request.setDeviceId(this.preferenceUtil.getStringValue("Device_ID"));
    // employeeId is captured by the lambda and used only to build the result, not sent to the
    // server.
    return this.authenticationService.createPin(request)
        .map(response -> AuthenticationRemoteSource.toEmployeeMerchantForPin(employeeId,response))
        .onErrorResumeNext(AuthenticationRemoteSource::toErrorObservable);
  }


  /*
  * function to validate login pin or user pin in  this function
  * */
  public Completable validatePin(final String employeeId, final String email, final String pin,final String publicKey) {
    final AuthenticationRequest request = new AuthenticationRequest();
    request.setDeviceId(this.preferenceUtil.getStringValue("Device_ID"));
    // A null or empty key skips encryption, and the PIN is sent as given.
    if(publicKey!= null && !publicKey.isEmpty()) {
      request.setEmployeePin(CryptoUtil.toHexString(CryptoUtil.encryptRsaPkcs1(publicKey, pin)));
      request.setEncrypted(true);
    }else{
      request.setEmployeePin(pin);
    }
    request.setEmployeeEmail(email);
    request.setTimeZone(TimeZone.getDefault().getID());
    // employeeId travels only as a service argument, not in the request body.
    return this.authenticationService.validatePin(
        this.preferenceUtil.getStringValue("Device_ID"), employeeId, request).flatMapCompletable(response -> validateComplete(response))
        .onErrorResumeNext(AuthenticationRemoteSource::toErrorCompletable);
  }

  /*
  * This function to do logout from server
  * */
  public Completable logout(final String authToken) {
    // No onErrorResumeNext here, so failures reach the caller as raw exceptions such as
    // HttpException rather than a domain Error.
    return this.authenticationService
        .logout(authToken,
            this.preferenceUtil.getStringValue("Device_ID"));
  }
}
