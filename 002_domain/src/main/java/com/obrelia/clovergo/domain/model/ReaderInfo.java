package com.obrelia.clovergo.domain.model;

/**
 * The constructor is private, so every instance comes from a factory. resetRequired is the only
 * field that can change after creation.
 */
public class ReaderInfo {
    private ReaderType readerType;
    private boolean connected;
    private String serialNo;
    private String bluetoothIdentifier;
    private String bluetoothName;
    private boolean resetRequired;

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
     * This factory fills every field except resetRequired, which starts false.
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
     * This is the only mutator, so the connection and identity fields keep their creation-time
     * values.
     */
    public void setResetRequired(boolean resetRequired) {
        this.resetRequired = resetRequired;
    }
}
