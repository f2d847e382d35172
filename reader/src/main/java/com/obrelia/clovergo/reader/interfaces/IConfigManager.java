/*
 * Declares the connection contract for a reader: connect, optionally with an ICommParam,
 * disconnect, read its CoreReaderInfo, reset with an untyped config, and register an
 * ICoreReaderCallBack for connect, disconnect, progress and error events. getBattery and
 * getSerialNo return void, so their values cannot come back from the call itself.
 */
package com.obrelia.clovergo.reader.interfaces;

import com.obrelia.clovergo.reader.model.CoreCalibrationResult;
import com.obrelia.clovergo.reader.model.CoreErrorEvent;
import com.obrelia.clovergo.reader.model.CoreReaderEvent;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;

public interface IConfigManager {
    void connect(CoreReaderInfo readerInfo);
    void connect(CoreReaderInfo readerInfo, CoreCalibrationResult.ICommParam commParam);
    void disconnect();
    CoreReaderInfo getReaderInfo();
    void getBattery();
    void getSerialNo();
    void resetReader(Object config);
    void setCallBack(ICoreReaderCallBack coreReaderCallBack);

    interface ICoreReaderCallBack {
        void onConnected(CoreReaderInfo coreReaderInfo);
        void onDisconnected(CoreReaderInfo coreReaderInfo);
        void onProgress(CoreReaderEvent event);
        void onError(CoreErrorEvent event);
    }
}
