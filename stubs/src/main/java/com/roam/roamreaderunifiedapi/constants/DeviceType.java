// Stand-in for the card reader device SDK: the reader models (RP350x on the audio jack, RP45BT and RP750x over Bluetooth).
package com.roam.roamreaderunifiedapi.constants;

public enum DeviceType {
    RP350x, RP45BT, RP750x
}
