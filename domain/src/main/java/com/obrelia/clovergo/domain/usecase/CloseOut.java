/*
 * Runs a close-out through the application repository, but only when an employee merchant is
 * cached as logged in; otherwise it fails at once with a login error.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class CloseOut extends UseCase<ApplicationRepository> {

    @Inject
    public CloseOut(ApplicationRepository repository){ super(repository); }

    public Completable getObservable(){
        repository.log("close out");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged", "Please login"));
        }
        // The cached employee is used only as a login check, since closeOut takes no arguments.
        return repository.closeOut();
    }
}
