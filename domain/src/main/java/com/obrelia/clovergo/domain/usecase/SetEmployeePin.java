package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;

/**
 * Set the passcode for the activated employees that have none yet.
 * <p>
 * If creating the pin fails because the pinToken expired or was never created,
 * the employee is deactivated and needs to log in again.
 */
public class SetEmployeePin extends UseCase<AuthenticationRepository> {

    /**
     * Holds the email of the last employee that passed the map step or whose pin creation failed,
     * and the error handler deactivates that employee. It lives on the instance, so it carries
     * over between calls.
     */
    private String email;

    @Inject
    public SetEmployeePin(AuthenticationRepository authenticationRepository) {
        super(authenticationRepository);
    }

    public Observable<EmployeeMerchant> getObservable(String pin) {
        repository.log("set employee pin");

        // Only activated employees without a pin are handled, and createPin is called for each
        // one. If none is left, the stream ends with no_employee_to_set_passcode.
        return repository.getAllActivatedEmployees()
                .filter(activatedEmployee -> !activatedEmployee.getEmployee().isPinSet())
                .map(activatedEmployee -> {
                    EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
                    // createPin is given the pin token from the activated record. For the
                    // logged-in employee, the token from the cached employee is copied onto its
                    // record first.
                    if (employeeMerchant != null && employeeMerchant.getEmployee().getId()
                            .equals(activatedEmployee.getEmployee().getId())) {
                        activatedEmployee.getEmployee().setPinToken(employeeMerchant.getEmployee().getPinToken());
                    }

                    email = activatedEmployee.getEmployee().getEmail();

                    return activatedEmployee;
                })
                .flatMap(employeeMerchant ->
                        {
                            String key = null;

                            Application application = repository.retrieveFromCache("application");
                            if (application != null && application.getKeyInfo() != null) {

                                // if key is expired then it won't be used to encrypt pin.
                                Date keyExpiredAt = new Date(application.getKeyInfo().getExpirationDate());
                                // The expiration date is taken as epoch milliseconds. A missing
                                // application, missing key info or expired key leaves key null for
                                // createPin.
                                if (keyExpiredAt.after(new Date())) {
                                    key = application.getKeyInfo().getKey();
                                }
                            }

                            return repository
                                    .createPin(employeeMerchant.getEmployee().getId(),
                                            employeeMerchant.getEmployee().getEmail(),
                                            pin,
                                            key,
                                            employeeMerchant.getEmployee().getPinToken())
                                    .doOnError(throwable -> email = employeeMerchant.getEmployee().getEmail())
                                    .map(createdEmployee -> {

                                        EmployeeMerchant retrievedEmployeeWithCommercial = repository.retrieveFromCache("employee_merchant");

                                        // When the cached employee is the one whose pin was created,
                                        // that cached object is marked pin set, given the pin, and
                                        // returned instead of the repository result.
                                        if (retrievedEmployeeWithCommercial != null
                                                && retrievedEmployeeWithCommercial.getEmployee().getId()
                                                .equals(employeeMerchant.getEmployee().getId())) {
                                            retrievedEmployeeWithCommercial.getEmployee().setPinSet(true);
                                            retrievedEmployeeWithCommercial.getEmployee().setPin(pin);
                                            return retrievedEmployeeWithCommercial;
                                        }

                                        return createdEmployee;
                                    });
                        }
                )
                .onErrorResumeNext(throwable -> {
                    Error error = Error.convertToError(throwable);
                    switch (error.getCode()) {

                        // the pin token can no longer be used, so the employee is deactivated.
                        case "pin_token_expired":
                        case "no_pin_token":
                            // Deactivation completes before the original error is emitted. Other
                            // error codes are passed on without deactivating.
                            return repository.deActivate(email).andThen(Observable.error(error));
                        default:
                            return Observable.error(error);
                    }
                })
                .switchIfEmpty(Observable.error(new Error("no_employee_to_set_passcode",
                        "PassCode set failed please re-activate")));
    }
}
