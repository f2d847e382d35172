/*
 * Connects the app's core reader layer to a card reader through the unified reader API. It also
 * tracks the reader's state in a `CoreReaderInfo` and loads EMV configuration onto the reader.
 * Connecting starts `initialize` with this object as the status handler. `onConnected` then
 * requests capabilities, their response stores the serial and requests the battery, and the
 * battery response reports `onConnected` to the callback. Configuration is a chain of eight
 * commands in `commandQueue`. `sendNextCommand` sends the head, and each success in `onResponse`
 * normally removes the head and sends the next. An empty queue reports `INITIALIZATION_COMPLETE`.
 * The queue, the public key queue and the shared `readerEvent` are state that the request and
 * response methods share.
 */
package com.obrelia.clovergo.reader.reader;

import android.content.Context;

import com.obrelia.clovergo.reader.interfaces.IConfigManager;
import com.obrelia.clovergo.reader.model.CoreCalibrationResult;
import com.obrelia.clovergo.reader.model.CoreErrorEvent;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.CoreReaderEvent;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.obrelia.clovergo.reader.utils.ReaderDataConverter;
import com.landicorp.emv.comm.api.CommParameter;
import com.landicorp.robert.comm.setting.AudioCommParam;
import com.roam.roamreaderunifiedapi.DeviceManager;
import com.roam.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.roam.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.roam.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.LanguageCode;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.roam.roamreaderunifiedapi.data.CalibrationParameters;
import com.roam.roamreaderunifiedapi.data.PublicKey;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import timber.log.Timber;

/**
 * Acts as the configuration manager the app calls. It is also passed as `this` to the device
 * manager as both status handler and response handler, so all results arrive back through the
 * `on*` methods below.
 */
