/*
 * Deletes a list of carbon copy contacts for the logged-in employee's merchant through the
 * merchant repository, after checking the login and the list.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Inject;

public class DeleteCarbonCopyContacts extends UseCase<MerchantRepository> {

    @Inject
    public DeleteCarbonCopyContacts(MerchantRepository repository){ super(repository); }

    public Completable getObservable(final List<CarbonCopyContact> carbonCopyContacts) {

        repository.log("delete carbon copy contacts");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        // Login is checked before the list, so with no one logged in even an empty list yields the
        // login error.
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // A null or empty list fails with "no_data" without calling the repository; duplicate
        // entries are not filtered here.
        if (carbonCopyContacts == null || carbonCopyContacts.isEmpty()) {
            return Completable.error(new Error("no_data", "Please enter valid data"));
        }

        return ((MerchantRepository) repository).deleteCarbonCopyContacts(
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(), carbonCopyContacts);
    }
}
