/*
 * Authorizes a payment for an order and tender. It reads the signed-in employee and merchant from
 * the repository cache and builds an authorization request from their ids, session token and
 * tip-adjust feature. The resulting payment stream then goes through
 * TransactionUtil.processTransaction together with the cached application.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.repository.TransactionRepository;
import com.obrelia.clovergo.domain.utils.TransactionUtil;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AuthTransaction extends UseCase<TransactionRepository> {

    @Inject
    public AuthTransaction(final TransactionRepository transactionRepository) {
        super(transactionRepository);
    }

    /**
     * The tip-adjust flag is true only when the merchant's feature list exists and contains
     * tip_adjust; a null list gives false.
     */
    public Observable<Payment> getObservable(Order order, Tender tender) {
        repository.log("auth transaction");
        // Cached under the key employee_merchant and may be null, so features is guarded before
        // use.
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // With no employee signed in, processTransaction ends the stream with no_employee_logged_in.
        List<String> features = employeeMerchant == null ? null : employeeMerchant.getMerchant().getFeatures();
        // defer postpones the request until subscription, and each new subscription sends a new
        // authorization request.
        return Observable.defer(() -> repository.authTransaction(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(), employeeMerchant.getEmployee().getSessionToken(),
                features != null && features.contains("tip_adjust"), order, tender))
                .compose(TransactionUtil.processTransaction(employeeMerchant, (Application) repository.retrieveFromCache("application"), order, tender));
    }
}
