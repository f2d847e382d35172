/*
 * Saves a new open order or updates an existing one through the order repository, for the employee
 * and merchant found in the cache under "employee_merchant".
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SaveOrUpdateOpenOrder extends UseCase<OrderRepository> {

    @Inject
    public SaveOrUpdateOpenOrder(OrderRepository repository) {
        super(repository);
    }

    public Observable<OpenOrder> getObservable(Order order) {

        repository.log("save or update open order");
        EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");
        // The login check comes before the order check, so a null order with no logged-in employee
        // reports "no_employee_logged_in".
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        if (order == null) {
            return Observable.error(new Error("no_data", "Please check order"));
        }

        // The order is passed on as received, and the repository call decides between saving and
        // updating.
        return repository.saveOrUpdateOpenOrder(employeeMerchant.getEmployee().getId(),
                employeeMerchant.getMerchant().getId(),
                employeeMerchant.getEmployee().getSessionToken(),
                order);
    }

}
