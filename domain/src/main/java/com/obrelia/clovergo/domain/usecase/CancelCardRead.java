/*
 * Logs and passes the cancel request for the given reader to the card reader repository, returning
 * its Completable unchanged without checking the reader or touching the cache.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class CancelCardRead extends UseCase<CardReaderRepository> {

    @Inject
    public CancelCardRead(final CardReaderRepository cardReaderRepository) {
        super(cardReaderRepository);
    }

    public Completable getObservable(ReaderInfo readerInfo) {
        repository.log("cancel card read");
        return repository.cancelCardRead(readerInfo);
    }
}
