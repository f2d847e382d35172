/*
 * Sets the merchant's default tax rate to the given tax rate id using the cached login's employee
 * and merchant ids. Without a login it returns a failed Completable.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SaveTaxRate extends UseCase<MerchantRepository> {

    @Inject
    public SaveTaxRate(MerchantRepository repository) {
        super(repository);
    }

    /**
     * The repository method invoked is updateDefaultTax, which receives the employee id, merchant
     * id and taxRateId in that order.
     */
    public Completable getObservable(String taxRateId) {
        repository.log("save tax rate");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // No session token is sent with this call. taxRateId is passed on without any check.
        return repository.updateDefaultTax(
                employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                taxRateId);
    }

}
