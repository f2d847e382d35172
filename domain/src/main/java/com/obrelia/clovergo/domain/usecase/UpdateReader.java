/*
 * Logs the request and hands the reader info straight to the card reader repository, which does
 * all the updating.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class UpdateReader extends UseCase<CardReaderRepository> {
    @Inject
    public UpdateReader(CardReaderRepository readerRepository) {
        super(readerRepository);
    }

    public Completable getObservable(ReaderInfo readerInfo) {
        repository.log("update reader");
        return repository.updateReader(readerInfo);
    }
}
