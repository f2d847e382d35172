/*
 * Returns the EULA attached to the cached logged-in employee as a Maybe.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Eula;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetEula extends UseCase<AuthenticationRepository> {

    @Inject
    public GetEula(AuthenticationRepository authenticationRepository){ super(authenticationRepository); }

    public Maybe<Eula> getBlockingObservable(){
        repository.log("get eula");
        EmployeeMerchant employee = repository.retrieveFromCache("employee_merchant");
        // The Maybe is empty both when nobody is logged in and when the employee has no EULA, so
        // callers cannot tell those cases apart.
        if(employee!=null && employee.getEmployee().getEula()!=null)
            return Maybe.just(employee.getEmployee().getEula());
        else
            return Maybe.empty();
    }
}
