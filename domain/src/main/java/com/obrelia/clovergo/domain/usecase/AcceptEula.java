/*
 * Accepts the eula of the employee held in the "employee_merchant" cache entry, failing with an
 * Error when nobody is logged in, the employee has no eula, or it is already accepted.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class AcceptEula extends UseCase<EmployeeRepository> {

    @Inject
    public AcceptEula(final EmployeeRepository employeeRepository) {
        super(employeeRepository);
    }

    public Observable<String> getObservable() {
        repository.log("accept eula");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if(employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        if(employeeMerchant.getEmployee().getEula() == null) {
            return Observable.error(new Error("no_eula", "No eula associated with the employee"));
        }

        if(employeeMerchant.getEmployee().getEula().isAccepted()) {
            return Observable.error(new Error("eula_already_accepted", "EULA has already been accepted"));
        }

        // Sends the employee id and eula id; each emitted value then marks the retrieved
        // employee's eula as accepted, so a second call on that same object fails with
        // eula_already_accepted instead of reaching the repository.
        return repository.acceptEula(employeeMerchant.getEmployee().getId(), employeeMerchant.getEmployee().getEula().getId()).doOnNext(eulaId -> {
            employeeMerchant.getEmployee().getEula().setAccepted(true);
        });
    }
}
