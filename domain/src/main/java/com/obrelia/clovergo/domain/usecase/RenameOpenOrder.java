/*
 * Renames an open order through the order repository for the cached logged-in employee and returns
 * the repository's Observable of the updated OpenOrder.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class RenameOpenOrder extends UseCase<OrderRepository> {

    @Inject
    public RenameOpenOrder(OrderRepository repository) {
        super(repository);
    }

    public Observable<OpenOrder> getObservable(String orderId, String orderName) {
        repository.log("rename open order");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        // The checks run login first, then ID, then name, so only the first failure is reported;
        // both input errors share the code "no_data" and differ only in message.
        if (orderId == null || orderId.isEmpty()) {
            return Observable.error(new Error("no_data", "Please check order ID"));
        }

        if (orderName == null || orderName.isEmpty()) {
            return Observable.error(new Error("no_data",
                    "Please check order Name"));
        }

        // The employee ID, merchant ID and session token come from the cached login and are sent
        // ahead of the order ID and the new name.
        return repository.renameOpenOrder(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                orderId,
                orderName);
    }
}
