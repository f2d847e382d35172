/*
 * Starts a card read on a given reader through the card reader repository, either with an amount
 * or with an aid and a tip amount in cents.
 */
package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ReadCard extends UseCase<CardReaderRepository>{
    @Inject
    public ReadCard(CardReaderRepository cardReaderRepository) {
        super(cardReaderRepository);
    }

    /**
     * This overload makes no log call and forwards only the reader and the amount.
     */
    public Completable getObservable(ReaderInfo readerInfo, int amount) {
        return repository.readCardData(readerInfo, amount);
    }

    /**
     * The aid and the tip in cents are forwarded unchanged, after logging.
     */
    public Completable getObservable(ReaderInfo readerInfo, String aid, int tipAmountInCents) {
        repository.log("read card");
        return repository.readCardData(readerInfo, aid, tipAmountInCents);
    }
}