class RoamReaderConnector implements
        IConfigManager,
        DeviceStatusHandler,
        DeviceResponseHandler {

    /**
     * May be null; every notification path checks it first, and with no callback, events are
     * dropped silently.
     */
    protected ICoreReaderCallBack callBack;
    protected DeviceManager deviceManager;
    /**
     * The head is the configuration command currently in flight; `sendNextCommand` only peeks, so
     * the head stays until its success response removes it.
     */
    protected final Queue<Command> commandQueue;
    /**
     * A single event object reused for every progress notification, with its type and data
     * overwritten each time rather than a new object created.
     */
    protected final CoreReaderEvent readerEvent;
    /**
     * Filled step by step across the connect responses (type, paired, serial, battery) and cleared
     * after a disconnect or error is reported.
     */
    protected CoreReaderInfo readerInfo;

    private Context context;

    /**
     * Drained by `poll`, one key per `SubmitPublicKey` send, so it is empty after a full
     * configuration run until `mapParams` rebuilds it.
     */
    private Queue<PublicKey> publicKeys;
    private Set<ApplicationIdentifier> aidSet;

    /**
     * These lists stay null until `mapParams` receives non-null data; `areParamsLoaded` refuses to
     * start configuration while any is null.
     */
    private List<Parameter> amountDOL;
    private List<Parameter> responseDOL;
    private List<Parameter> onlineDOL;

    /**
     * Gets the device manager for the given type; the context must be set through `setContext`
     * before `connect`, because `connect` passes the stored context to `initialize`.
     */
    public RoamReaderConnector(DeviceType type) {
        this.deviceManager = RoamReaderUnifiedAPI.getDeviceManager(type);
        this.commandQueue = new ArrayDeque<>();
        this.readerEvent = new CoreReaderEvent();
        this.readerInfo = new CoreReaderInfo();
    }

    @Override
    public void setCallBack(ICoreReaderCallBack callback) {
        Timber.i("set call back. check null %b", callback == null);
        this.callBack = callback;
    }

    void setContext(Context context) {
        Timber.i("set context. check null %b", (context == null));
        this.context = context;
    }

    public Context getContext() {
        Timber.i("get context. check null %b", (context == null));
        return this.context;
    }

    @Override
    public void connect(CoreReaderInfo readerInfo) {
        Timber.i("connect");
        // The connection result comes back asynchronously through `onConnected` or `onError`, not
        // as a return value.
        deviceManager.initialize(this.context, this);
    }

    @Override
    public void connect(CoreReaderInfo readerInfo, CoreCalibrationResult.ICommParam commParam) {
        Timber.i("connect with params");
        // `commParam` must be an audio comm param, otherwise this cast throws `ClassCastException`
        // before anything is initialized.
        CoreCalibrationResult.AudioCommParam coreAudioParam =
                ((CoreCalibrationResult.AudioCommParam)commParam);
        // Copies the calibrated audio settings field by field into the library's audio parameter,
        // in the constructor's argument order, with the last argument passed as null.
        AudioCommParam audioCommParam = new AudioCommParam(
                coreAudioParam.getWave(),
                coreAudioParam.getSendBaud(),
                coreAudioParam.getSendVolume(),
                coreAudioParam.getRecvBaud(),
                coreAudioParam.getVoltage(),
                coreAudioParam.getAudioSource(),
                coreAudioParam.getFrameLength(),
                null);
        // Wraps the audio settings as an audio-jack comm parameter so `initialize` uses this
        // calibration instead of its own.
        CalibrationParameters param = new CalibrationParameters(
                new CommParameter(audioCommParam, CommParameter.CommParamType.TYPE_AUDIOJACK));
        Timber.i("audio comm param %s", audioCommParam.toString());
        deviceManager.initialize(this.context, this, param);
    }

    @Override
    public void disconnect() {
        Timber.i("disconnect");
        deviceManager.release();
    }

    @Override
    public void getBattery() {
        Timber.i("get battery");
        // The level arrives later in `onResponse` under the `BatteryInfo` command.
        deviceManager.getBatteryStatus(this);
    }

    @Override
    public void getSerialNo() {
        Timber.i("get serial");
        // The serial number is not returned here; it is read from the `ReadCapabilities` response,
        // which then goes on to request the battery.
        deviceManager.getConfigurationManager().getDeviceCapabilities(this);
    }

    @Override
    public CoreReaderInfo getReaderInfo() {
        Timber.i("get reader info. check null %b", readerInfo == null);
        return readerInfo;
    }

    @Override
    public void resetReader(Object data) {
        Timber.i("reset reader");
        // Mapping runs first, even when the device is not ready, so the new data replaces earlier
        // lists; null data keeps the previous lists.
        mapParams((ReaderCoreData) data);
        // With a null callback nothing further happens, neither configuration nor error.
        if (deviceManager.isReady() && callBack != null) {
            Timber.i("device ready");
            // For example, data whose response DOL converts to null makes this false, and
            // `OTHER_ERROR` is reported with null data instead of sending any command.
            if (areParamsLoaded()) {
                queueConfigCommands();
                // Only the first command is sent here; each later one is sent from `onResponse`
                // after the previous one succeeds.
                sendNextCommand();
            } else {
                CoreErrorEvent event = new CoreErrorEvent();
                event.setData(null);
                event.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.OTHER_ERROR);
                callBack.onError(event);
            }
        } else if (callBack != null) {
            Timber.i("device not ready");
            CoreErrorEvent event = new CoreErrorEvent();
            event.setData("Please connect Clover Go reader");
            event.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.READER_ERROR);
            callBack.onError(event);
        }
    }

    /**
     * `RP45BT` and `RP750x` are marked paired as well as connected, `RP350x` only connected, and
     * any other type keeps its previous device type.
     */
    public void onConnected() {
        Timber.i("connected. device type %s", deviceManager.getType());
        readerInfo.setConnected(true);
        switch (deviceManager.getType()) {
            case RP45BT:
                readerInfo.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                readerInfo.setPaired(true);
                break;
            case RP750x:
                readerInfo.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP750X);
                readerInfo.setPaired(true);
                break;
            case RP350x:
                readerInfo.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP350X);
                break;
            default: break;
        }
        // Set before the first command of the connect chain goes out.
        deviceManager.getConfigurationManager().setCommandTimeout(120);
        // Starts the chain capabilities → battery → `callBack.onConnected`, so the app is only
        // told of the connection once the battery response arrives, whether it succeeds or fails.
        getSerialNo();
    }

    public void onDisconnected() {
        Timber.i("disconnected. device type %s", readerInfo.getDeviceType());
        readerInfo.setConnected(false);
        // -1 is the value used for an unknown battery level, as in the failed `BatteryInfo`
        // branch.
        readerInfo.setBattery(-1);
        readerInfo.setReachable(false);
        // Readers typed `RP450X` or `RP750X` are reported as still paired even after they
        // disconnect.
        if (readerInfo.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP450X ||
                readerInfo.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP750X) {
            readerInfo.setPaired(true);
        }
        if (callBack != null) {
            // The callback receives the live `readerInfo` before `clear()` runs, so a listener
            // that keeps the reference will see it cleared afterwards.
            callBack.onDisconnected(readerInfo);
        }
        readerInfo.clear();
    }

    public void onError(String error) {
        Timber.i("error %s", error);
        CoreErrorEvent coreErrorEvent = new CoreErrorEvent();
        if (callBack != null) {
            coreErrorEvent.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.READER_ERROR);
            // A substring match on the error text picks the message; any other text yields the
            // generic "Reader error".
            if (error.contains("OPEN_DEVICE_FAILED_3")) {
                coreErrorEvent.setData("Cannot detect card reader");
                callBack.onError(coreErrorEvent);
            } else {
                coreErrorEvent.setData("Reader error");
                callBack.onError(coreErrorEvent);
            }
        }
        // Cleared whether or not a callback was present to receive the error.
        readerInfo.clear();
    }

    public void onResponse(Map<Parameter, Object> responseMap) {
        Timber.i("response");
        // Both values are read from the response map; a map without a command would throw
        // `NullPointerException` at `command.name()` below.
        Command command = (Command) responseMap.get(Parameter.Command);
        ResponseCode responseCode = (ResponseCode) responseMap.get(Parameter.ResponseCode);

        // Any code other than `Success` goes to the error branch.
        if (responseCode == ResponseCode.Success) {
            Timber.i("success. command %s", command.name());
            switch (command) {
                case ReadCapabilities:
                    String serial = (String) responseMap.get(Parameter.InterfaceDeviceSerialNumber);
                    if (serial != null) {
                        // Whitespace is trimmed before storing; a missing serial leaves the
                        // previous value and the chain still continues to the battery.
                        serial = serial.trim();
                        readerInfo.setSerialNo(serial);
                    }
                    getBattery();
                    break;
                case BatteryInfo:
                    // Unboxing requires `BatteryLevel` to be present in a successful battery
                    // response.
                    int battery = (Integer) responseMap.get(Parameter.BatteryLevel);
                    readerInfo.setBattery(battery);
                    if (callBack != null) {
                        callBack.onConnected(readerInfo);
                    }
                    break;
                case SubmitPublicKey:
                    // the command stays queued until every public key has been submitted
                    if (publicKeys.isEmpty()) {
                        if (callBack != null) {
                            readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.PUBLIC_KEY_FLUSH_COMPLETE);
                            readerEvent.setData(null);
                            callBack.onProgress(readerEvent);
                        }
                        commandQueue.remove();
                    }
                    // With three keys, three sends each poll one key; the first two successes
                    // leave keys queued, so the same head is sent again, and the third success
                    // fires `PUBLIC_KEY_FLUSH_COMPLETE` and moves on.
                    sendNextCommand();
                    break;
                case SubmitAIDsList:
                    if (callBack != null) {
                        readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.AID_FLUSH_COMPLETE);
                        callBack.onProgress(readerEvent);
                    }
                    commandQueue.remove();
                    sendNextCommand();
                    break;
                case ConfigureAmountDOLData:
                    commandQueue.remove();
                    sendNextCommand();
                    break;
                case ConfigureUserInterfaceOptions:
                    commandQueue.remove();
                    sendNextCommand();
                    break;
                case ConfigureOnlineDOLData:
                    commandQueue.remove();
                    sendNextCommand();
                    break;
                case ConfigureResponseDOLData:
                    if (callBack != null) {
                        readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.CONTACT_DOL_FLUSH_COMPLETE);
                        readerEvent.setData(null);
                        callBack.onProgress(readerEvent);
                    }
                    commandQueue.remove();
                    sendNextCommand();
                    break;
                case ClearPublicKeys:
                    if (callBack != null) {
                        readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.CLEAR_AID_PK_COMPLETE);
                        callBack.onProgress(readerEvent);
                    }
                    commandQueue.remove();
                    sendNextCommand();
                    break;
                case ClearAIDsList:
                    commandQueue.remove();
                    sendNextCommand();
                    break;
                default:
                    break;
            }
        } else {
            // Failures do not remove the head or send the next command, so the configuration chain
            // stops at the failed command.
            Timber.i("error. command %s", command.name());
            switch (command) {
                case ClearAIDsList:
                case ClearPublicKeys:
                case SubmitAIDsList:
                case SubmitPublicKey:
                case ConfigureUserInterfaceOptions:
                case ConfigureAmountDOLData:
                case ConfigureOnlineDOLData:
                case ConfigureResponseDOLData:
                    if (callBack != null) {
                        CoreErrorEvent coreErrorEvent = new CoreErrorEvent();
                        coreErrorEvent.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.UPDATE_FAILED);
                        // `UPDATE_FAILED` carries no data, so which command failed is not passed
                        // to the app.
                        callBack.onError(coreErrorEvent);
                    }
                    break;
                case BatteryInfo:
                    // A failed battery read still completes the connection, reporting battery -1.
                    readerInfo.setBattery(-1);
                    if (callBack != null) {
                        callBack.onConnected(readerInfo);
                    }
                    break;
                default: break;
            }
        }
    }

    /**
     * Progress messages are only logged and are not forwarded to the callback.
     */
    public void onProgress(ProgressMessage progressMessage, String message) {
        Timber.i("progress %s", progressMessage.name());
    }

    Queue<Command> queueConfigCommands() {
        Timber.i("configure load params");
        // Clearing first drops anything left from an interrupted earlier run, so every reset
        // starts from the first command.
        commandQueue.clear();
        // Clearing comes before submitting, so the reader's old AIDs and keys are removed before
        // the new ones are written.
        commandQueue.add(Command.ClearAIDsList);
        commandQueue.add(Command.ClearPublicKeys);
        commandQueue.add(Command.SubmitAIDsList);
        commandQueue.add(Command.SubmitPublicKey);
        commandQueue.add(Command.ConfigureUserInterfaceOptions);
        commandQueue.add(Command.ConfigureAmountDOLData);
        commandQueue.add(Command.ConfigureOnlineDOLData);
        commandQueue.add(Command.ConfigureResponseDOLData);
        return commandQueue;
    }

    boolean areParamsLoaded() {
        // Only non-null is checked; empty lists pass and are sent as they are.
        boolean result = publicKeys != null
                && aidSet != null
                && amountDOL != null
                && responseDOL != null
                && onlineDOL != null;
        Timber.i("validate params %b", result);
        return result;
    }

    void sendNextCommand() {
        Timber.i("flush params");
        // Peek, not poll: the command stays queued until `onResponse` removes it on success.
        Command command = commandQueue.peek();
        if (command != null) {
            Timber.i("command %s", command.name());
            switch (command) {
                case ClearAIDsList:
                    deviceManager.getConfigurationManager().clearAIDSList(this);
                    break;
                case ClearPublicKeys:
                    deviceManager.getConfigurationManager().clearPublicKeys(this);
                    break;
                case SubmitAIDsList:
                    deviceManager.getConfigurationManager().submitAIDList(aidSet, this);
                    break;
                case SubmitPublicKey:
                    // Each send takes exactly one key off `publicKeys`, which is what lets
                    // `onResponse` know when every key has gone.
                    deviceManager.getConfigurationManager().submitPublicKey(publicKeys.poll(), this);
                    break;
                case ConfigureUserInterfaceOptions:
                    // Fixed interface options are sent, independent of the mapped data.
                    deviceManager.getConfigurationManager().setUserInterfaceOptions(
                            60,
                            LanguageCode.ENGLISH,
                            (byte) 1,
                            (byte) 1,
                            this);
                    break;
                case ConfigureAmountDOLData:
                    deviceManager.getConfigurationManager().setAmountDOL(amountDOL, this);
                    break;
                case ConfigureOnlineDOLData:
                    deviceManager.getConfigurationManager().setOnlineDOL(onlineDOL, this);
                    break;
                case ConfigureResponseDOLData:
                    deviceManager.getConfigurationManager().setResponseDOL(responseDOL, this);
                    break;
                default: break;
            }
        } else {
            Timber.i("null command");
            if (callBack != null) {
                readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.INITIALIZATION_COMPLETE);
                readerEvent.setData(null);
                callBack.onProgress(readerEvent);
            }
        }
    }

    void mapParams(ReaderCoreData coreData) {
        Timber.i("map params");
        // Each list is converted independently; if a converter returns null, `areParamsLoaded`
        // will reject the data.
        if (coreData != null) {
            Timber.i("null core data");
            amountDOL = ReaderDataConverter.toParameters(coreData.getAmountDOL());
            responseDOL = ReaderDataConverter.toParameters(coreData.getResponseDOL());
            onlineDOL = ReaderDataConverter.toParameters(coreData.getOnlineDOL());
            aidSet = ReaderDataConverter.toApplicationIdentifiers(coreData.getAidObjects());
            publicKeys = ReaderDataConverter.toPublicKeys(coreData.getPublicKeys());
        }
    }
}
