/*
 * Resets the merchant's update dates through the merchant repository, but only when an
 * employee-merchant pair is cached under "employee_merchant". Without one it returns a failed
 * Completable.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ResetUpdateDates extends UseCase<MerchantRepository> {

    @Inject
    public ResetUpdateDates(MerchantRepository repository) {
        super(repository);
    }

    /**
     * The log call and the cache lookup run when this method is called, not on subscription, so
     * the login check sees the cache as it is at call time.
     */
    public Completable getObservable() {
        repository.log("reset update dates");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // Only the merchant id is needed here. No employee id or session token is sent.
        return repository.resetUpdateDates(employeeMerchant.getMerchant().getId());
    }
}
