package com.obrelia.clovergo.domain.repository;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.EnvironmentInfo;
import com.obrelia.clovergo.domain.model.KeyValue;
import com.obrelia.clovergo.domain.model.ThreatMetrixInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Application-level calls, plus the shared cache inherited from Repository. CallHome stores the
 * Application it emits under the "application" key. ActivateEmployee reads the key info from that
 * entry, and AuthenticateEmployee reads the token type from it. As the notes below state,
 * createProfile and saveProfile apply only when isProfilingRequired emits true. saveProfile
 * follows every login, and createProfile precedes it only when no profile exists. Key/value pairs
 * are scoped by applicationName.
 */
public interface ApplicationRepository extends Repository {

    /**
     * Gets the application and call home configurations
     *
     * @return Observable<Application>
     */
    Observable<Application> callHome(EnvironmentInfo environmentInfo);

    /**
     * Gets all the employees activated on this device.
     *
     * @return Observable<EmployeeMerchant>
     */
    Observable<EmployeeMerchant> getAllActivatedEmployees();

    /**
     * This check applies to merchants with Threat Metrix feature enabled only
     * Fetch the profiling flag
     * If profiling flag returned is
     * “true”, call the create profile and save profile APIs which returns session token in the response
     * “false”, the merchant is not configured for profiling and therefore the profiling calls are NOT required
     *
     * @return Observable<Boolean>
     */
    Observable<Boolean> isProfilingRequired();

    /**
     * This is called for merchants having Threat Metrix feature enabled
     * <p>
     * Create Profile – optional - to be called only if a profile does not already exist for the merchant
     *
     * @return Observable<String>
     */
    Observable<String> createProfile(ThreatMetrixInfo threatMetrixInfo);

    /**
     * This is called for merchants having Threat Metrix feature enabled
     * <p>
     * Save Profile – required - to be called after every login, should be called after create profile
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param environmentInfo
     * @return Completable
     */
    Completable saveProfile(String employeeId, String merchantId, String sessionToken, EnvironmentInfo environmentInfo);

    /**
     * Find out whether there is a Key Value pair for a specified KEY
     *
     * @param applicationName
     * @param key
     * @return Observable<KeyValue>
     */
    Observable<KeyValue> getKeyValue(String applicationName, String key);

    /**
     * Save the Key Value pair for a specified key
     *
     * @param applicationName
     * @param keyValue
     * @return Completable
     */
    Completable saveKeyValue(String applicationName, KeyValue keyValue);

    /**
     * Logs out the employee, clears all preferences and settings.
     *
     * @return Completable
     */
    Completable closeOut();
}
