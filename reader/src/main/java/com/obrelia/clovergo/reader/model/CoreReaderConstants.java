/*
 * Groups the shared constants of the reader layer: an action string and three enums. DEVICE_TYPE
 * tags CoreReaderInfo and RawCommand, READER_EVENT_TYPE is carried by CoreReaderEvent, and
 * ERROR_EVENT_TYPE is carried by CoreErrorEvent. The class is final and holds only static members.
 */
package com.obrelia.clovergo.reader.model;

public final class CoreReaderConstants {
    public static String ACTION_READER_STATUS_UPDATE = "com.obrelia.clovergosdk.readerinfo";

    /**
     * Reader device types
     */
    public enum DEVICE_TYPE {
        /**
         * CoreReaderInfo parcels these by name() and reads them back with valueOf, so renaming a
         * constant makes parcels written under the old name throw IllegalArgumentException.
         */
        RP350X,
        RP450X,
        RP750X,
    }

    /**
     * Reader event types
     */
    public enum READER_EVENT_TYPE {
        CARD_SWIPED,
        CARD_TAPPED,
        EMV_CARD_INSERTED,
        CLEAR_AID_PK_COMPLETE,
        AID_FLUSH_COMPLETE,
        PUBLIC_KEY_FLUSH_COMPLETE,
        CONTACT_DOL_FLUSH_COMPLETE,
        CONTACTLESS_DOL_FLUSH_COMPLETE,
        INITIALIZATION_COMPLETE,
        CALIBRATION_COMPLETE,
        CALIBRATION_IN_PROGRESS,
        PAIRING_COMPLETE,
        CUSTOMER_VALIDATION,
        EMV_CARD_REMOVED,
        UPDATING_FIRMWARE,
        UPDATE_FIRMWARE_COMPLETE,
    }

    /**
     * Reader error event types
     */
    public enum ERROR_EVENT_TYPE {
        OTHER_ERROR,
        READER_NOT_CONNECTED_ERROR,
        READER_ERROR,
        READER_TIMEOUT,
        CARD_ERROR,
        CALIBRATION_FAILED,
        FIRMWARE_UPDATE_ERROR,
        SWIPE_FAILED,
        EMV_CARD_SWIPED_ERROR,
        EMV_DIP_FAILED_ALL_ATTEMPTS,
        EMV_CARD_DIP_FAILED,
        MULTIPLE_CONTACT_LESS_CARD_DETECTED,
        CONTACT_LESS_FAILED_TRY_CONTACT,
        UPDATE_FAILED,
        BATTERY_LOW
    }
}
