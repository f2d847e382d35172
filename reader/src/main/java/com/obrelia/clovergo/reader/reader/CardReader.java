/*
 * Keeps one set of reader managers per device type, created lazily by init and looked up by the
 * getters. An RP350X holder gets a connector, a transaction manager and a calibration manager.
 * RP450X and RP750X get a BluetoothReaderConfig plus a type-specific transaction manager and no
 * calibration manager. Once made, a holder is reused by every later init for that type, and
 * release only disconnects it, so a new init brings back the same managers. Getters return null
 * for any type that init has not set up.
 */
package com.obrelia.clovergo.reader.reader;

import android.content.Context;

import com.obrelia.clovergo.reader.interfaces.ICalibrationManager;
import com.obrelia.clovergo.reader.interfaces.ICardReader;
import com.obrelia.clovergo.reader.interfaces.IConfigManager;
import com.obrelia.clovergo.reader.interfaces.ITransactionManager;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.roam.roamreaderunifiedapi.constants.DeviceType;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

public final class CardReader implements ICardReader {

    /**
     * Keyed by the reader's device type, so two readers of the same type share one holder.
     */
    private Map<CoreReaderConstants.DEVICE_TYPE, ManagerHolder> readerMap;

    private Context context;

    public CardReader(Context context) {
        this.context = context;
        readerMap = new HashMap<>();
    }

    /**
     * Types other than the three cases store nothing, so every getter returns null for them.
     */
    @Override public void init(CoreReaderInfo coreReaderInfo) {
        Timber.i("init device type %s. map size %s", coreReaderInfo.getDeviceType(),readerMap.size());

        ManagerHolder holder = readerMap.get(coreReaderInfo.getDeviceType());

        switch (coreReaderInfo.getDeviceType()) {
            case RP350X:
                if (holder == null) {
                    RoamReaderConnector configManager = new RoamReaderConnector(DeviceType.RP350x);
                    RoamTransactionManager transactionManager = new RoamTransactionManager(DeviceType.RP350x);
                    RoamCalibrationManager calibrationManager = new RoamCalibrationManager(DeviceType.RP350x);
                    // The context goes to the connector and the calibration manager; the
                    // transaction manager is built without one.
                    configManager.setContext(context);
                    calibrationManager.setContext(context);
                    holder = new ManagerHolder(transactionManager, configManager, calibrationManager);
                    readerMap.put(coreReaderInfo.getDeviceType(), holder);
                }
                break;
            case RP450X:
                if (holder == null) {
                    BluetoothReaderConfig configManager = new BluetoothReaderConfig(DeviceType.RP45BT);
                    ContactlessEmvReader transactionManager = new ContactlessEmvReader(DeviceType.RP45BT);
                    ((RoamReaderConnector) configManager).setContext(context);
                    holder = new ManagerHolder(transactionManager, configManager);
                    readerMap.put(coreReaderInfo.getDeviceType(), holder);
                }
                break;
            case RP750X:
                if (holder == null) {
                    BluetoothReaderConfig configManager = new BluetoothReaderConfig(DeviceType.RP750x);
                    ContactlessEnablingReader transactionManager = new ContactlessEnablingReader(DeviceType.RP750x);
                    ((RoamReaderConnector) configManager).setContext(context);
                    holder = new ManagerHolder(transactionManager, configManager);
                    readerMap.put(coreReaderInfo.getDeviceType(), holder);
                }
                break;
        }
    }

    /**
     * Does nothing for a type with no holder.
     */
    @Override public void release(CoreReaderInfo readerData) {
        Timber.i("release %s. map size %s", readerData.getDeviceType(),readerMap.size());

        ManagerHolder holder = readerMap.get(readerData.getDeviceType());
        if (holder != null) {
            holder.getConfigManager().disconnect();
        }
    }

    /**
     * The cast is unchecked and the caller chooses C. Asking an RP450X holder for a type that
     * BluetoothReaderConfig does not implement fails with ClassCastException where the result is
     * assigned.
     */
    @Override public <C extends IConfigManager> C getConfigManager(CoreReaderInfo coreReaderInfo) {
        if (readerMap.get(coreReaderInfo.getDeviceType()) != null) {
            return (C) readerMap.get(coreReaderInfo.getDeviceType()).getConfigManager();
        } else {
            return null;
        }
    }

    @Override public <T extends ITransactionManager> T getTransactionManager(CoreReaderInfo coreReaderInfo) {
        if (readerMap.get(coreReaderInfo.getDeviceType()) != null) {
            return (T) readerMap.get(coreReaderInfo.getDeviceType()).getTransactionManager();
        } else {
            return null;
        }
    }

    /**
     * RP450X and RP750X holders are built from two managers, so what this returns for them comes
     * from ManagerHolder's two-argument constructor.
     */
    @Override public <C extends ICalibrationManager> C getCalibrationManager(CoreReaderInfo coreReaderInfo) {
        if (readerMap.get(coreReaderInfo.getDeviceType()) != null) {

            return (C)readerMap.get(coreReaderInfo.getDeviceType()).getCalibrationManager();
        } else {
            return null;
        }
    }
}
