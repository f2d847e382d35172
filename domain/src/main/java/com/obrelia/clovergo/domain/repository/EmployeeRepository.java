package com.obrelia.clovergo.domain.repository;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.MerchantPinUpdate;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * AcceptEula marks the cached employee's EULA accepted on each value that acceptEula emits. An
 * empty or failing stream therefore leaves it unaccepted, and the call can be retried. Of the
 * merchant getters, only getAllMerchantsForEmployee takes an activeOnly flag.
 */
public interface EmployeeRepository extends Repository {

    /**
     * Accepts employee eula
     *
     * @param employeeId
     * @param eulaId
     */
    Observable<String> acceptEula(String employeeId, String eulaId);

    /**
     * Changes users pin across all merchants.
     *
     * @param employeeId
     * @return Observable<MerchantPinUpdate>
     */
    Observable<MerchantPinUpdate> changePinMerchant(String employeeId, String token);

    /**
     * Gets all merchants for an employee based on the sessionToken
     * @param employeeId
     * @param sessionToken
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> getAllMerchantsForEmployee(String employeeId, String sessionToken, boolean activeOnly);

    /**
     * Gets the merchant for an employee based on merchantId
     * @param employeeId
     * @param merchantId
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> getMerchantForEmployee(String employeeId, String merchantId, String sessionToken);

    /**
     * Returns the merchants info for the SDK
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> getSDKMerchantsInfo();

    Completable wasNFCSettingShown();
}
