/*
 * Checks that an employee session is cached and, if so, asks the merchant repository for settings
 * using the session's employee ID, merchant ID and session token. A missing session is reported as
 * an error stream rather than as a thrown exception.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Settings;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Reads merchant settings for the logged-in employee.
 */
public class GetSettings extends UseCase<MerchantRepository> {

    @Inject
    public GetSettings(MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    public Observable<Settings> getObservable(boolean forceRefresh) {
        repository.log("get settings");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // This null check has to come before the getters below, which would otherwise dereference
        // a missing session.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // Argument order is employee ID, merchant ID, session token; forceRefresh is passed
        // through.
        return repository.getSettings(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(), forceRefresh);
    }
}
