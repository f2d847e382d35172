/*
 * Logs, then hands the MAC address and the scan timeout in seconds to the card reader repository
 * and returns its stream of ReaderInfo results; no login is checked.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ScanForReaders extends UseCase<CardReaderRepository> {

    @Inject
    public ScanForReaders(CardReaderRepository cardReaderRepository) {
        super(cardReaderRepository);
    }

    public Observable<ReaderInfo> getObservable(String macAddress,
                                                int scanTimeOutInSecs) {
        repository.log("scan for readers");
        return repository.scanForReaders(macAddress, scanTimeOutInSecs);
    }
}
