package com.obrelia.clovergo.domain.repository;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

/**
 * Activation, login, PIN and logout calls. ActivateEmployee passes keyId as null unless the cached
 * application holds an unexpired key, and it caches the emitted EmployeeMerchant.
 * AuthenticateEmployee calls login once for each activated employee that is active and has a PIN
 * set. It passes the cached application's token type, or "fixed" when no application is cached. It
 * then copies the returned session token onto the cached employee and clears its PIN.
 */
public interface AuthenticationRepository extends Repository {
    /**
     * Activates user and returns their associated merchants
     *
     * @param email
     * @param password
     * @param deviceId
     * @param deviceSerial
     * @param keyId
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> activate(String email, String password, String deviceId, String deviceSerial, String keyId);

    /**
     * Deactivates the user from current device
     *
     * @param sessionToken
     * @return Completable
     */
    Completable deActivate(String sessionToken);

    /**
     * Login into merchant for the given employee id.
     *
     * @param employeeId
     * @param pin
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> login(String employeeId, String merchantId, String email, String pin, boolean isSpecialKeyed,
                                       String longLatLocationString, String pushNotificationId, String tokenType);

    /**
     * Create pin , for employee, for the given merchant
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param pin
     * @param confirmPin
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> createPin(String employeeId, String merchantId, String sessionToken, String pin, String confirmPin);

    /**
     * Logs out employee from merchant for the current device
     *
     * @param sessionToken
     * @return Completable
     */
    Completable logout(String sessionToken);


    /**
     * Validate employee pin for the given sessionToken
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param pin
     * @return Completable
     */
    Completable validatePin(String employeeId, String merchantId, String sessionToken, String pin);

    /**
     * Gets all the employees activated on the merchants.
     *
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> getAllActivatedEmployees();

    /**
     * Update the last logged in user for the current merchant.
     *
     * @param employeeId
     * @return Maybe<Void>
     */
    Maybe<Void> switchActiveEmployee(String employeeId);
}
