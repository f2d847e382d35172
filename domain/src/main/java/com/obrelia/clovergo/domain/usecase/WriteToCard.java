/*
 * Logs the request and forwards the reader and the map of data to the card reader repository's
 * write call.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import java.util.Map;

import javax.inject.Inject;

public class WriteToCard extends UseCase<CardReaderRepository> {
    @Inject
    public WriteToCard(CardReaderRepository cardReaderRepository) {
        super(cardReaderRepository);
    }

    public Completable getObservable(ReaderInfo readerInfo, Map<String, String> data) {
        repository.log("write to card");
        return repository.writeCardData(readerInfo, data);
    }
}
