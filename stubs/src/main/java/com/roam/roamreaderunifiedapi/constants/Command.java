// Stand-in for the card reader device SDK: the commands a reader answers.
package com.roam.roamreaderunifiedapi.constants;

public enum Command {
    ReadCapabilities,
    BatteryInfo,
    ClearAIDsList,
    ClearPublicKeys,
    SubmitAIDsList,
    SubmitPublicKey,
    ConfigureUserInterfaceOptions,
    ConfigureAmountDOLData,
    ConfigureOnlineDOLData,
    ConfigureResponseDOLData,
    SubmitContactlessAIDsList,
    ConfigureContactlessOnlineDOLData,
    ConfigureContactlessResponseDOLData,
    ConfigureContactlessTransaction,
    RawCommand,
    EnableFirmwareUpdateMode,
    UpdateFirmware,
    EnableContactless,
    EMVStartTransaction,
    EMVFinalApplicationSelection,
    EMVTransactionData,
    EMVCompleteTransaction,
    EMVTransactionStop,
    WaitForCardRemoval
}
