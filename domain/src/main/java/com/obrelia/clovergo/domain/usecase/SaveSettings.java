/*
 * Saves merchant settings through the merchant repository for the employee cached under
 * "employee_merchant", who is identified by employee id, merchant id and session token.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Settings;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SaveSettings extends UseCase<MerchantRepository> {

    @Inject
    public SaveSettings(MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    /**
     * With no cached login, the returned Completable carries no_employee_logged_in and the
     * repository is never called. The check runs when this method is called, not at subscription.
     */
    public Completable getObservable(Settings settings) {
        repository.log("save settings");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // Only the login is checked here. settings is passed on as given, together with the
        // employee, merchant and session token.
        return repository.saveSettings(
                employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                settings);
    }
}
