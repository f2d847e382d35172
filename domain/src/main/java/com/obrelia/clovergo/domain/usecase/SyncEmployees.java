/*
 * Fetches the merchant's employees from the repository and passes each one through. An employee is
 * flagged as logged in when its id equals the id of the cached session employee and that session
 * still has a token.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SyncEmployees extends UseCase<MerchantRepository> {
    @Inject
    public SyncEmployees(final MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    public Observable<EmployeeMerchant> getObservable() {
        repository.log("sync employees");

        return repository.syncEmployees()
                .doOnNext(item -> {
                    // mark the synced employee as logged in if it matches the cached session
                    final EmployeeMerchant ems = repository.retrieveFromCache("employee_merchant");
                    if (ems != null && ems.getEmployee().getSessionToken() != null &&
                            ems.getEmployee().getId().equals(item.getEmployee().getId())) {
                        item.getEmployee().setLoggedIn(true);
                    }
                });
    }
}
