/*
 * Bundles a transaction manager, a config manager and an optional calibration manager so they can
 * be passed around as one object; each reference is stored as given, read back through its getter
 * and replaced in place by its setter.
 */
package com.obrelia.clovergo.reader.reader;

import com.obrelia.clovergo.reader.interfaces.ICalibrationManager;
import com.obrelia.clovergo.reader.interfaces.IConfigManager;
import com.obrelia.clovergo.reader.interfaces.ITransactionManager;

class ManagerHolder {

    /**
     * Leaves the calibration manager null until setCalibrationManager is called, so callers of
     * getCalibrationManager must handle null.
     */
    public ManagerHolder(ITransactionManager tmanager, IConfigManager cmanager) {
        transactionManager = tmanager;
        configManager = cmanager;
    }

    public ManagerHolder(ITransactionManager tmanager, IConfigManager cmanager, ICalibrationManager camanager){
        transactionManager = tmanager;
        configManager = cmanager;
        calibrationManager = camanager;
    }

    //<editor-fold defaultstate="collapsed" desc="ITransactionManager">
    private ITransactionManager transactionManager;

    public ITransactionManager getTransactionManager() {
        return transactionManager;
    }

    public void setTransactionManager(ITransactionManager manager) {
        this.transactionManager = manager;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="IConfigManager">
    private IConfigManager configManager;

    public IConfigManager getConfigManager() {
        return configManager;
    }

    /**
     * Accepts only a RoamReaderConnector, which the assignment shows is an IConfigManager, so
     * other IConfigManager types can be supplied only through a constructor.
     */
    public void setConfigManager(RoamReaderConnector configManager) {
        this.configManager = configManager;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="ICalibrationManager">
    private ICalibrationManager calibrationManager;

    public void setCalibrationManager(ICalibrationManager manager) {
        this.calibrationManager = manager;
    }

    public ICalibrationManager getCalibrationManager() {
        return calibrationManager;
    }
    //</editor-fold>
}
