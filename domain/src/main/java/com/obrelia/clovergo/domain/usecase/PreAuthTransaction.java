/*
 * Builds a pre-authorization stream for an order and tender. The repository call is wrapped to run
 * on subscription, and TransactionUtil.processTransaction shapes the result using the cached login
 * and application entries.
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

public class PreAuthTransaction extends UseCase<TransactionRepository> {

    @Inject
    public PreAuthTransaction(TransactionRepository transactionRepository) {
        super(transactionRepository);
    }

    public Observable<Payment> getObservable(Order order, Tender tender) {
        repository.log("preauth transaction");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // Features are read once here, so a merchant update after this call does not change the
        // tip-adjust flag. With no employee signed in, processTransaction ends the stream with
        // no_employee_logged_in.
        List<String> features = employeeMerchant == null ? null : employeeMerchant.getMerchant().getFeatures();
        // defer puts off the lambda until subscription, so a null employeeMerchant is not
        // dereferenced while the stream is assembled. Each subscription issues a fresh preauth
        // request.
        return Observable.defer(() -> repository.preauthTransaction(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(), employeeMerchant.getEmployee().getSessionToken(),
                features != null && features.contains("tip_adjust"),
                order, tender)
        ).compose(TransactionUtil.processTransaction(employeeMerchant,
                (Application) repository.retrieveFromCache("application"), order, tender));
    }
}
