/*
 * Looks up a stored value by merchant ID and key through the application repository, with no login
 * check, validation or logging.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.KeyValue;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetKeyValue extends UseCase<ApplicationRepository> {

    @Inject
    public GetKeyValue(ApplicationRepository applicationRepository){ super(applicationRepository); }

    public Observable<KeyValue> getObservable(String merchantId, String key){
        // Both arguments reach the repository unchanged, nulls included.
        return ((ApplicationRepository)repository).getKeyValue(merchantId, key);
    }
}
