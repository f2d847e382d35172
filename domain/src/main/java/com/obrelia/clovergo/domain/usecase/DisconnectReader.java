/*
 * Builds a ReaderInfo for the given reader type and asks the card reader repository to disconnect
 * it.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class DisconnectReader extends UseCase<CardReaderRepository> {

    @Inject
    public DisconnectReader(CardReaderRepository repository){ super(repository); }

    public Completable getObservable(final ReaderInfo.ReaderType readerType){
        repository.log("disconnect reader");
        ReaderInfo readerInfo;

        if(readerType==ReaderInfo.ReaderType.RP350){
            readerInfo = ReaderInfo.createRP350ReaderType();
        }
        else {
            // No Bluetooth ID or name is known here, so both are null; any type other than RP350,
            // null included, goes down this branch.
            readerInfo = ReaderInfo.createRP450ReaderType(null, null);
        }

        return repository.disconnectReader(readerInfo);
    }
}
