// Stand-in for the card reader device SDK: hands out the one device manager of each reader model.
package com.roam.roamreaderunifiedapi;

import com.roam.roamreaderunifiedapi.constants.DeviceType;

import java.util.EnumMap;
import java.util.Map;

public class RoamReaderUnifiedAPI {
    private static final Map<DeviceType, DeviceManager> MANAGERS = new EnumMap<>(DeviceType.class);

    /** The same manager, and so the same reader, for every call with the same model. */
    public static synchronized DeviceManager getDeviceManager(DeviceType type) {
        DeviceManager manager = MANAGERS.get(type);
        if (manager == null) {
            manager = new DeviceManager(type);
            MANAGERS.put(type, manager);
        }
        return manager;
    }
}
