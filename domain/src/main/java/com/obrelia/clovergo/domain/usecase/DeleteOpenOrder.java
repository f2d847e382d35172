/*
 * Deletes an open order by ID through the order repository. It passes the cached employee's ID and
 * session token and the merchant ID, and emits what the repository returns as OpenOrder values.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class DeleteOpenOrder extends UseCase<OrderRepository> {

    @Inject
    public DeleteOpenOrder(OrderRepository repository){ super(repository); }

    public Observable<OpenOrder> getObservable(final String orderId){

        repository.log("delete open order");

        EmployeeMerchant employeeMerchant =
                repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // The ID is not trimmed, unlike the payment ID check in signature capture, so a string of
        // spaces passes and reaches the repository.
        if (orderId == null || orderId.isEmpty()) {
            return Observable.error(new Error("no_data", "Please check order ID"));
        }

        return ((OrderRepository)repository).deleteOpenOrder(
                employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),orderId);
    }

}
