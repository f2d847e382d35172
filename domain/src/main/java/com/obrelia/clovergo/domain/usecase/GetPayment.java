/*
 * Looks up one payment by its external payment id for the signed-in employee and merchant,
 * checking the login and then the id before calling the repository.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetPayment extends UseCase<OrderRepository> {

    @Inject
    public GetPayment(OrderRepository orderRepository) {
        super(orderRepository);
    }

    public Observable<Payment> getObservable(String externalPaymentId) {
        repository.log("get payment");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // Login is checked before the id, so when both are missing the error is
        // no_employee_logged_in.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // A null or empty id fails with no_data before any repository call.
        if (externalPaymentId == null || externalPaymentId.isEmpty()) {
            return Observable.error(new Error("no_data", "Please check external payment ID"));
        }
        // The external id is passed last, after employee id, merchant id and session token.
        return repository.getPayment(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(), employeeMerchant.getEmployee().getSessionToken(),
                externalPaymentId);
    }
}
