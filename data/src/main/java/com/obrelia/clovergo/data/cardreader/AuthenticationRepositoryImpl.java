package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.AuthenticationLocalSource;
import com.obrelia.clovergo.data.order.AuthenticationRemoteSource;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Authentication repository backed by the authentication api client and the local employee store.
 * Arguments go to the sources by position: the use cases pass them in the order the sources and
 * the service headers expect, whatever the interface names say.
 */
@Singleton
public class AuthenticationRepositoryImpl extends BaseRepository implements AuthenticationRepository {

    @Inject
    AuthenticationRemoteSource remoteSource;

    @Inject
    AuthenticationLocalSource localSource;

    /**
     * Class constructor.
     */
    @Inject
    public AuthenticationRepositoryImpl() {
    }

    /**
     * Each activated employee is stored locally as the active one, so it is listed by
     * getAllActivatedEmployees.
     */
    @Override
    public Observable<EmployeeMerchant> activate(String email, String password, String deviceId, String deviceSerial, String keyId) {
        Timber.i("activate");
        return remoteSource.activate(email, password, deviceId, deviceSerial, keyId)
                .doOnNext(employeeMerchant -> localSource.saveSignInEmployee(employeeMerchant));
    }

    /**
     * There is no endpoint for this: the employee with this email is removed from this device only.
     */
    @Override
    public Completable deActivate(String email) {
        Timber.i("deactivate");
        return localSource.removeEmployeeByEmail(email);
    }

    /**
     * The merchant details of each successful login are stored on the employee's pin merchant.
     */
    @Override
    public Observable<EmployeeMerchant> login(String employeeId, String merchantId, String email, String pin, boolean isSpecialKeyed,
                                              String longLatLocationString, String pushNotificationId, String tokenType) {
        Timber.i("login");
        return remoteSource.login(employeeId, merchantId, email, pin, isSpecialKeyed, longLatLocationString, pushNotificationId, tokenType)
                .doOnNext(employeeMerchant -> localSource.updateMerchantDetails(employeeMerchant, pin));
    }

    /**
     * The pin the server returns is stored hashed, which marks the employee's pin as set.
     */
    @Override
    public Observable<EmployeeMerchant> createPin(String employeeId, String email, String pin, String publicKey, String pinToken) {
        Timber.i("create pin");
        return remoteSource.createPin(employeeId, email, pin, publicKey, pinToken)
                .doOnNext(employeeMerchant -> localSource.storeHashedPin(employeeMerchant));
    }

    @Override
    public Completable logout(String sessionToken) {
        Timber.i("logout");
        return remoteSource.logout(sessionToken);
    }

    @Override
    public Completable validatePin(String employeeId, String email, String pin, String publicKey) {
        Timber.i("validate pin");
        return remoteSource.validatePin(employeeId, email, pin, publicKey);
    }

    @Override
    public Observable<EmployeeMerchant> getAllActivatedEmployees() {
        Timber.i("get all activated employees");
        return localSource.getAllActivatedEmployees();
    }

    @Override
    public Maybe<Void> switchActiveEmployee(String employeeId) {
        Timber.i("switch active employee");
        return localSource.switchActiveEmployee(employeeId);
    }
}
