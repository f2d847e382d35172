/*
 * Fetches the carbon copy contacts for the logged-in session. It reads the cached
 * employee-merchant pair and passes its session token and merchant ID to the merchant repository.
 * With no cached pair, the stream fails with no_employee_logged_in and the repository is not
 * called.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetCarbonCopyContacts extends UseCase<MerchantRepository> {

    @Inject
    public GetCarbonCopyContacts(MerchantRepository repository){ super(repository); }

    public Observable<CarbonCopyContact> getObservable(){
        repository.log("get carbon copy contacts");

        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            // The error is returned as a stream, not thrown, so subscribers receive it through
            // onError.
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // The session token comes before the merchant ID here, which is the reverse of the order
        // in the delete call.
        return ((MerchantRepository) repository).getCarbonCopyContacts(
                employeeMerchant.getEmployee().getSessionToken(),
                employeeMerchant.getMerchant().getId());
    }
}
