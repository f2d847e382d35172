/*
 * Asks the card reader repository for the paired readers, logging the request first. No cached
 * login is consulted.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetPairedReaders extends UseCase<CardReaderRepository> {

    @Inject
    public GetPairedReaders(CardReaderRepository cardReaderRepository) {
        super(cardReaderRepository);
    }

    public Observable<ReaderInfo> getBlockingObservable() {
        repository.log("get paired readers");
        return repository.getPairedReaders();
    }
}
