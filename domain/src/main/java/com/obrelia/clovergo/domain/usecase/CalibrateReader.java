/*
 * Logs and hands calibration of the given reader straight to the card reader repository, returning
 * its stream of integer values unchanged, with no checks or caching of its own.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class CalibrateReader extends UseCase<CardReaderRepository> {

    @Inject
    public CalibrateReader(final CardReaderRepository cardReaderRepository) {
        super(cardReaderRepository);
    }

    public Observable<Integer> getObservable(ReaderInfo readerInfo) {
        repository.log("calibrate reader");
        return repository.calibrateReader(readerInfo);
    }
}
