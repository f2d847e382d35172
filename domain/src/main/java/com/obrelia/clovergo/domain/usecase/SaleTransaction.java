/*
 * Runs a sale for an order and tender. The cached employee-merchant pair supplies the employee id,
 * merchant id and session token for the repository's sale call. The resulting payment stream then
 * passes through TransactionUtil.processTransaction together with the cached application, the
 * order and the tender.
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

import javax.inject.Inject;

public class SaleTransaction extends UseCase<TransactionRepository> {

    @Inject
    public SaleTransaction(TransactionRepository transactionRepository) {
        super(transactionRepository);
    }

    public Observable<Payment> getObservable(Order order, Tender tender) {

        repository.log("sale transaction");

        // This single lookup serves both the deferred repository call and processTransaction, so
        // both see the same employee-merchant instance even if the cache changes before
        // subscription.
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        // defer holds back the repository call until subscription. The employee, application,
        // order and tender handed to processTransaction are taken now, when the observable is
        // built.
        return Observable.defer(() -> repository.saleTransaction(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                false,
                order,
                tender))
                .compose(TransactionUtil.processTransaction(
                        employeeMerchant,
                        (Application) repository.retrieveFromCache("application"),
                        order, tender));
    }
}
