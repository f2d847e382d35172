/*
 * Describes one reader: serial number, battery, device type, Bluetooth identifier and name, and
 * connected, paired and reachable flags, all freely settable. It implements Parcelable so it can
 * travel in Android Parcels; writeToParcel and the Parcel constructor must handle the fields in
 * the same order, which differs from the declaration order. clear returns an instance to an empty
 * state.
 */
package com.obrelia.clovergo.reader.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.obrelia.clovergo.reader.model.CoreReaderConstants.DEVICE_TYPE;

public final class CoreReaderInfo implements Parcelable {
    private String serialNo;
    /**
     * A new instance starts at 0, but clear sets -1, so the two empty states differ: new
     * CoreReaderInfo().getBattery() is 0, and after clear() it is -1.
     */
    private int battery;
    private DEVICE_TYPE deviceType;

    private String bluetoothIdentifier;
    private String bluetoothName;

    private boolean connected;
    private boolean paired;
    private boolean reachable;


    public CoreReaderInfo() {}

    /**
     * Reads serialNo, battery, identifier, name, type, then the three flags, matching
     * writeToParcel exactly; changing one order without the other shifts every later field.
     */
    public CoreReaderInfo(Parcel in) {
        this.serialNo = in.readString();
        this.battery = in.readInt();
        this.bluetoothIdentifier = in.readString();
        this.bluetoothName = in.readString();
        String type = in.readString();
        // A null string means no type was set; an unknown name makes valueOf throw
        // IllegalArgumentException.
        this.deviceType = type != null ? DEVICE_TYPE.valueOf(type) : null;
        // Flags travel as ints written as 1 or 0; any non-zero value reads as true.
        this.connected = in.readInt() != 0;
        this.paired = in.readInt() != 0;
        this.reachable = in.readInt() != 0;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getBattery() {
        return battery;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public DEVICE_TYPE getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DEVICE_TYPE deviceType) {
        this.deviceType = deviceType;
    }

    public String getBluetoothIdentifier() {
        return bluetoothIdentifier;
    }

    public void setBluetoothIdentifier(String bluetoothIdentifier) {
        this.bluetoothIdentifier = bluetoothIdentifier;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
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

    public void clear() {
        bluetoothName = null;
        bluetoothIdentifier = null;
        serialNo = null;
        deviceType = null;
        connected = false;
        reachable = false;
        paired = false;
        battery = -1;
    }

    /**
     * Android unmarshals Parcelables through this public static CREATOR field, which delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<CoreReaderInfo> CREATOR = new Parcelable.Creator<CoreReaderInfo>() {
        public CoreReaderInfo createFromParcel(Parcel in) {
            return new CoreReaderInfo(in);
        }

        public CoreReaderInfo[] newArray(int size) {
            return new CoreReaderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serialNo);
        dest.writeInt(battery);
        dest.writeString(bluetoothIdentifier);
        dest.writeString(bluetoothName);
        dest.writeString(deviceType != null ? deviceType.name() : null);
        dest.writeInt(connected ? 1 : 0);
        dest.writeInt(paired ? 1 : 0);
        dest.writeInt(reachable ? 1 : 0);
    }
}
