/*
 * Makes sure an employee session is cached, then runs a transaction-history search on the order
 * repository with the session's employee ID, merchant ID and token plus the caller's search
 * criteria. The repository's stream is returned unchanged, so its items and errors reach the
 * subscriber directly.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.TransactionHistory;
import com.obrelia.clovergo.domain.model.TransactionSearch;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Searches past transactions for the session's employee and merchant.
 */
public class GetTransactionHistory extends UseCase<OrderRepository> {

    @Inject
    public GetTransactionHistory(OrderRepository orderRepository) {
        super(orderRepository);
    }

    public Observable<TransactionHistory> getObservable(TransactionSearch transactionSearch) {
        repository.log("get transaction history");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // When no session is cached, the error stream is returned and the search criteria are
        // never looked at.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // The search criteria are forwarded as given, with no checks here; the session token comes
        // third.
        return repository.getTransactionHistory(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                transactionSearch);
    }
}
