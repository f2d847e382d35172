/*
 * Adds a tip to an existing transaction for the cached employee and merchant, then mirrors that
 * tip into the cached "order" once the repository call completes.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.repository.TransactionRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class AddTips extends UseCase<TransactionRepository> {

    @Inject
    public AddTips(final TransactionRepository transactionRepository) {
        super(transactionRepository);
    }

    public Completable getObservable(String transactionToken, double tipAmount) {
        repository.log("add tips");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if(employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // Blank or whitespace-only tokens are rejected before any repository call; tipAmount
        // itself is passed through unchecked.
        if(transactionToken == null || transactionToken.trim().isEmpty()) {
            return Completable.error(new Error("invalid_transaction_id", "Please provide valid transaction ID"));
        }

        return repository.addTips(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(), transactionToken, tipAmount)
                .doOnComplete(() -> {
                    // Reflect the tip on the last payment of the cached order
                    Order order = repository.retrieveFromCache("order");
                    if(order != null && !order.getPayments().isEmpty()) {
                        // Overwrites rather than adds: with three payments only the one at index 2
                        // gets tipCharged, and the order tip becomes tipAmount whatever it was
                        // before. A missing order, or one with no payments, is left untouched.
                        order.getPayments().get(order.getPayments().size()-1).setTipCharged(tipAmount);
                        order.setTip(tipAmount);
                    }
                });
    }
}
