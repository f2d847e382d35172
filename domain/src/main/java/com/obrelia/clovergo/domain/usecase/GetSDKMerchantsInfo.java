/*
 * Loads the SDK merchant information once and shares it. The first call builds a replaying stream
 * that stores each emitted EmployeeMerchant under employee_merchant, the entry the other use cases
 * read as their login state.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetSDKMerchantsInfo extends UseCase<EmployeeRepository> {

    /**
     * Kept between calls so later callers get the replayed values without another repository
     * request. It is reset to null on error.
     */
    private Observable<EmployeeMerchant> cachedObservable;

    @Inject
    public GetSDKMerchantsInfo(EmployeeRepository employeeRepository) {
        super(employeeRepository);
    }

    public Observable<EmployeeMerchant> getCachedObservable() {
        repository.log("get sdk merchants info");
        if (cachedObservable == null) {
            cachedObservable = repository.getSDKMerchantsInfo()
                    .doOnNext(employeeMerchant -> repository.storeInCache(
                            "employee_merchant", employeeMerchant))
                    .doOnError(throwable -> {
                        // On failure, a placeholder entry built from null employee and merchant
                        // data, with the flag true, replaces the cached login. The stream is
                        // dropped so the next call rebuilds it instead of replaying the error.
                        Employee employee = Employee.createEmployee(null);
                        Merchant merchant = Merchant.createMerchant(null);
                        repository.storeInCache("employee_merchant",
                                EmployeeMerchant.createEmployeeMerchant(employee, merchant, true));
                        cachedObservable = null;
                    })
                    .cache();
        }
        return cachedObservable;
    }
}
