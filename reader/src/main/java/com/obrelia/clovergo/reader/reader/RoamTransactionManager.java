/*
 * Runs one EMV card read at a time on a reader taken from the unified reader API: it sends command
 * maps to the device and handles each reply in onResponse. The start command comes from a shared
 * parameter map. Its reply is swipe data, a list of AIDs the caller must choose from, or a single
 * AID. The caller's choice returns through readCardData with an application identifier, which
 * sends either a final-selection command or a transaction-data command. Card data goes to the
 * transaction callback, the caller's authorization result comes back through writeCardData as a
 * complete-transaction command, and finish sends the stop command that ends the session. Flags
 * shared between these steps record a pending AID confirmation, a swipe fallback after failed
 * dips, and an inserted card or completed transaction, and the same error and reader event objects
 * are refilled before every callback.
 */
package com.obrelia.clovergo.reader.reader;

import com.obrelia.clovergo.reader.interfaces.IConfigManager.ICoreReaderCallBack;
import com.obrelia.clovergo.reader.interfaces.ITransactionManager;
import com.obrelia.clovergo.reader.model.AppIdentifier;
import com.obrelia.clovergo.reader.model.CoreErrorEvent;
import com.obrelia.clovergo.reader.model.CoreReaderConstants.ERROR_EVENT_TYPE;
import com.obrelia.clovergo.reader.model.CoreReaderConstants.READER_EVENT_TYPE;
import com.obrelia.clovergo.reader.model.CoreReaderEvent;
import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.obrelia.clovergo.reader.utils.ReaderDataConverter;
import com.roam.roamreaderunifiedapi.DeviceManager;
import com.roam.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.roam.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.roam.roamreaderunifiedapi.constants.CardType;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.ErrorCode;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;
import com.roam.roamreaderunifiedapi.constants.ResponseType;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.roam.roamreaderunifiedapi.utils.EMVTagHelper;
import com.roam.roamreaderunifiedapi.utils.EMVTagHelper.CryptogramInformationData;
import com.roam.roamreaderunifiedapi.utils.HexUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import timber.log.Timber;

/**
 * Acts as its own DeviceResponseHandler: every command is sent with this as the handler, so all
 * replies and progress messages come back to onResponse and onProgress here.
 */
class RoamTransactionManager implements ITransactionManager, DeviceResponseHandler {

    /**
     * Fetched once for the given device type in the constructor; every command and readiness check
     * goes through it.
     */
    protected DeviceManager deviceManager;
    /**
     * Both callbacks are set only by setCallBack and either may be null; many paths check for
     * null, and when the transaction callback is missing the data handlers call finish instead of
     * delivering.
     */
    protected ITransactionCallback transactionCallback;
    protected ICoreReaderCallBack coreReaderCallback;
    /**
     * Single event instances reused for every callback, so a listener holding one sees it refilled
     * on the next event rather than getting a fresh object.
     */
    protected final CoreErrorEvent errorEvent;
    protected final CoreReaderEvent readerEvent;
    /**
     * Start-transaction parameters kept across reads; the constructor fills fixed entries and each
     * readCardData overwrites date, time, sequence counter and authorized amount.
     */
    protected final EnumMap<Parameter, Object> emvParams;

    /**
     * Six-digit date and time strings, two digits per field, placed in the start parameters by
     * configureStartParams.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd");
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HHmmss");
    /**
     * Seeded from the clock and used only to make the transaction sequence counter.
     */
    private Random random = new Random(new Date().getTime());
    /**
     * Expected DOL lists converted from ReaderCoreData in setTransactionParams and pushed to the
     * device configuration before each start.
     */
    private List<Parameter> onlineDol;
    private List<Parameter> responseDol;
    private List<Parameter> amountDol;

