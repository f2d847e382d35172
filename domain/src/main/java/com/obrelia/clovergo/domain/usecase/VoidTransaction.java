/*
 * Voids a transaction through the transaction repository, using the employee id, merchant id and
 * session token from the cached session rather than from the caller. When the void completes, the
 * cached order is reopened. A missing session fails with no_employee_logged_in before the ids are
 * checked, and a null order or transaction id fails with invalid_data without calling the
 * repository.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.repository.TransactionRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class VoidTransaction extends UseCase<TransactionRepository> {
    @Inject
    public VoidTransaction(final TransactionRepository transactionRepository) {
        super(transactionRepository);
    }

    public Completable getObservable(final String orderId, final String transactionId) {
        repository.log("void transaction");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Completable.error(new com.obrelia.clovergo.domain.model.Error("no_employee_logged_in", "Please login"));
        } else if (transactionId != null && orderId != null) {

            // The employee id comes first and the merchant id second in this call, so keep that
            // order if the repository signature changes.
            return repository.voidTransaction(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                    employeeMerchant.getEmployee().getSessionToken(), orderId, transactionId)
                    .doOnComplete(() -> {
                        final Order order = repository.retrieveFromCache("order");
                        if (order != null) {
                            order.setId(null);
                            order.setStatus('O');
                            order.setPendingAuthTax(0D);
                            order.setPendingAuthAmount(0D);
                            order.getPayments().clear();
                        }
                    });
        } else {
            return Completable.error(new com.obrelia.clovergo.domain.model.Error("invalid_data", "Please enter valid data"));
        }
    }
}
