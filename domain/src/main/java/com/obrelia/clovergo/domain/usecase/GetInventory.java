/*
 * Loads the merchant's catalog for the logged-in session. The cached employee-merchant pair
 * supplies the employee ID, merchant ID and session token, which go to the merchant repository
 * with the caller's sync flag. A missing session gives a no_employee_logged_in error stream.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Catalog;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetInventory extends UseCase<MerchantRepository> {

    @Inject
    public GetInventory(MerchantRepository repository){ super(repository); }

    /**
     * sync is passed straight to the repository unchanged.
     */
    public Observable<Catalog> getObservable(boolean sync){
        repository.log("get inventory");

        EmployeeMerchant employee =
                repository.retrieveFromCache("employee_merchant");

        // Without a cached employee this fails before any repository call is made.
        if (employee == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // The repository's catalog stream is returned as it is, with no mapping or caching added
        // here.
        return ((MerchantRepository) repository).getInventory(employee.getEmployee().getId(),
                employee.getMerchant().getId(), employee.getEmployee().getSessionToken(), sync);
    }
}
