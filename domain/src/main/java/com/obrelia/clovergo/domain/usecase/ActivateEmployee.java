/*
 * Activates an employee by email and password, attaching the cached application key while it is
 * still valid, and caches each returned employee-merchant pairing under "employee_merchant" for
 * later use cases.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.repository.AuthenticationRepository;
import com.obrelia.clovergo.domain.utils.TextUtil;

import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;

public class ActivateEmployee extends UseCase<AuthenticationRepository> {

    @Inject
    public ActivateEmployee(final AuthenticationRepository authenticationRepository) {
        super(authenticationRepository);
    }

    public Observable<EmployeeMerchant> getObservable(String email, String password, String deviceId, String deviceSerial) {
        repository.log("activate employee");
        if(!TextUtil.validateEmail(email)) {
            return Observable.error(new Error("invalid_email", "Please enter valid email"));
        }


        Application application = repository.retrieveFromCache("application");
        // Stays null, and is sent as null, when there is no cached application, no key info, or
        // the key has expired.
        String keyId = null;

        // Only pass the key while it has not expired
        if (application != null && application.getKeyInfo() != null) {
            Date date = new Date(application.getKeyInfo().getExpirationDate());

            // Strictly after now: a key expiring at this exact moment counts as expired.
            if (date.after(new Date())) {
                keyId = application.getKeyInfo().getKey();
            }
        }
        // When several pairings are emitted, each overwrites the cache entry, so the last one
        // remains.
        return repository.activate(email, password, deviceId, deviceSerial, keyId)
                .doOnNext(employeeMerchant -> repository.storeInCache("employee_merchant", employeeMerchant));
    }
}
