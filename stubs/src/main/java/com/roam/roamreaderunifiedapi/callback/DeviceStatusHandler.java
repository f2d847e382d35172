// Stand-in for the card reader device SDK: told when the reader connects, leaves or fails.
package com.roam.roamreaderunifiedapi.callback;

public interface DeviceStatusHandler {
    void onConnected();

    void onDisconnected();

    void onError(String message);
}
