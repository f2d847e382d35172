/*
 * Sends a captured signature for a payment to the customer repository, after checking that an
 * employee is logged in and that the payment ID is not blank. The logged-in employee merchant and
 * the current order are both read from the shared repository cache under the keys
 * "employee_merchant" and "order". The cached order decides which tip goes with the signature.
 * After the upload completes, the cached order's last payment is stamped with the order's tip.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.repository.CustomerRepository;

import io.reactivex.Completable;

import java.util.ArrayList;

import javax.inject.Inject;

public class CaptureSignature extends UseCase<CustomerRepository> {

    @Inject
    public CaptureSignature(CustomerRepository repository){ super(repository); }

    public Completable getObservable(final String paymentId, ArrayList<int[][]> signatureStrokes){

        repository.log("capture signature");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        Order currentOrder = repository.retrieveFromCache("order");

        // Checks run in a fixed order: a missing login is reported before a bad payment ID, and
        // either one fails the Completable without calling the repository.
        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // A paymentId made only of spaces, such as "   ", trims to empty and is rejected here.
        if (paymentId == null || paymentId.trim().isEmpty()) {
            return Completable.error(new Error("invalid_transaction_id", "Please enter a valid Transaction ID"));
        }

        // Tip is only sent along when the current order has status 'C'
        return  ((CustomerRepository)repository)
                .captureSignature(employeeMerchant.getEmployee().getId(),
                        employeeMerchant.getMerchant().getId(), employeeMerchant.getEmployee().getSessionToken(),
                        paymentId, signatureStrokes, (currentOrder!=null && currentOrder.getStatus() == 'C')?currentOrder.getTipAmount(): 0)
                .doOnComplete(()->{
                    // The order is fetched from the cache again when the upload completes, so it
                    // may differ from currentOrder; if it is null or has an empty payment list,
                    // nothing is updated.
                    Order order = (Order) ((CustomerRepository)repository).retrieveFromCache("order");
                    if(order!=null && !order.getPayments().isEmpty()){
                        Payment payment = (Payment) order.getPayments().get(order.getPayments().size()-1);
                        payment.setTipCharged(order.getTipAmount());
                    }
                });
    }
}
