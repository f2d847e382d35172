/*
 * Passes through the card reader repository's stream of connected readers, logging the call first;
 * nothing is filtered or checked here.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetConnectedReaders extends UseCase<CardReaderRepository> {

    @Inject
    public GetConnectedReaders(CardReaderRepository repository){ super(repository); }

    public Observable<ReaderInfo> getBlockingObservable(){
        repository.log("get connected readers");
        return ((CardReaderRepository)repository).getConnectedReaders();
    }
}
