/*
 * Builds a ReaderInfo for the requested reader type and asks the card reader repository to connect
 * to it.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ConnectToReader extends UseCase<CardReaderRepository> {

    @Inject
    public ConnectToReader(CardReaderRepository repository){ super(repository); }

    public Completable getObservable(final ReaderInfo.ReaderType readerType, String bluetoothName, String bluetoothID){
        repository.log("connect to reader");
        ReaderInfo readerInfo;

        // Only RP350 is built without Bluetooth details. Any other type, including a null
        // readerType, goes through the RP450 factory, which takes bluetoothID before
        // bluetoothName.
        if(readerType==ReaderInfo.ReaderType.RP350){
            readerInfo = ReaderInfo.createRP350ReaderType();
        }
        else {
            readerInfo = ReaderInfo.createRP450ReaderType(bluetoothID, bluetoothName);
        }

        return repository.connectToReader(readerInfo);
    }
}
