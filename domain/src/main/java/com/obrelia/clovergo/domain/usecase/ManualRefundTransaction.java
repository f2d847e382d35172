/*
 * Reads the cached session and requests a manual refund for the given order and tender from the
 * transaction repository. It then passes the resulting stream through TransactionUtil's refund
 * transformer, together with the session, the cached application, the order and the tender.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.RefundedCredit;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.repository.TransactionRepository;
import com.obrelia.clovergo.domain.utils.TransactionUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Refunds a transaction entered by hand, then hands the result through the shared refund
 * processing.
 */
public class ManualRefundTransaction extends UseCase<TransactionRepository> {

    @Inject
    public ManualRefundTransaction(TransactionRepository transactionRepository) {
        super(transactionRepository);
    }

    public Observable<RefundedCredit> getObservable(Order order, Tender tender) {
        repository.log("manual refund transaction");
        // The session is read once, when this method is called. The deferred call and the
        // transformer both use that same captured instance, even if the cache changes before
        // subscription.
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // defer makes the repository call happen at subscription time, and again on each
        // resubscription.
        return Observable.defer(() -> repository.manualRefundTransaction(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(), employeeMerchant.getEmployee().getSessionToken(),
                order, tender)
        ).compose(TransactionUtil.processRefundTransaction(employeeMerchant,
                (Application) repository.retrieveFromCache("application"), order, tender));
    }
}
