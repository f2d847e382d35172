/*
 * Sends a list of carbon-copy contacts for the current merchant, authenticated with the cached
 * employee's session token. The login check runs first, so an empty list with nobody logged in
 * reports "no_employee_logged_in" rather than "no_data".
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;

import java.util.List;

import javax.inject.Inject;

public class UpdateCarbonCopyContacts extends UseCase<MerchantRepository> {

    @Inject
    public UpdateCarbonCopyContacts(final MerchantRepository repository) {
        super(repository);
    }

    public Completable getObservable(List<CarbonCopyContact> contactsList) {
        repository.log("update carbon copy contacts");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Completable.error(new com.obrelia.clovergo.domain.model.Error("no_employee_logged_in", "Please login"));
        } else if (contactsList != null && !contactsList.isEmpty()) {
            return repository.updateCarbonCopyContacts(employeeMerchant.getMerchant().getId(),
                    employeeMerchant.getEmployee().getSessionToken(), contactsList);
        } else {
            return Completable.error(new com.obrelia.clovergo.domain.model.Error("no_data", "Please enter valid data"));
        }
    }
}
