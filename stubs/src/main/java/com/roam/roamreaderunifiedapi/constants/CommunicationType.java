// Stand-in for the card reader device SDK: how a reader is reached.
package com.roam.roamreaderunifiedapi.constants;

public enum CommunicationType {
    AudioJack, Bluetooth
}