    /**
     * Set when a complete-transaction reply is handled and cleared by the stop reply on RP350x
     * readers, where it decides whether a card-removed event is sent.
     */
    protected boolean transactionCompleted;
    /**
     * True only after a multi-AID list arrives; tells the next readCardData(appId, tip) to send
     * final application selection instead of transaction data.
     */
    protected boolean needUserConfirm;
    /**
     * Set by progress code C00A and consumed by the next swipe reply, which then adds a fallback
     * entry-mode field.
     */
    protected boolean fallbackPending;
    /**
     * Set by progress code C000 so the stop reply can report card removal even when no transaction
     * completed.
     */
    protected boolean cardInserted = false;
    /**
     * Amount from the last start, in the integer units the caller passed; a tip is added to it
     * whenever the authorized amount is re-sent.
     */
    protected int baseAmount;

    /**
     * Fills the parameters that stay the same for every start; the command entry lets readCardData
     * send this map unchanged apart from its per-read fields.
     */
    public RoamTransactionManager(DeviceType type) {
        this.deviceManager = RoamReaderUnifiedAPI.getDeviceManager(type);
        errorEvent = new CoreErrorEvent();
        readerEvent = new CoreReaderEvent();
        emvParams = new EnumMap<Parameter, Object>(Parameter.class);
        emvParams.put(Parameter.Command, Command.EMVStartTransaction);
        emvParams.put(Parameter.TransactionCurrencyCode, "0840");
        emvParams.put(Parameter.TransactionType, "00");
        emvParams.put(Parameter.AmountOtherNumeric, "000000000000");
        emvParams.put(Parameter.TerminalCountryCode, "0840");
        emvParams.put(Parameter.TerminalCapabilities, "E028C8");
        emvParams.put(Parameter.TerminalType, "22");
        emvParams.put(Parameter.AdditionalTerminalCapabilities, "6000008001");
        emvParams.put(Parameter.DefaultValueForDDOL, "9F3704");
        emvParams.put(Parameter.AuthorizationResponseCodeList, "59315A3159325A3259335A333030303530313034");
        emvParams.put(Parameter.POSEntryMode, "00");
        emvParams.put(Parameter.MerchantCategoryCode, "0000");
        emvParams.put(Parameter.TerminalIdentification, "0000000000000000");
    }

    @Override
    public void setCallBack(ICoreReaderCallBack _readerCB, ITransactionCallback _transactionCB) {
        Timber.i("set call back. check null callbacks %b, %b", _readerCB == null, _transactionCB == null);
        transactionCallback = _transactionCB;
        coreReaderCallback = _readerCB;
    }

    @Override
    public void setTransactionParams(Object params) {
        Timber.i("set transaction params. check null %b", params == null);
        if (params != null) {
            ReaderCoreData data = (ReaderCoreData) params;
            onlineDol = ReaderDataConverter.toParameters(data.getOnlineDOL());
            responseDol = ReaderDataConverter.toParameters(data.getResponseDOL());
            amountDol = ReaderDataConverter.toParameters(data.getAmountDOL());
        }
    }

    /**
     * Runs before each start command: it reapplies the three DOL lists to the device and stamps
     * the date and time, both formatted from one Date so they agree.
     */
    void configureStartParams() {
        Timber.i("configure start transactions params");
        deviceManager.getConfigurationManager().setExpectedAmountDOL(amountDol);
        deviceManager.getConfigurationManager().setExpectedOnlineDOL(onlineDol);
        deviceManager.getConfigurationManager().setExpectedResponseDOL(responseDol);
        Date currentDate = new Date();
        emvParams.put(Parameter.TransactionDate, dateFormat.format(currentDate));
        emvParams.put(Parameter.TransactionTime, timeFormat.format(currentDate));
    }

    @Override
    public void readCardData(int baseAmount) {
        Timber.i("read card data");
        if (deviceManager.isReady()) {
            this.baseAmount = baseAmount;
            needUserConfirm = false;
            fallbackPending = false;
            configureStartParams();
            // nextInt returns 0 to 99999997, which is padded to eight digits; for example 4521
            // becomes 00004521.
            emvParams.put(Parameter.TransactionSequenceCounter, String.format("%08d", Math.abs(random.nextInt((99999999 - 1)))));
            // Amount padded with zeros to twelve digits, so 1250 becomes 000000001250; a longer
            // number is written in full, not cut.
            emvParams.put(Parameter.AmountAuthorizedNumeric, String.format("%012d", baseAmount));
            deviceManager.getTransactionManager().sendCommand(emvParams, this);
        }
    }

