/*
 * Switches the logged-in employee's session to another merchant. It reads the cached
 * "employee_merchant" entry when getObservable is called, not when the result is subscribed. It
 * asks the repository for that employee's merchant and keeps only a result whose id matches the
 * requested one. It rejects merchants whose boarding status blocks switching, then clears the
 * cached order and stores the new merchant on the cached employee record.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SwitchSessionMerchant extends UseCase<EmployeeRepository> {
    @Inject
    public SwitchSessionMerchant(final EmployeeRepository employeeRepository) {
        super(employeeRepository);
    }

    public Observable<Merchant> getObservable(final String merchantId) {
        repository.log("switch merchant");
        // A missing entry means nobody is logged in, so no repository call is made and the stream
        // fails at once.
        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Observable.error(new com.obrelia.clovergo.domain.model.Error("no_employee_logged_in", "Please login"));
        }

        // If no emitted item has the requested id, the filter drops it and the stream completes
        // without emitting a merchant or changing anything.
        return repository.getMerchantForEmployee(employeeMerchant.getEmployee().getSessionToken(), employeeMerchant.getEmployee().getId(), merchantId)
                .filter(item -> merchantId.equals(item.getMerchant().getId()))
                .map(item -> {
                    // Boarding info is optional; a null info or null status lets the switch go
                    // ahead.
                    final String status = item.getMerchant().getMerchantBoardingInfo() != null
                            ? item.getMerchant().getMerchantBoardingInfo().getStatus() : null;
                    // merchant cannot be switched to if pending or declined, we need to throw an error
                    if (status != null && (status.equalsIgnoreCase("Pending") || status.equalsIgnoreCase("Declined")) ) {
                        // The error code is the status text itself, for example "Pending" or
                        // "declined" in whatever case the server used.
                        throw new com.obrelia.clovergo.domain.model.Error(status, "Failed to switch session merchant");
                    } else {
                        return item.getMerchant();
                    }
                })
                .doOnNext(item -> {
                    // when switching merchant, remove order from cache
                    repository.storeInCache("order", null);
                    // Runs only for merchants that passed the status check, so a rejected merchant
                    // never replaces the current one.
                    employeeMerchant.setMerchant(item);
                });
    }
}
