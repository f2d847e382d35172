/*
 * Loads the details of one open order for the cached employee and merchant, after checking that
 * someone is signed in and that an order id was given.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetOpenOrderDetails extends UseCase<OrderRepository> {

    @Inject
    public GetOpenOrderDetails(OrderRepository orderRepository) {
        super(orderRepository);
    }

    public Observable<Order> getObservable(String orderId) {
        repository.log("get open order details");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // The login check comes first, so a missing login is reported even when the order id is
        // also empty.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }
        // Both null and "" yield no_data without any repository call.
        if (orderId == null || orderId.isEmpty()) {
            return Observable.error(new Error("no_data", "Please check order ID"));
        }
        // Arguments go as employee id, merchant id, session token, order id, unlike the merchant
        // use cases, which pass the token first.
        return repository.getOpenOrderInfo(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(), employeeMerchant.getEmployee().getSessionToken(), orderId);
    }
}
