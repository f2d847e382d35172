/*
 * Returns the open orders for the signed-in employee's current merchant, taking employee id,
 * merchant id and session token from the cached employee_merchant entry.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetOpenOrders extends UseCase<OrderRepository> {

    @Inject
    public GetOpenOrders(OrderRepository orderRepository) {
        super(orderRepository);
    }

    public Observable<List<OpenOrder>> getObservable() {
        repository.log("get open orders");
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // Without a cached entry the stream errors at once with no_employee_logged_in, and the
        // repository is never queried.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // Each emission carries a whole list of orders rather than one order.
        return repository.getOpenOrders(employeeMerchant.getEmployee().getId(), employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken());
    }
}
