/*
 * Ends the current transaction on the given card reader by passing the ReaderInfo straight to the
 * repository, with no login check.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class EndCardReaderTransaction extends UseCase<CardReaderRepository> {

    @Inject
    public EndCardReaderTransaction(CardReaderRepository repository){ super(repository); }

    public Completable getCompletable(ReaderInfo readerInfo){

        repository.log("end card reader transaction");

        // readerInfo is handed on as is; building it is left to the caller.
        return repository.endTransaction(readerInfo);
    }
}
