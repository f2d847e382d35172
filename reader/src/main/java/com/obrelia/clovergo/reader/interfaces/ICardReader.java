/*
 * Initialises and releases a reader by its CoreReaderInfo and fetches its managers; the caller
 * picks each manager's type, so a wrong pick fails as ClassCastException where the result is
 * assigned.
 */
package com.obrelia.clovergo.reader.interfaces;

import com.obrelia.clovergo.reader.model.CoreReaderInfo;

public interface ICardReader {
    void init(CoreReaderInfo coreReaderInfo);
    void release(CoreReaderInfo coreReaderInfo);
    <C extends IConfigManager> C getConfigManager(CoreReaderInfo coreReaderInfo);
    <T extends ITransactionManager> T getTransactionManager(CoreReaderInfo coreReaderInfo);
    <C extends ICalibrationManager> C getCalibrationManager(CoreReaderInfo coreReaderInfo);
}
