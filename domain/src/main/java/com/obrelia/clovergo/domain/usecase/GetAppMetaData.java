/*
 * Returns the cached application metadata as a Maybe, which is empty when nothing is cached under
 * "application".
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;

import io.reactivex.Maybe;

import javax.inject.Inject;

public class GetAppMetaData extends UseCase<ApplicationRepository> {

    @Inject
    public GetAppMetaData(ApplicationRepository repository){ super(repository); }

    public Maybe<Application> getBlockingObservable(){
        repository.log("get app meta data");
        // The cache is read once when the method is called, not when the Maybe is subscribed.
        Application application = repository.retrieveFromCache("application");
        if(application!=null)
            return Maybe.just(application);
        else
            return Maybe.empty();
    }
}
