/*
 * Switches the logged-in employee to another merchant. It reads the cached employee-merchant pair
 * and asks the repository for the employee's link to the requested merchant, using the cached
 * session token and employee id. It keeps only a result whose merchant id matches the request and
 * emits that merchant. For each emitted merchant it clears the cached order and sets the merchant
 * on the pair read from the cache.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import javax.inject.Inject;

/**
 * SwitchPrimaryMerchant Use Case or Interactor encapsulates each an every unique user interaction.
 * This useCase is switching the merchant of the logged in employee.
 * The cached order is cleared when the merchant is switched.
 */
public class SwitchPrimaryMerchant extends UseCase<EmployeeRepository> {
    @Inject
    public SwitchPrimaryMerchant(EmployeeRepository employeeRepository) {
        super(employeeRepository);
    }

    /**
     * merchantId must not be null, because the filter calls equals on it for every result.
     */
    public Observable<Merchant> getObservable(String merchantId) {
        final EmployeeMerchant employeeMerchant = repository
                .retrieveFromCache("employee_merchant");

        // Without a cached pair there is no session token, so an error is returned and the
        // repository is never queried.
        if (employeeMerchant == null) {
            return Observable.error(new Error("no_employee_logged_in", "Please login"));
        }

        return repository.getMerchantForEmployee(
                employeeMerchant.getEmployee().getSessionToken(),
                employeeMerchant.getEmployee().getId(),
                merchantId)
                .filter(new Predicate<EmployeeMerchant>() {
                    @Override
                    public boolean test(@NonNull EmployeeMerchant employeeMerchant) throws Exception {
                        // Results for other merchants are dropped; if none match, the observable
                        // completes empty and no cache is touched.
                        return merchantId.equals(employeeMerchant.getMerchant().getId());
                    }
                })
                .map(new Function<EmployeeMerchant, Merchant>() {
                    @Override
                    public Merchant apply(@NonNull EmployeeMerchant employeeMerchant) throws Exception {
                        return employeeMerchant.getMerchant();
                    }
                })
                .doOnNext(new Consumer<Merchant>() {
                    @Override
                    public void accept(@NonNull Merchant merchant) throws Exception {
                        repository.storeInCache("order", null);
                        employeeMerchant.setMerchant(merchant);
                    }
                });
    }
}
