/*
 * Switches the logged-in employee's primary merchant. It first looks up the employee's link to the
 * chosen merchant. If that merchant's boarding status is Pending or Declined, the switch is
 * refused; otherwise the employee repository is asked to change the pin merchant. When the whole
 * chain completes, the cached "employee_merchant" entry is evicted so later reads do not see the
 * old merchant.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Completable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class ChangePrimaryMerchant extends UseCase<EmployeeRepository> {

    @Inject
    public ChangePrimaryMerchant(EmployeeRepository repository){ super(repository); }

    public Completable getObservable(final String merchantId) {
        repository.log("change primary merchant");

        final EmployeeMerchant employeeMerchant = repository.retrieveFromCache("employee_merchant");

        if (employeeMerchant == null) {
            return Completable.error(new Error("no_employee_logged_in", "Please login"));
        }

        return ((EmployeeRepository) repository)
                .getMerchantForEmployee(employeeMerchant.getEmployee().getSessionToken(), employeeMerchant.getEmployee().getId(), merchantId)
                .flatMapCompletable(new Function<EmployeeMerchant,Completable>(){
                    @Override
                    public Completable apply(@NonNull final EmployeeMerchant employeeMerchant1) throws Exception {
                        // Missing boarding info counts as no status, which lets the change go
                        // ahead.
                        String status = (employeeMerchant1.getMerchant().getMerchantBoardingInfo()!=null)?employeeMerchant1.getMerchant().getMerchantBoardingInfo().getStatus():null;
                        // Status matching ignores case, so "PENDING" or "declined" also block the
                        // change, and the status string itself becomes the error code.
                        if (status != null && (status.equalsIgnoreCase("Pending") || status.equalsIgnoreCase("Declined"))){
                            return Completable.error(new Error(status, "Failed to change pin merchant."));
                        }else{
                            return ((EmployeeRepository) repository)
                                    .changePinMerchant(employeeMerchant1.getEmployee().getId(), merchantId).ignoreElements();
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        ((EmployeeRepository) repository).evictFromCache("employee_merchant");
                    }
                });
    }
}
