/*
 * Logs the request and returns the repository's completable for the NFC setting warning check; the
 * constructor is protected.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.repository.EmployeeRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class WasNFCWarningShown extends UseCase<EmployeeRepository> {
    @Inject
    protected WasNFCWarningShown(final EmployeeRepository repository) {
        super(repository);
    }

    public Completable getObservable() {

        repository.log("nfc warning shown");
        return repository.wasNFCSettingShown();
    }
}
