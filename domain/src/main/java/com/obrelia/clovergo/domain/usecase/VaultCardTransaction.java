/*
 * Vaults a card payment for an order and tender on behalf of the cached logged-in employee and
 * merchant. getObservable reads the employee_merchant cache entry once and defers the repository
 * vault call until subscription. It then passes the resulting stream through
 * TransactionUtil.processTransaction together with the cached application entry.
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

public class VaultCardTransaction extends UseCase<TransactionRepository> {
    @Inject
    public VaultCardTransaction(final TransactionRepository repository) {
        super(repository);
    }

    public Observable<Payment> getObservable(final Order order, final Tender tender) {
        repository.log("vault card transaction");

        // This read happens once, when getObservable runs, so every later subscription reuses this
        // object rather than reading the cache again; the application entry below is read at the
        // same time.
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        // The defer call makes the repository call happen on each subscription rather than when
        // getObservable runs.
        return Observable.defer(() -> repository.vaultCardTransaction(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                        employeeMerchant.getEmployee().getSessionToken(), false, order, tender))
                .compose(TransactionUtil.processTransaction(employeeMerchant, (Application)repository.retrieveFromCache("application"), order, tender));
    }
}
