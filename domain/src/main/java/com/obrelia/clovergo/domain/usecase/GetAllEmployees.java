/*
 * Streams every activated employee merchant from the authentication repository and flags the one
 * whose employee matches the cached logged-in employee.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class GetAllEmployees extends UseCase<AuthenticationRepository> {

    @Inject
    public GetAllEmployees(AuthenticationRepository repository){ super(repository); }

    public Observable<EmployeeMerchant> getObservable(){
        repository.log("get all employees");
        return ((AuthenticationRepository)repository).getAllActivatedEmployees()
                .doOnNext(new Consumer<EmployeeMerchant>() {
                    @Override
                    public void accept(@NonNull final EmployeeMerchant employeeMerchant) throws Exception {
                        // Mark the employee that currently holds a session as logged in
                        EmployeeMerchant loggedInEmp = repository.retrieveFromCache("employee_merchant");
                        // An employee is flagged only if the cached employee merchant exists, has
                        // a session token and has the same employee ID. The flag is set to true on
                        // the emitted object and never cleared here, so other employees keep
                        // whatever loggedIn value the repository gave them.
                        if(loggedInEmp!=null && loggedInEmp.getEmployee().getSessionToken()!=null && loggedInEmp.getEmployee().getId().equals(employeeMerchant.getEmployee().getId())){
                            employeeMerchant.getEmployee().setLoggedIn(true);
                        }
                    }
                });
    }
}
