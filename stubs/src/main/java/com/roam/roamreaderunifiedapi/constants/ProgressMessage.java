// Stand-in for the card reader device SDK: progress a reader reports while a command runs.
package com.roam.roamreaderunifiedapi.constants;

public enum ProgressMessage {
    CardInserted, PleaseSeePhone, TapDetected, ContactlessInterfaceFailedTryContact, MultipleContactlessCardsDetected, UpdatingFirmware
}
