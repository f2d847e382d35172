/*
 * Lists the merchants for the signed-in employee, reading credentials from the cached
 * employee_merchant entry and failing with no_employee_logged_in if nothing is cached.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetMerchants extends UseCase<EmployeeRepository> {

    @Inject
    public GetMerchants(EmployeeRepository employeeRepository) {
        super(employeeRepository);
    }

    public Observable<EmployeeMerchant> getObservable(boolean forceRefresh) {
        repository.log("get merchants");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // forceRefresh is handed to the repository unchanged, and the cached merchant id is not
        // passed, only the token and employee id.
        return repository.getAllMerchantsForEmployee(employeeMerchant.getEmployee().getSessionToken(),
                employeeMerchant.getEmployee().getId(), forceRefresh);
    }
}