    @Override
    public void readCardData(AppIdentifier appId, int tip) {
        Timber.i("read card data. need user? %b. tip %s", needUserConfirm, tip);

        if (needUserConfirm) {
            EnumMap<Parameter, Object> selectParams = new EnumMap<Parameter, Object>(Parameter.class);
            selectParams.put(Parameter.Command, Command.EMVFinalApplicationSelection);
            selectParams.put(Parameter.ApplicationIdentifier, appId.getAid());
            // The tip goes into the selection command here, and the selection reply later calls
            // sendTransactionData with tip 0, so it is not added twice. Example: base 1000 and tip
            // 200 send 000000001200.
            if (tip > 0) {
                selectParams.put(Parameter.AmountAuthorizedNumeric, String.format("%012d", tip + baseAmount));
            }
            deviceManager.getTransactionManager().sendCommand(selectParams, this);
        } else {
            sendTransactionData(appId.getAid(), tip);
        }
        needUserConfirm = false;
    }

    @Override
    public void finish() {
        Timber.i("finish");
        EnumMap<Parameter, Object> transParam = new EnumMap<Parameter, Object>(Parameter.class);
        transParam.put(Parameter.Command, Command.EMVTransactionStop);
        transParam.put(Parameter.AlternateMessageForRemoveCardPrompt, HexUtils.convertASCII2HexaDecimal("Card Removed"));
        deviceManager.getTransactionManager().sendCommand(transParam, this);
    }

    @Override
    public void writeCardData(Map<String, String> data) {
        Timber.i("write card data");
        if (transactionCallback != null) {
            sendWriteData(data);
        }
    }

    @Override
    public void cancelCardRead() {
        Timber.i("cancel card read");
        if (deviceManager.isReady()) {
            Timber.i("cancelling card read");
            deviceManager.getTransactionManager().cancelLastCommand();
        }
    }

