/*
 * Returns the cached logged-in employee merchant as a Maybe, empty when no one is logged in.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetLoggedEmployee extends UseCase<AuthenticationRepository> {

    @Inject
    public GetLoggedEmployee(AuthenticationRepository authenticationRepository){ super(authenticationRepository); }

    public Maybe<EmployeeMerchant> getBlockingObservable(){
        repository.log("get logged employee");
        // Only presence in the cache counts; the employee's session token is not checked, unlike
        // in the employee list.
        EmployeeMerchant employee = repository.retrieveFromCache("employee_merchant");
        if(employee!=null)
            return Maybe.just(employee);
        else
            return Maybe.empty();
    }
}
