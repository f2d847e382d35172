/*
 * Signs the cached employee out through the authentication repository using the session token. The
 * cached session and order entries are removed only after that call completes.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Ends the session on the server, then clears the local session data.
 */
public class LogoutEmployee extends UseCase<AuthenticationRepository> {

    @Inject
    public LogoutEmployee(AuthenticationRepository authenticationRepository) {
        super(authenticationRepository);
    }

    public Completable getObservable() {
        repository.log("log out");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }
        return repository.logout(employeeMerchant.getEmployee().getSessionToken())
                .doOnComplete(() -> {
                    repository.evictFromCache("employee_merchant");
                    repository.evictFromCache("order");
                });
    }
}
