/*
 * Asks the merchant repository to send a carbon-copy receipt for one order, passing the cached
 * employee id, merchant id and session token with the order id. Without a cached login it fails
 * with no_employee_logged_in.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SendCarbonCopyReceipt extends UseCase<MerchantRepository> {

    @Inject
    public SendCarbonCopyReceipt(MerchantRepository merchantRepository) {
        super(merchantRepository);
    }

    /**
     * The returned Completable completes or fails as the repository's call does. The login error
     * path is taken before the repository is touched.
     */
    public Completable getObservable(String orderId) {
        repository.log("send carbon copy receipt");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // Unlike SendReceipt, orderId is not checked here. A null or blank id reaches the
        // repository.
        return repository.sendCarbonCopyReceipt(
                employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                orderId);
    }
}
