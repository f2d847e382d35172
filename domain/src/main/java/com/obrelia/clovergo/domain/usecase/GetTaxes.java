/*
 * Looks up the cached session and, when one is present, forwards its employee ID, merchant ID and
 * session token to the merchant repository's tax lookup, emitting one item per tax rate.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Streams tax rates for the session's employee and merchant; fails with an error stream when
 * nobody is logged in.
 */
public class GetTaxes extends UseCase<MerchantRepository> {

    @Inject
    public GetTaxes(MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    public Observable<TaxRate> getObservable() {
        repository.log("get taxes");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // Returning Observable.error keeps the failure inside the stream, so subscribers receive
        // it in onError instead of catching an exception.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        return repository.getTaxes(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken());
    }
}
