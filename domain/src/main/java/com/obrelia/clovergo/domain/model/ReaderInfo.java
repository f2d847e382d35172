package com.obrelia.clovergo.domain.model;

import com.obrelia.clovergo.domain.rx.EventBus;

/**
 * The constructor is private, so every instance comes from a factory. The reader layer updates
 * resetRequired, paired, reachable and battery as the reader reports them, and posts the
 * ReaderInfo on the EventBus.
 */
public class ReaderInfo implements EventBus.EventBusItem {
    private ReaderType readerType;
    private boolean connected;
    private String serialNo;
    private String bluetoothIdentifier;
    private String bluetoothName;
    private boolean resetRequired;
    private boolean paired;
    private boolean reachable;
    private int battery;

    public enum ReaderType {
        RP350,
        RP450
    }

    private ReaderInfo() {
        super();
    }

    /**
     * RP350 has no Bluetooth identifier here, and connected is false.
     */
    public static ReaderInfo createRP350ReaderType() {
        ReaderInfo readerInfo = new ReaderInfo();
        readerInfo.readerType = ReaderType.RP350;
        return readerInfo;
    }

    /**
     * RP450 needs a Bluetooth identifier. serialNo and bluetoothName stay null, and connected is
     * false.
     */
    public static ReaderInfo createRP450ReaderType(String bluetoothId) {
        ReaderInfo readerInfo = new ReaderInfo();
        readerInfo.readerType = ReaderType.RP450;
        readerInfo.bluetoothIdentifier = bluetoothId;
        return readerInfo;
    }

    /**
     * RP450 with the name of its Bluetooth device as well.
     */
    public static ReaderInfo createRP450ReaderType(String bluetoothId, String bluetoothName) {
        ReaderInfo readerInfo = createRP450ReaderType(bluetoothId);
        readerInfo.bluetoothName = bluetoothName;
        return readerInfo;
    }

    /**
     * This factory fills every field except resetRequired, paired, reachable and battery, which
     * start false or 0.
     */
    public static ReaderInfo createReaderInfo(ReaderType readerType, boolean isConnected,
                                              String serialNo, String bluetoothId, String bluetoothName) {
        ReaderInfo readerInfo = new ReaderInfo();
        readerInfo.connected = isConnected;
        readerInfo.serialNo = serialNo;
        readerInfo.readerType = readerType;
        readerInfo.bluetoothIdentifier = bluetoothId;
        readerInfo.bluetoothName = bluetoothName;
        return readerInfo;
    }

    public ReaderType getReaderType() {
        return readerType;
    }

    public boolean isConnected() {
        return connected;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getBluetoothIdentifier() {
        return bluetoothIdentifier;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public boolean isResetRequired() {
        return resetRequired;
    }

    /**
     * The connection and identity fields keep their creation-time values.
     */
    public void setResetRequired(boolean resetRequired) {
        this.resetRequired = resetRequired;
    }

    public boolean isPaired() {
        return paired;
    }

    public void setPaired(boolean paired) {
        this.paired = paired;
    }

    public boolean isReachable() {
        return reachable;
    }

    public void setReachable(boolean reachable) {
        this.reachable = reachable;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }
}
