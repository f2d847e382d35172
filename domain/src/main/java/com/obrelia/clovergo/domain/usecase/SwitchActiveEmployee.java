/*
 * Finds the activated employee whose ID matches employeeId, ignoring case, emits it, and tells the
 * repository to make that employee the active one.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class SwitchActiveEmployee extends UseCase<AuthenticationRepository> {

    @Inject
    public SwitchActiveEmployee(AuthenticationRepository authenticationRepository) {
        super(authenticationRepository);
    }

    public Observable<EmployeeMerchant> getObservable(String employeeId) {
        repository.log("switch employee");
        // replay().autoConnect() subscribes upstream on the first subscriber and replays its items
        // to later subscribers of this call's chain. The switch call inside doOnNext is subscribed
        // on its own, and the emission does not wait for it. When no ID matches, the stream
        // completes empty.
        return repository.getAllActivatedEmployees()
                .replay()
                .autoConnect()
                .filter(employeeMerchant -> employeeId.equalsIgnoreCase(employeeMerchant.getEmployee().getId()))
                .doOnNext(employeeInfo -> repository.switchActiveEmployee(employeeInfo.getEmployee().getId())
                        .subscribe());
    }
}