    /**
     * Single entry for every command reply, dispatched first on response code and then on the
     * command that produced it. Replies with a code other than Success or Error are ignored.
     */
    public void onResponse(Map<Parameter, Object> responseData) {
        Timber.i("response");
        Command command = (Command) responseData.get(Parameter.Command);
        ResponseCode responseCode = (ResponseCode) responseData.get(Parameter.ResponseCode);
        if (responseCode == ResponseCode.Success) {
            Timber.i("success. command %s", command.name());

            switch (command) {
                case EMVStartTransaction:
                    // The response type shows how the card was read: a magnetic swipe, several
                    // matching applications, or an amount DOL request for one application.
                    ResponseType responseType = (ResponseType) responseData.get(Parameter.ResponseType);
                    if (responseType == ResponseType.MAGNETIC_CARD_DATA) {
                        handleSwipeData(responseData);
                    } else if (responseType == ResponseType.LIST_OF_AIDS) {
                        // A true flag makes the caller's next readCardData(appId, tip) send final
                        // selection for the chosen AID.
                        handleAidList((List<ApplicationIdentifier>) responseData.get(Parameter.ListOfApplicationIdentifiers), true);
                    } else if (responseType == ResponseType.CONTACT_AMOUNT_DOL) {

                        // Priority indicator 81 sends the single application to the caller as a
                        // one-entry list without requiring final selection; any other value skips
                        // the list and asks the caller only to confirm the tip for that AID.
                        if ("81".equals(responseData.get(Parameter.ApplicationPriorityIndicator))) {
                            String aidIndex = (String) responseData.get(Parameter.ApplicationPriorityIndicator);
                            String aidValue = (String) responseData.get(Parameter.ApplicationIdentifier);
                            String aidName = (String) responseData.get(Parameter.ApplicationLabel);

                            ApplicationIdentifier aid = new ApplicationIdentifier(aidValue, aidIndex, aidName);
                            ArrayList<ApplicationIdentifier> aidList = new ArrayList<ApplicationIdentifier>();
                            aidList.add(aid);
                            handleAidList(aidList, false);
                        } else {
                            String aidValue = (String) responseData.get(Parameter.ApplicationIdentifier);
                            // The caller answers through readCardData(appId, tip), which goes
                            // straight to sendTransactionData because needUserConfirm was reset at
                            // start.
                            transactionCallback.onConfirmTipAdjust(new AppIdentifier(aidValue));
                        }
                    }
                    break;

                case EMVFinalApplicationSelection:
                    // Selection succeeded; tip 0 because any tip already went into the selection
                    // command's amount.
                    sendTransactionData((String) responseData.get(Parameter.ApplicationIdentifier), 0);
                    break;

                case EMVTransactionData:
                    handleEmvTransactionData(responseData);
                    break;

                case EMVCompleteTransaction:
                    handleEmvComplete(responseData);
                    break;

                case EMVTransactionStop:
                    // Card removal is reported only for RP350x readers and once per card, since
                    // both flags are cleared after the event.
                    if (coreReaderCallback != null && deviceManager.getType() == DeviceType.RP350x && (transactionCompleted || cardInserted)) {
                        readerEvent.setReaderEventType(READER_EVENT_TYPE.EMV_CARD_REMOVED);
                        readerEvent.setData(null);
                        coreReaderCallback.onProgress(readerEvent);
                        transactionCompleted = false;
                        cardInserted = false;
                    }
                    break;
                default:
                    break;
            }

        } else if (responseCode == ResponseCode.Error) {
            // All error handling is skipped when no core reader callback is set, including the
            // cancel notification to the transaction callback.
            Timber.i("error");
            if (coreReaderCallback != null) {
                ErrorCode errorCode = (ErrorCode) responseData.get(Parameter.ErrorCode);
                Timber.i("command %s", command.name());
                switch (command) {
                    case EMVStartTransaction:
                        Timber.i("error code %s", errorCode.name());
                        // Expired card and missing RSA key still forward the card data as if the
                        // read had worked, leaving the outcome to the transaction callback.
                        if (errorCode == ErrorCode.CardExpired) {
                            handleEmvTransactionData(responseData);
                        } else if (errorCode == ErrorCode.CardBlocked || errorCode == ErrorCode.ApplicationBlocked) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.CARD_ERROR);
                            errorEvent.setData("Card blocked, Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.NoMutuallySupportedAIDs) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.CARD_ERROR);
                            errorEvent.setData("Card not supported, Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.RSAKeyNotFound) {
                            handleEmvTransactionData(responseData);
                        } else if (errorCode == ErrorCode.CommandCancelledUponReceiptOfACancelWaitCommand) {
                            if (transactionCallback != null) {
                                transactionCallback.onCancelCardRead();
                            }
                        } else if (errorCode == ErrorCode.TimeoutExpired) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_TIMEOUT);
                            errorEvent.setData("Reader Timeout");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.CardReaderNotConnected) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_NOT_CONNECTED_ERROR);
                            errorEvent.setData("Card reader not connected");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.CardInterfaceGeneralError) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_ERROR);
                            errorEvent.setData("Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.BatteryTooLowError) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.BATTERY_LOW);
                            errorEvent.setData("Battery Too Low");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode != ErrorCode.CardReaderNotConnected) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_ERROR);
                            errorEvent.setData("Reader encountered an unknown error. Please try again");
                            coreReaderCallback.onError(errorEvent);
                        }
                        break;

                    // Same error mapping as for the start command, applied to a failed final
                    // selection.
                    case EMVFinalApplicationSelection:
                        Timber.i("error code %s", errorCode.name());
                        if (errorCode == ErrorCode.CardExpired) {
                            handleEmvTransactionData(responseData);
                        } else if (errorCode == ErrorCode.CardBlocked || errorCode == ErrorCode.ApplicationBlocked) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.CARD_ERROR);
                            errorEvent.setData("Card blocked, Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.NoMutuallySupportedAIDs) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.CARD_ERROR);
                            errorEvent.setData("Card not supported, Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.RSAKeyNotFound) {
                            handleEmvTransactionData(responseData);
                        } else if (errorCode == ErrorCode.CommandCancelledUponReceiptOfACancelWaitCommand) {
                            if (transactionCallback != null) {
                                transactionCallback.onCancelCardRead();
                            }
                        } else if (errorCode == ErrorCode.TimeoutExpired) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_TIMEOUT);
                            errorEvent.setData("Reader Timeout");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.CardReaderNotConnected) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_NOT_CONNECTED_ERROR);
                            errorEvent.setData("Card reader not connected");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.CardInterfaceGeneralError) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_ERROR);
                            errorEvent.setData("Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.BatteryTooLowError) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.BATTERY_LOW);
                            errorEvent.setData("Battery Too Low");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode != ErrorCode.CardReaderNotConnected) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_ERROR);
                            errorEvent.setData("Reader encountered an unknown error. Please try again");
                            coreReaderCallback.onError(errorEvent);
                        }
                        break;

                    // Same mapping again for the transaction-data step.
                    case EMVTransactionData:
                        Timber.i("error code %s", errorCode.name());
                        if (errorCode == ErrorCode.CardExpired) {
                            handleEmvTransactionData(responseData);
                        } else if (errorCode == ErrorCode.CardBlocked || errorCode == ErrorCode.ApplicationBlocked) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.CARD_ERROR);
                            errorEvent.setData("Card blocked, Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.NoMutuallySupportedAIDs) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.CARD_ERROR);
                            errorEvent.setData("Card not supported, Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.RSAKeyNotFound) {
                            handleEmvTransactionData(responseData);
                        } else if (errorCode == ErrorCode.CommandCancelledUponReceiptOfACancelWaitCommand) {
                            if (transactionCallback != null) {
                                transactionCallback.onCancelCardRead();
                            }
                        } else if (errorCode == ErrorCode.TimeoutExpired) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_TIMEOUT);
                            errorEvent.setData("Reader Timeout");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.CardReaderNotConnected) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_NOT_CONNECTED_ERROR);
                            errorEvent.setData("Card reader not connected");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.CardInterfaceGeneralError) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_ERROR);
                            errorEvent.setData("Please use other payment type");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode == ErrorCode.BatteryTooLowError) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.BATTERY_LOW);
                            errorEvent.setData("Battery Too Low");
                            coreReaderCallback.onError(errorEvent);
                        } else if (errorCode != ErrorCode.CardReaderNotConnected) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_ERROR);
                            errorEvent.setData("Reader encountered an unknown error. Please try again");
                            coreReaderCallback.onError(errorEvent);
                        }
                        break;
                    // A failed completion is still reported through handleEmvComplete, whose
                    // status field then carries the Error code name.
                    case EMVCompleteTransaction:
                        handleEmvComplete(responseData);
                        break;

                    // Other commands, such as stop, map only to not-connected or a generic reader
                    // error.
                    default:
                        Timber.i("error code %s", errorCode.name());
                        if (errorCode == ErrorCode.CardReaderNotConnected) {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_NOT_CONNECTED_ERROR);
                            errorEvent.setData("Card reader not connected");
                            coreReaderCallback.onError(errorEvent);

                        }
                        else {
                            errorEvent.setErrorEventType(ERROR_EVENT_TYPE.READER_ERROR);
                            errorEvent.setData("Unknown reader Error");
                            coreReaderCallback.onError(errorEvent);
                        }
                        break;
                }

            }

        }
    }

    /**
     * Turns reader progress codes into a reader event or an error event. Both shared events are
     * cleared first so a type left from an earlier message is never re-sent, and an unlisted code
     * then produces no callback.
     */
    public void onProgress(ProgressMessage message, String messageCode) {

        Timber.i("progress %s", message);
        if (coreReaderCallback != null) {
            readerEvent.setReaderEventType(null);
            readerEvent.setData(null);
            errorEvent.setData(null);
            errorEvent.setErrorEventType(null);

            if ("C00C".equalsIgnoreCase(messageCode)) {
                errorEvent.setErrorEventType(ERROR_EVENT_TYPE.EMV_CARD_SWIPED_ERROR);

            } else if ("C00A".equalsIgnoreCase(messageCode)) {
                errorEvent.setErrorEventType(ERROR_EVENT_TYPE.EMV_DIP_FAILED_ALL_ATTEMPTS);
                // Remembered so the swipe that follows all failed dips is marked as fallback.
                fallbackPending = true;

            } else if ("C009".equalsIgnoreCase(messageCode)) {
                errorEvent.setErrorEventType(ERROR_EVENT_TYPE.EMV_CARD_DIP_FAILED);
            } else if ("C000".equalsIgnoreCase(messageCode)) {
                // Insertion is reported as a reader event and also arms the card-removed report on
                // stop.
                readerEvent.setReaderEventType(READER_EVENT_TYPE.EMV_CARD_INSERTED);
                cardInserted = true;

            } else if ("C00B".equalsIgnoreCase(messageCode)) {
                errorEvent.setErrorEventType(ERROR_EVENT_TYPE.SWIPE_FAILED);
            }

            // A reader event takes precedence if both are set, though each code here sets only
            // one.
            if (readerEvent.getReaderEventType() != null) {
                Timber.i("core reader %s", readerEvent.getReaderEventType());
                coreReaderCallback.onProgress(readerEvent);
            } else if (errorEvent.getErrorEventType() != null) {
                Timber.i("core error %s", errorEvent.getErrorEventType());
                coreReaderCallback.onError(errorEvent);
            }

        }

    }

    /**
     * Flattens the transaction-data reply into snake_case string keys for the transaction
     * callback. Absent parameters become null values rather than missing keys. The same path
     * serves expired-card and missing-key errors.
     */
    private void handleEmvTransactionData(Map<Parameter, Object> responseData) {
        Timber.i("emv data. callback null check %b", transactionCallback == null);
        HashMap<String, String> response = new HashMap<String, String>();
        response.put("command", "EMVTransactionData");
        response.put("ksn", (String) responseData.get(Parameter.KSN));
        response.put("pan", (String) responseData.get(Parameter.PAN));
        response.put("amount_authorized_numeric", (String) responseData.get(Parameter.AmountAuthorizedNumeric));
        response.put("amount_other_numeric", (String) responseData.get(Parameter.AmountOtherNumeric));
        response.put("application_cryptogram", (String) responseData.get(Parameter.ApplicationCryptogram));
        response.put("application_effective_date", (String) responseData.get(Parameter.ApplicationEffectiveDate));
        response.put("application_expiration_date", (String) responseData.get(Parameter.ApplicationExpirationDate));
        response.put("application_identifier", (String) responseData.get(Parameter.ApplicationIdentifier));
        response.put("application_interchange_profile", (String) responseData.get(Parameter.ApplicationInterchangeProfile));
        response.put("application_label", (String) responseData.get(Parameter.ApplicationLabel));
        response.put("application_preferred_name", (String) responseData.get(Parameter.ApplicationPreferredName));
        response.put("application_transaction_counter", (String) responseData.get(Parameter.ApplicationTransactionCounter));
        response.put("card_holder_name", (String) responseData.get(Parameter.CardHolderName));
        response.put("cvm_result", (String) responseData.get(Parameter.CardholderVerificationMethodResult));
        // Unlike the string fields, this field and response_code call name(), so the reply must
        // carry card type and response code.
        response.put("card_type", ((CardType) responseData.get(Parameter.CardType)).name());
        response.put("cryptogram_information_data", (String) responseData.get(Parameter.CryptogramInformationData));
        response.put("dedicated_file_name", (String) responseData.get(Parameter.DedicatedFileName));
        response.put("encrypted_track", (String) responseData.get(Parameter.EncryptedTrack));
        response.put("interface_device_serial_number", (String) responseData.get(Parameter.InterfaceDeviceSerialNumber));
        response.put("issuer_application_data", (String) responseData.get(Parameter.IssuerApplicationData));

        response.put("pan_sequence_number", (String) responseData.get(Parameter.PANSequenceNumber));
        response.put("response_code", ((ResponseCode) responseData.get(Parameter.ResponseCode)).name());
        // Fixed label, not the reply's own response type.
        response.put("response_type", "CONTACT_RESPONSE_DOL");

        response.put("transaction_status_information", (String) responseData.get(Parameter.TransactionStatusInformation));
        response.put("transaction_currency_code", (String) responseData.get(Parameter.TransactionCurrencyCode));
        response.put("transaction_date", (String) responseData.get(Parameter.TransactionDate));
        response.put("transaction_type", (String) responseData.get(Parameter.TransactionType));
        response.put("transaction_sequence_counter", (String) responseData.get(Parameter.TransactionSequenceCounter));

        response.put("terminal_capabilities", (String) responseData.get(Parameter.TerminalCapabilities));
        response.put("terminal_country_code", (String) responseData.get(Parameter.TerminalCountryCode));
        response.put("terminal_type", (String) responseData.get(Parameter.TerminalType));
        response.put("terminal_verification_results", (String) responseData.get(Parameter.TerminalVerificationResults));

        response.put("track2_equivalent_data", (String) responseData.get(Parameter.Track2EquivalentData));
        response.put("unpredictable_number", (String) responseData.get(Parameter.UnpredictableNumber));

        response.put("tlv", (String) responseData.get(Parameter.EMVTLVData));

        // With no transaction callback to receive the data, the session is stopped instead.
        if (transactionCallback != null) {
            transactionCallback.onEmv(response);
        } else {
            finish();
        }
    }

    /**
     * Stops the session first, then reports the outcome. transactionCompleted is set whether or
     * not a callback exists, so the stop reply can still raise card removal.
     */
    private void handleEmvComplete(Map<Parameter, Object> responseData) {
        Timber.i("emv complete. callback null check %b", transactionCallback == null);
        finish();
        HashMap<String, String> response = new HashMap<String, String>();
        ResponseCode responseCode = (ResponseCode) responseData.get(Parameter.ResponseCode);
        CryptogramInformationData cid = EMVTagHelper.getCryptogramInformationDataEnum((String) responseData.get(Parameter.CryptogramInformationData));
        transactionCompleted = true;
        if (transactionCallback != null) {
            // A missing response code is reported as error; the cryptogram field holds the enum
            // name derived from the reply's CID hex.
            response.put("status", responseCode != null ? responseCode.name() : "error");
            response.put("cryptogram_information_data", cid.name());
            transactionCallback.onEmvWriteComplete(response);
        }
    }

    /**
     * Swipe data ends the session at once with finish, then forwards track, KSN and PAN fields
     * under camelCase keys, unlike the EMV map.
     */
    private void handleSwipeData(Map<Parameter, Object> responseData) {
        Timber.i("swipe data. callback null check %b", transactionCallback == null);
        finish();
        HashMap<String, String> response = new HashMap<String, String>();
        response.put("encryptedTrack", (String) responseData.get(Parameter.EncryptedTrack));
        response.put("ksn", (String) responseData.get(Parameter.KSN));
        response.put("track1", (String) responseData.get(Parameter.Track1Data));
        response.put("track2", (String) responseData.get(Parameter.Track2Data));
        response.put("pan", (String) responseData.get(Parameter.PAN));

        // Only a swipe after progress code C00A gets the extra entry-mode field; clearing the flag
        // keeps the next swipe normal.
        if (fallbackPending) {
            Timber.i("fallback");
            response.put("pos_entry_mode", "802");
            fallbackPending = false;
        }

        if (transactionCallback != null) {
            // The card-swiped progress event goes out before the swipe data callback.
            readerEvent.setData(null);
            readerEvent.setReaderEventType(READER_EVENT_TYPE.CARD_SWIPED);
            coreReaderCallback.onProgress(readerEvent);
            transactionCallback.onSwipe(response);
        }
    }

    /**
     * Converts reader AIDs into AppIdentifier values, keeping label, AID and priority index.
     * needsUserSelection is stored so the caller's next readCardData(appId, tip) picks the right
     * command.
     */
    private void handleAidList(List<ApplicationIdentifier> aidList, boolean needsUserSelection) {
        Timber.i("aid match");
        if (transactionCallback != null) {
            needUserConfirm = needsUserSelection;
            List<AppIdentifier> appIds = new ArrayList<AppIdentifier>();
            for (ApplicationIdentifier id : aidList) {
                appIds.add(new AppIdentifier(id.getApplicationLabel(), id.getAID(), id.getPriorityIndex()));
            }
            transactionCallback.onAidList(appIds);
        } else {
            finish();
        }
    }

    /**
     * Builds the complete-transaction command from the caller's authorization result map. Result
     * is always copied; the five optional fields are added only when present and non-empty, so an
     * empty string is never sent.
     */
    private void sendWriteData(Map<String, String> data) {
        Timber.i("write data to card");
        EnumMap<Parameter, Object> transParam = new EnumMap<Parameter, Object>(Parameter.class);
        transParam.put(Parameter.Command, Command.EMVCompleteTransaction);
        transParam.put(Parameter.ResultofOnlineProcess, data.get("Result"));
        if (data.get("Auth_Code") != null && !data.get("Auth_Code").isEmpty()) {
            Timber.i("write auth code");
            transParam.put(Parameter.AuthorizationCode, data.get("Auth_Code"));
        }
        if (data.get("Issuer_Auth_Data") != null && !data.get("Issuer_Auth_Data").isEmpty()) {
            Timber.i("write issuer data");
            transParam.put(Parameter.IssuerAuthenticationData, data.get("Issuer_Auth_Data"));
        }
        if (data.get("Authorization_Response") != null && !data.get("Authorization_Response").isEmpty()) {
            Timber.i("write auth response");
            transParam.put(Parameter.AuthorizationResponseCode, data.get("Authorization_Response"));
        }

        if (data.get("issuer_script_template1") != null && !data.get("issuer_script_template1").isEmpty()) {
            Timber.i("write issuer template 1");
            transParam.put(Parameter.IssuerScript1, data.get("issuer_script_template1"));
        }
        if (data.get("issuer_script_template2") != null && !data.get("issuer_script_template2").isEmpty()) {
            Timber.i("write issuer template 2");
            transParam.put(Parameter.IssuerScript2, data.get("issuer_script_template2"));
        }

        deviceManager.getTransactionManager().sendCommand(transParam, this);
    }

    /**
     * Sends the transaction-data command for the chosen AID, with terminal action codes looked up
     * for that AID and floor limit, threshold and both target percentages set to zero.
     */
    protected void sendTransactionData(String aid, int tip) {
        Timber.i("read data from card");

        // The three action codes are read by fixed keys from the map built for this AID.
        Map<String, String> terminalCodes = ReaderDataConverter.buildTerminalCodeMap(aid);
        String terminalCodeDefault = terminalCodes.get("terminalCodeDefault");
        String terminalCodeDenial = terminalCodes.get("terminalCodeDenial");
        String terminalCodeOnline = terminalCodes.get("terminalCodeOnline");

        EnumMap<Parameter, Object> transParam = new EnumMap<Parameter, Object>(Parameter.class);
        transParam.put(Parameter.Command, Command.EMVTransactionData);
        transParam.put(Parameter.TerminalFloorLimit, "00000000");
        transParam.put(Parameter.ThresholdValue, "00000000");
        transParam.put(Parameter.TargetPercentage, "00");
        transParam.put(Parameter.Maximumtargetpercentage, "00");
        transParam.put(Parameter.TerminalActionCodeDefault, terminalCodeDefault);
        transParam.put(Parameter.TerminalActionCodeDenial, terminalCodeDenial);
        transParam.put(Parameter.TerminalActionCodeOnline, terminalCodeOnline);
        // Without a tip the amount from the start command stands; with one, base plus tip is
        // re-sent as twelve digits.
        if (tip > 0) {
            transParam.put(Parameter.AmountAuthorizedNumeric, String.format("%012d", tip + baseAmount));
        }
        deviceManager.getTransactionManager().sendCommand(transParam, this);
    }

}
