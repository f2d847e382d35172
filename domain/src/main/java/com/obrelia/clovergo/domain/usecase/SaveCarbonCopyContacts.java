/*
 * Saves carbon copy email and phone contacts for the logged-in employee's merchant through the
 * merchant repository, after a login check and a minimal input check.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class SaveCarbonCopyContacts extends UseCase<MerchantRepository> {

    @Inject
    public SaveCarbonCopyContacts(MerchantRepository repository) {
        super(repository);
    }

    public Observable<CarbonCopyContact> getObservable(List<String> emails, List<String> phoneNumbers) {
        repository.log("save carbon copy contacts");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // Only the case where both lists are null is rejected; one null list, or empty lists,
        // reach the repository unchanged.
        if (emails == null && phoneNumbers == null) {
            return Observable.error(new Error("no_data", "Please check data before saving"));
        }

        // Only the merchant ID and session token are sent, not the employee ID.
        return repository.saveCarbonCopyContacts(employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                emails,
                phoneNumbers);
    }
}
