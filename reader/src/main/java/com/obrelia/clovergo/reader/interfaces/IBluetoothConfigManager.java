/*
 * Declares the Bluetooth side of reader configuration on top of IConfigManager: sending RawCommand
 * lists, firmware update from a file path, scanning with a per-result callback, and listing paired
 * readers.
 */
package com.obrelia.clovergo.reader.interfaces;

import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.obrelia.clovergo.reader.model.ReaderCoreData;

import java.util.List;

public interface IBluetoothConfigManager extends IConfigManager {
    void sendRawCommands(List<ReaderCoreData.RawCommand> commands);
    void updateFirmware(String filePath);
    void startScan(String filter, IBluetoothCallBack callBack);
    void stopScan(IBluetoothCallBack callBack);

    List<CoreReaderInfo> getPairedReaders();

    interface IBluetoothCallBack {
        void onScanResult(CoreReaderInfo readerInfo);
    }
}
