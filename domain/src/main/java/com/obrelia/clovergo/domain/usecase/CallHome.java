/*
 * Fetches the application configuration, and for each emitted application first sets the card
 * exclusion ranges from its value link card range, then caches it under "application", where
 * ActivateEmployee and AuthenticateEmployee read the key and token type.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.EnvironmentInfo;
import com.obrelia.clovergo.domain.repository.ApplicationRepository;
import com.obrelia.clovergo.domain.utils.CreditCardUtil;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CallHome extends UseCase<ApplicationRepository> {

    @Inject
    public CallHome(final ApplicationRepository applicationRepository) {
        super(applicationRepository);
    }

    public Observable<Application> getObservable(EnvironmentInfo environmentInfo) {
        repository.log("call home");
        return repository.callHome(environmentInfo)
                .doOnNext(application -> {
                    CreditCardUtil.setCardExclusionRanges(application.getValueLinkCardRange());
                    repository.storeInCache("application", application);
                });
    }
}
