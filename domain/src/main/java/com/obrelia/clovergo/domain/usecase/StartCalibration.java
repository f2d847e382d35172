package com.obrelia.clovergo.domain.usecase;

import com.obrelia.clovergo.domain.repository.CardReaderRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * StartCalibration Use Case or Interactor encapsulates each an every unique user interaction.
 * This usecase starts the card reader calibration.
 */

public class StartCalibration extends UseCase< CardReaderRepository>
{
    @Inject
    public StartCalibration(CardReaderRepository cardReaderRepository)
    {
        super(cardReaderRepository);
    }

    /**
     * Passes the repository's calibration stream through unchanged; each emitted Integer reaches
     * the caller as it arrives.
     */
    public Observable<Integer> getObservable(){
        return repository.startCalibration();
    }
}
