/*
 * Fetches discounts for the logged-in employee's merchant from the merchant repository, failing
 * with a login error when no employee merchant is cached.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetDiscounts extends UseCase<MerchantRepository> {

    @Inject
    public GetDiscounts(MerchantRepository repository){ super(repository); }

    /**
     * sync is forwarded untouched to the repository along with the employee ID, merchant ID and
     * session token; this class gives it no meaning of its own.
     */
    public Observable<Order.Discount> getObservable(boolean sync){
        repository.log("get discounts");

        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        return ((MerchantRepository) repository).getDiscounts(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(), employeeMerchant.getEmployee().getSessionToken(), sync);
    }
}
