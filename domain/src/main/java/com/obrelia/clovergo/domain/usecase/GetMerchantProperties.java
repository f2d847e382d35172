/*
 * Fetches one merchant's properties for the signed-in employee, using the session token and
 * employee id from the cached employee_merchant entry, and fails with no_employee_logged_in when
 * that entry is absent.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMerchantProperties extends UseCase<EmployeeRepository> {

    @Inject
    public GetMerchantProperties(EmployeeRepository employeeRepository) {
        super(employeeRepository);
    }

    public Observable<EmployeeMerchant> getObservable(String merchantId) {
        repository.log("get merchant properties");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // The error is returned as a stream rather than thrown, so callers see a missing login
        // through onError.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        return repository.getMerchantForEmployee(employeeMerchant.getEmployee().getSessionToken(),
                employeeMerchant.getEmployee().getId(), merchantId)
                .doOnNext(em -> {
                    // The result is copied onto the cached object only when its id matches the
                    // merchant already held, compared ignoring case. Other merchants pass through
                    // unchanged.
                    if (employeeMerchant.getMerchant().getId().equalsIgnoreCase(em.getMerchant().getId())) {
                        employeeMerchant.setMerchant(em.getMerchant());
                    }
                });
    }
}
