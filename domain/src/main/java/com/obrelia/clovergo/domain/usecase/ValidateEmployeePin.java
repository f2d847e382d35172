/*
 * Checks an employee's PIN through the authentication repository. It requires a cached logged-in
 * employee and sends that employee's id and email along with the PIN. It also passes the cached
 * application's key, but only while that key is unexpired; otherwise it passes null.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Completable;

import java.util.Date;

import javax.inject.Inject;

public class ValidateEmployeePin extends UseCase<AuthenticationRepository> {
    @Inject
    public ValidateEmployeePin(final AuthenticationRepository authenticationRepository) {
        super(authenticationRepository);
    }

    public Completable getObservable(final String pin) {
        repository.log("validate employee pin");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Completable.error(new com.obrelia.clovergo.domain.model.Error("no_employee_logged_in", "Please login"));
        }
        final Application application = repository.retrieveFromCache("application");
        // Stays null when there is no cached application, no key info, or the key has expired.
        String key = null;
        if (application != null && application.getKeyInfo() != null) {
            // The expiration value is taken as milliseconds since the epoch.
            final Date expirationDate = new Date(application.getKeyInfo().getExpirationDate());
            // An expiration exactly equal to now is not "after" now, so the key is treated as
            // expired.
            if (expirationDate.after(new Date())) {
                key = application.getKeyInfo().getKey();
            }
        }
        return repository.validatePin(employeeMerchant.getEmployee().getId(), employeeMerchant.getEmployee().getEmail(), pin, key);
    }
}
