/*
 * Runs an EMV contactless card read on a Roam reader on top of RoamTransactionManager. The
 * constructor seeds fixed terminal EMV values, setTransactionParams stores the expected online and
 * response DOL lists, and configureStartParams hands them to the device configuration manager
 * before the transaction starts. Commands go out through the device transaction manager with this
 * object as listener, so results come back in onResponse and onProgress. A DOL result from
 * EMVStartTransaction is flattened into a string map for transactionCallback, then finish sends
 * EMVTransactionStop. A successful stop leads to waiting for card removal when a card was inserted
 * or the transaction completed.
 */
package com.obrelia.clovergo.reader.reader;

import com.obrelia.clovergo.reader.model.AppIdentifier;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.obrelia.clovergo.reader.utils.ReaderDataConverter;
import com.roam.roamreaderunifiedapi.constants.CardType;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;
import com.roam.roamreaderunifiedapi.constants.ResponseType;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * EMV contactless card workflow
 */
class ContactlessEmvReader extends RoamTransactionManager {
    /**
     * The parameters the reader is told to return for a contactless online or response DOL result.
     * They are converted from ReaderCoreData in setTransactionParams and stay null until that
     * runs.
     */
    private List<Parameter> contactlessResponseDol;
    private List<Parameter> contactlessOnlineDol;

    public ContactlessEmvReader(DeviceType deviceType) {
        super(deviceType);

        // Seeds the inherited emvParams map with fixed terminal values for every contactless
        // transaction; readCardData later adds the authorized amount to the same map.
        super.emvParams.put(Parameter.AmountOtherBinary, "00000000");
        super.emvParams.put(Parameter.TransactionCurrencyExponent, "02");
        super.emvParams.put(Parameter.TerminalIdentification, "3132333435363738");
        super.emvParams.put(Parameter.ExtraProgressMessageFlag, "01");
        super.emvParams.put(Parameter.TerminalCapabilities, "6028C8");
        super.emvParams.put(Parameter.AdditionalTerminalCapabilities, "6000F00001");
        super.emvParams.put(Parameter.OverallContactlessTransactionLimit, "FFFFFFFF");
        super.emvParams.put(Parameter.TerminalApplicationVersionNumber, "0020");
    }

    @Override
    public void setTransactionParams(Object object) {
        Timber.i("set transaction params");
        // The base class handles the object first; the cast then requires a ReaderCoreData, and
        // any other type throws ClassCastException.
        super.setTransactionParams(object);
        ReaderCoreData readerCoreData = (ReaderCoreData) object;
        contactlessResponseDol = ReaderDataConverter.toParameters(readerCoreData.getContactLessResponseDOL());
        contactlessOnlineDol = ReaderDataConverter.toParameters(readerCoreData.getContactLessOnlineDOL());
    }

    @Override
    public void readCardData(int tipAmount) {
        Timber.i("read card data");
        // Encodes the amount as eight uppercase hex digits, so 1500 becomes 000005DC. It is stored
        // before the base readCardData runs so the entry is already in emvParams.
        super.emvParams.put(Parameter.AmountAuthorizedBinary, String.format("%08X", tipAmount));
        super.readCardData(tipAmount);
    }

