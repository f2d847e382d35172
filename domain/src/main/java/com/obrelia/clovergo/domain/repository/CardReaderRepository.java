package com.obrelia.clovergo.domain.repository;

import com.obrelia.clovergo.domain.model.ReaderInfo;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Map;

/**
 * Card reader control; every operation names its reader through ReaderInfo. The two readCardData
 * overloads differ only by transactionId. Amounts here are int, while TransactionRepository takes
 * double amounts, so the two are not interchangeable without conversion. CalibrateReader and
 * CancelCardRead forward their ReaderInfo unchanged and cache nothing.
 */
public interface CardReaderRepository extends Repository {

    /**
     * Connects to the card reader specified in {@link ReaderInfo}
     *
     * @param readerInfo
     * @return Completable
     */
    Completable connectToReader(ReaderInfo readerInfo);

    /**
     * Disconnects the reader specified in {@link ReaderInfo}
     *
     * @param readerInfo
     * @return Completable
     */
    Completable disconnectReader(ReaderInfo readerInfo);

    /**
     * Starts reading card data on the given reader for the given amount
     *
     * @param readerInfo
     * @param amount
     * @return Completable
     */
    Completable readCardData(ReaderInfo readerInfo, int amount);

    /**
     * Starts reading card data on the given reader for the given transaction and amount
     *
     * @param readerInfo
     * @param transactionId
     * @param amount
     * @return Completable
     */
    Completable readCardData(ReaderInfo readerInfo, String transactionId, int amount);

    /**
     * Writes the given cardData on the given reader
     * @param readerInfo
     * @param cardData
     * @return Completable
     * */
    Completable writeCardData(ReaderInfo readerInfo, Map<String, String> cardData);

    /**
     * Cancels the card reader operation in progress.
     *
     * @param readerInfo
     * @return Completable
     */
    Completable cancelCardRead(ReaderInfo readerInfo);

    /**
     * Gets the list of currently connected readers
     *
     * @return Observable<ReaderInfo>
     */
    Observable<ReaderInfo> getConnectedReaders();

    /**
     * Gets the list of paired readers to this android device.
     *
     * @return Observable<ReaderInfo>
     */
    Observable<ReaderInfo> getPairedReaders();

    /**
     * Scans for available card readers and with the devices supporting the specified filter.
     *
     * @param filter
     * @param timeout
     * @return Observable<ReaderInfo>
     */
    Observable<ReaderInfo> scanForReaders(String filter, int timeout);

    /**
     * Stops a scan started by scanForReaders.
     *
     * @return Completable
     */
    Completable stopReaderScan();

    /**
     * Updates the given reader with new firmware updates
     * @param readerInfo
     * @return Completable
     */
    Completable updateReader(ReaderInfo readerInfo);

    /**
     * Starts the calibration for the given reader
     * @param readerInfo
     * @return Observable<Integer>
     */
    Observable<Integer> calibrateReader(ReaderInfo readerInfo);

    /**
     * Starts the calibration of the connected reader
     * @return Observable<Integer>
     */
    Observable<Integer> startCalibration();

    /**
     * Ends a transaction
     * @param readerInfo
     * @return Completable
     */
    Completable endTransaction(ReaderInfo readerInfo);

}
