/*
 * Captures a payment for a given amount and tip through the transaction repository, on behalf of
 * the cached logged-in employee merchant. Validation of the cached employee merchant runs first as
 * a Completable. Only when that completes does the deferred repository call start, and it emits
 * the resulting Payment.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.repository.TransactionRepository;
import com.obrelia.clovergo.domain.utils.TransactionUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CaptureTransaction extends UseCase<TransactionRepository> {

    @Inject
    public CaptureTransaction(TransactionRepository repository){ super(repository); }


    /**
     * amount and tipAmount are forwarded unchanged as doubles, with no range or sign check here.
     */
    public Observable<Payment> getObservable(final String paymentId, final double amount, final double tipAmount){
        repository.log("capture transaction");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // Deferred so the employee merchant is only dereferenced after validation passed
        return TransactionUtil.preValidateEmployeeMerchant(employeeMerchant)
                .andThen(Observable.defer(() -> ((TransactionRepository)repository)
                        .captureTransaction(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId()
                                , employeeMerchant.getEmployee().getSessionToken(), paymentId, amount, tipAmount)));
    }
}
