/*
 * Logs in with the pin for each activated employee that is active and has a pin set, merging each
 * login response into the "employee_merchant" cache entry.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AuthenticateEmployee extends UseCase<AuthenticationRepository> {

    @Inject
    public AuthenticateEmployee(final AuthenticationRepository authenticationRepository) {
        super(authenticationRepository);
    }

    public Observable<EmployeeMerchant> getObservable(String pin, boolean isSpecialKeyed, String location, String pushNotificationId) {
        repository.log("authenticate employee");

        //Clean previous data cached for employee merchant
        repository.evictFromCache("employee_merchant");
        // Evicted first so that if no employee passes the filter the stream completes empty and no
        // stale employee or order stays cached.
        repository.evictFromCache("order");

        //Logs in the active employees that have a pin set.
        return repository.getAllActivatedEmployees()
                .filter(employeeSignIn -> employeeSignIn.getEmployee().isActive() && employeeSignIn.getEmployee().isPinSet())
                .concatMap(employeeSignIn -> {
                    Application application = repository.retrieveFromCache("application");
                    repository.storeInCache("employee_merchant", employeeSignIn);
                    return repository.login(employeeSignIn.getEmployee().getId(), employeeSignIn.getMerchant().getId(),
                            employeeSignIn.getEmployee().getEmail(), pin, isSpecialKeyed, location, pushNotificationId, application != null ? application.getTokenType() : "fixed");
                })
                .doOnNext(employeeLogin -> {
                    EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
                    employeeMerchant.getEmployee().setPin(null);
                    employeeMerchant.getEmployee().setSessionToken(employeeLogin.getEmployee().getSessionToken());
                    employeeMerchant.getEmployee().setEula(employeeLogin.getEmployee().getEula());
                    // The cached merchant's name is carried onto the merchant the login returned,
                    // because that returned merchant then replaces the cached one.
                    employeeLogin.getMerchant().setName(employeeMerchant.getMerchant().getName());
                    employeeMerchant.setMerchant(employeeLogin.getMerchant());
                    employeeMerchant.setRole(employeeLogin.getRole());
                    employeeMerchant.getEmployee().setLoggedIn(true);
                    employeeMerchant.getEmployee().setPinSet(true);
                    // The emitted value is the login response rather than the cached entry, so the
                    // setup flag is copied onto it.
                    employeeLogin.setNeedsSetup(employeeMerchant.isNeedsSetup());

                });
    }
}
