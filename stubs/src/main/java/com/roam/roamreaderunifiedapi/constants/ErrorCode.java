// Stand-in for the card reader device SDK: why a command answered Error.
package com.roam.roamreaderunifiedapi.constants;

public enum ErrorCode {
    ApplicationBlocked,
    BatteryTooLowError,
    CardBlocked,
    CardExpired,
    CardInterfaceGeneralError,
    CardReaderNotConnected,
    CommandCancelledUponReceiptOfACancelWaitCommand,
    NoMutuallySupportedAIDs,
    RSAKeyNotFound,
    TimeoutExpired,
    InvalidParameter,
    FirmwareFileNotFound
}