    @Override
    public void onProgress(ProgressMessage progressMessage, String s) {
        super.onProgress(progressMessage, s);
        Timber.i("progress");

        // Without a registered core callback, progress messages are only logged.
        if (super.coreReaderCallback != null) {
            // Both events are cleared on every message so a type set by an earlier message is
            // never forwarded again. Messages not matched below leave both null and produce no
            // callback.
            super.readerEvent.setReaderEventType(null);
            super.readerEvent.setData(null);

            super.errorEvent.setData(null);
            super.errorEvent.setErrorEventType(null);

            if (progressMessage == ProgressMessage.PleaseSeePhone) {
                super.readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.CUSTOMER_VALIDATION);
            } else if (progressMessage == ProgressMessage.TapDetected) {
                super.readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.CARD_TAPPED);
            } else if (progressMessage == ProgressMessage.ContactlessInterfaceFailedTryContact) {
                super.errorEvent.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.CONTACT_LESS_FAILED_TRY_CONTACT);
            } else if (progressMessage == ProgressMessage.MultipleContactlessCardsDetected) {
                super.errorEvent.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.MULTIPLE_CONTACT_LESS_CARD_DETECTED);
            }

            // Each branch above sets only one event, so at most one callback fires per message,
            // with reader events checked first.
            if (super.readerEvent.getReaderEventType() != null) {
                Timber.i("core reader %s", super.readerEvent.getReaderEventType());
                super.coreReaderCallback.onProgress(super.readerEvent);
            } else if (super.errorEvent.getErrorEventType() != null) {
                Timber.i("core error %s", super.errorEvent.getErrorEventType());
                super.coreReaderCallback.onError(super.errorEvent);
            }
        }
    }

    @Override
    protected void sendTransactionData(String applicationId, int tipAmount) {
        Timber.i("read data from card");
        // Terminal action codes are looked up by fixed string keys in the map built for this
        // application identifier.
        HashMap<String, String> terminalCodeMap = ReaderDataConverter.buildTerminalCodeMap(applicationId);
        String terminalCodeDefault = terminalCodeMap.get("terminalCodeDefault");
        String terminalCodeDenial = terminalCodeMap.get("terminalCodeDenial");
        String terminalCodeOnline = terminalCodeMap.get("terminalCodeOnline");

        final EnumMap<Parameter, Object> emvData = new EnumMap<>(Parameter.class);
        emvData.put(Parameter.Command, Command.EMVTransactionData);
        // Floor limit, threshold and both target percentages are sent as zero on every
        // transaction.
        emvData.put(Parameter.TerminalFloorLimit, "00000000");
        emvData.put(Parameter.ThresholdValue, "00000000");
        emvData.put(Parameter.TargetPercentage, "00");
        emvData.put(Parameter.Maximumtargetpercentage, "00");
        emvData.put(Parameter.TerminalActionCodeDefault, terminalCodeDefault);
        emvData.put(Parameter.TerminalActionCodeDenial, terminalCodeDenial);
        emvData.put(Parameter.TerminalActionCodeOnline, terminalCodeOnline);
        // Amounts are overridden only when a tip is given, and the authorized amount becomes tip
        // plus baseAmount. For example, tip 200 with base 1000 gives numeric 000000001200 and
        // binary 000004B0. With a zero or negative tip, no amount fields go in this command.
        if (tipAmount > 0) {
            emvData.put(Parameter.AmountAuthorizedNumeric, String.format("%012d", tipAmount + super.baseAmount));
            emvData.put(Parameter.AmountAuthorizedBinary, String.format("%08X", tipAmount + super.baseAmount));
        }
        // The reply arrives in onResponse because this object is passed as the listener.
        super.deviceManager.getTransactionManager().sendCommand(emvData, this);
    }

    @Override
    public void finish() {
        Timber.i("finish");
        // The stop reply is handled in the EMVTransactionStop case of onResponse, which may start
        // waiting for card removal.
        final EnumMap<Parameter, Object> emvData = new EnumMap<>(Parameter.class);
        emvData.put(Parameter.Command, Command.EMVTransactionStop);
        super.deviceManager.getTransactionManager().sendCommand(emvData, this);
    }

    @Override
    void configureStartParams() {
        Timber.i("configure start transaction params");
        // Must follow setTransactionParams, otherwise the DOL lists handed to the configuration
        // manager are null.
        super.configureStartParams();
        super.deviceManager.getConfigurationManager().setExpectedContactlessOnlineDOL(contactlessOnlineDol);
        super.deviceManager.getConfigurationManager().setExpectedContactlessResponseDOL(contactlessResponseDol);
    }

    @Override
    public void readCardData(AppIdentifier appIdentifier, int tipAmount) {
        Timber.i("read card data. need user? %b. tip %s", super.needUserConfirm, tipAmount);
        // When the user must confirm an application, the chosen AID is sent as a final application
        // selection instead of going straight to transaction data. The amount follows the same tip
        // plus baseAmount rule as sendTransactionData.
        if (super.needUserConfirm) {
            final EnumMap<Parameter, Object> readTlvData = new EnumMap<>(Parameter.class);
            readTlvData.put(Parameter.Command, Command.EMVFinalApplicationSelection);
            readTlvData.put(Parameter.ApplicationIdentifier, appIdentifier.getAid());

            if (tipAmount > 0) {
                readTlvData.put(Parameter.AmountAuthorizedNumeric, String.format("%012d", tipAmount + super.baseAmount));
                readTlvData.put(Parameter.AmountAuthorizedBinary, String.format("%08X", tipAmount + super.baseAmount));
            }
            super.deviceManager.getTransactionManager().sendCommand(readTlvData, this);
        } else {
            // Without confirmation, transaction data is sent immediately for the given AID.
            sendTransactionData(appIdentifier.getAid(), tipAmount);
        }
    }

    @Override
    public void onResponse(Map<Parameter, Object> response) {
        // The base class sees every response first. This class then acts only on Success responses
        // and ignores all others.
        super.onResponse(response);
        Timber.i("response");
        Command command = (Command) response.get(Parameter.Command);
        ResponseCode responseCode = (ResponseCode) response.get(Parameter.ResponseCode);

        if (responseCode == ResponseCode.Success) {
            Timber.i("success. command %s", command.name());
            switch (command) {
                case WaitForCardRemoval:
                    if (super.coreReaderCallback != null) {
                        // Clearing cardInserted means a later successful EMVTransactionStop waits
                        // for removal again only if transactionCompleted is set.
                        super.cardInserted = false;

                        super.readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.EMV_CARD_REMOVED);
                        super.readerEvent.setData(null);
                        super.coreReaderCallback.onProgress(super.readerEvent);
                    }
                    break;

                case EMVStartTransaction:
                    ResponseType responseType = (ResponseType) response.get(Parameter.ResponseType);
                    Timber.i("response type %s", responseType.name());
                    // Only the two contactless DOL result types lead to data handling; other
                    // response types for EMVStartTransaction are ignored here.
                    switch (responseType) {
                        case CONTACTLESS_ONLINE_DOL:
                        case CONTACTLESS_RESPONSE_DOL:
                            handleEmvTransactionData(response);
                            break;
                    }
                    break;

                case EMVTransactionStop:
                    // Removal is awaited only when a card may still be present or the transaction
                    // finished. Its success comes back as the WaitForCardRemoval case, which
                    // reports EMV_CARD_REMOVED.
                    if (super.transactionCompleted || super.cardInserted) {
                        super.deviceManager.getTransactionManager().waitForCardRemoval(0, this);
                    }
                    break;
            }
        }
    }

    private void handleEmvTransactionData(Map<Parameter, Object> response) {
        Timber.i("emv data");
        // Keys are fixed snake_case names, and each value is copied from the response under its
        // Parameter. Card type and response code are stored as their enum names rather than as
        // strings from the response.
        HashMap<String, String> result = new HashMap<>();

        Command command = (Command) response.get(Parameter.Command);
        ResponseType responseType = (ResponseType) response.get(Parameter.ResponseType);
        Timber.i("response type %s", responseType.name());
        // The label tells the callback which of the two DOL result kinds produced this map.
        if (responseType == ResponseType.CONTACTLESS_ONLINE_DOL) {
            result.put("response_type", "ContactLessEMVOnlineDOL");
        } else if (responseType == ResponseType.CONTACTLESS_RESPONSE_DOL) {
            result.put("response_type", "ContactLessEMVResponseDOL");
        }

        result.put("command", command.name());
        result.put("ksn", (String) response.get(Parameter.KSN));
        result.put("pan", (String) response.get(Parameter.PAN));
        result.put("amount_authorized_numeric", (String) response.get(Parameter.AmountAuthorizedNumeric));
        result.put("amount_other_numeric", (String) response.get(Parameter.AmountOtherNumeric));
        result.put("application_cryptogram", (String) response.get(Parameter.ApplicationCryptogram));
        result.put("application_effective_date", (String) response.get(Parameter.ApplicationEffectiveDate));
        result.put("application_expiration_date", (String) response.get(Parameter.ApplicationExpirationDate));
        result.put("application_identifier", (String) response.get(Parameter.ApplicationIdentifier));
        result.put("application_interchange_profile", (String) response.get(Parameter.ApplicationInterchangeProfile));
        result.put("application_label", (String) response.get(Parameter.ApplicationLabel));
        result.put("application_preferred_name", (String) response.get(Parameter.ApplicationPreferredName));
        result.put("application_transaction_counter", (String) response.get(Parameter.ApplicationTransactionCounter));
        result.put("application_file_locator", (String) response.get(Parameter.ApplicationFileLocator));
        result.put("card_holder_name", (String) response.get(Parameter.CardHolderName));
        result.put("cvm_result", (String) response.get(Parameter.CardholderVerificationMethodResult));

        result.put("card_type", ((CardType) response.get(Parameter.CardType)).name());
        result.put("cryptogram_information_data", (String) response.get(Parameter.CryptogramInformationData));
        result.put("dedicated_file_name", (String) response.get(Parameter.DedicatedFileName));
        result.put("encrypted_track", (String) response.get(Parameter.EncryptedTrack));
        result.put("interface_device_serial_number", (String) response.get(Parameter.InterfaceDeviceSerialNumber));
        result.put("issuer_application_data", (String) response.get(Parameter.IssuerApplicationData));
        result.put("pan_sequence_number", (String) response.get(Parameter.PANSequenceNumber));
        result.put("response_code", ((ResponseCode) response.get(Parameter.ResponseCode)).name());
        result.put("transaction_status_information", (String) response.get(Parameter.TransactionStatusInformation));

        result.put("transaction_currency_code", (String) response.get(Parameter.TransactionCurrencyCode));
        result.put("transaction_date", (String) response.get(Parameter.TransactionDate));
        result.put("transaction_type", (String) response.get(Parameter.TransactionType));
        result.put("transaction_sequence_counter", (String) response.get(Parameter.TransactionSequenceCounter));
        result.put("terminal_capabilities", (String) response.get(Parameter.TerminalCapabilities));
        result.put("terminal_country_code", (String) response.get(Parameter.TerminalCountryCode));
        result.put("terminal_type", (String) response.get(Parameter.TerminalType));
        result.put("terminal_verification_results", (String) response.get(Parameter.TerminalVerificationResults));
        result.put("track2_equivalent_data", (String) response.get(Parameter.Track2EquivalentData));
        result.put("unpredictable_number", (String) response.get(Parameter.UnpredictableNumber));

        result.put("form_factor_indicator", (String) response.get(Parameter.FormFactorIndicator));
        result.put("card_transaction_qualifiers", (String) response.get(Parameter.CardTransactionQualifiers));
        result.put("contactless_information_out", (String) response.get(Parameter.ContactlessInformationOut));
        result.put("amex_expresspay_pseudo_track1", (String) response.get(Parameter.AmexExpresspayPseudoTrack1Data));
        result.put("amex_expresspay_pseudo_track2", (String) response.get(Parameter.AmexExpresspayPseudoTrack2Data));
        result.put("pay_pass_third_party_data", (String) response.get(Parameter.PayPassThirdPartyData));

        // The full TLV data is passed along besides the individual fields.
        result.put("tlv", (String) response.get(Parameter.EMVTLVData));

        // The callback receives the data before the stop command is sent. finish runs even with no
        // callback, so a DOL result always ends with EMVTransactionStop.
        if (super.transactionCallback != null) {
            super.transactionCallback.onEmv(result);
        }
        finish();
    }

}
