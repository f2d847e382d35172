// Stand-in for the card reader device SDK: the Bluetooth reader a device manager is to open.
package com.roam.roamreaderunifiedapi.data;

import com.roam.roamreaderunifiedapi.constants.CommunicationType;
import com.roam.roamreaderunifiedapi.constants.DeviceType;

public class Device {
    private final DeviceType type;
    private final CommunicationType communicationType;
    private final String name;
    private final String address;

    public Device(DeviceType type, CommunicationType communicationType, String name, String address) {
        this.type = type;
        this.communicationType = communicationType;
        this.name = name;
        this.address = address;
    }

    public DeviceType getType() {
        return type;
    }

    public String getAddress() {
        return address;
    }
}
