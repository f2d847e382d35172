/*
 * Forwards an id and a KeyValue straight to the application repository's saveKeyValue and returns
 * its Completable, with no login check, logging or validation.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.KeyValue;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SaveKeyValue extends UseCase<ApplicationRepository> {

    @Inject
    public SaveKeyValue(ApplicationRepository applicationRepository) {
        super(applicationRepository);
    }

    public Completable getObservable(String id, KeyValue keyValue) {
        return repository.saveKeyValue(id, keyValue);
    }
}
