/*
 * Exposes the card reader repository's stop-scan operation as an injectable use case that returns
 * a Completable.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Cancel Reader Scan.
 */
public class StopReaderScan extends UseCase<CardReaderRepository> {

    @Inject
    public StopReaderScan(CardReaderRepository repository){
        super(repository);
    }

    /**
     * Delegates straight to the repository on each call and adds nothing of its own.
     */
    public Completable getObservable() {
        return repository.stopReaderScan();
    }
}
