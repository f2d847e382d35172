/*
 * Configures Roam Bluetooth card readers (RP45BT and RP750x) and runs their setup as a chain of
 * device commands. mapParams loads contactless AIDs, online and response DOL lists and raw
 * commands. queueConfigCommands then appends one command per item to the inherited commandQueue,
 * and sendNextCommand issues whatever sits at its head. A successful response to a configuration
 * command removes it and calls sendNextCommand again, so commands run one at a time. Firmware
 * updates run as enable-update-mode and then update, sharing the stored firmware path, while
 * scanning and paired-reader lookups go to the BluetoothUtil singleton.
 */
package com.obrelia.clovergo.reader.reader;

import androidx.annotation.NonNull;

import com.obrelia.clovergo.reader.interfaces.IBluetoothConfigManager;
import com.obrelia.clovergo.reader.model.CoreCalibrationResult;
import com.obrelia.clovergo.reader.model.CoreErrorEvent;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.obrelia.clovergo.reader.utils.BluetoothUtil;
import com.obrelia.clovergo.reader.utils.ReaderDataConverter;
import com.roam.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.CommunicationType;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.ErrorCode;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.roam.roamreaderunifiedapi.data.Device;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import timber.log.Timber;

class BluetoothReaderConfig extends RoamReaderConnector implements IBluetoothConfigManager {

  /**
   * Pending raw commands. sendRawCommands and mapParams both replace it wholesale, and each
   * RawCommand step polls one entry, so it shrinks by one per command handled.
   */
  private Queue<ReaderCoreData.RawCommand> rawCommandQueue = new ArrayDeque<>();

  private Set<ApplicationIdentifier> contactlessAidSet;

  private List<Parameter> contactlessOnlineDol;

  private List<Parameter> contactlessResponseDol;

  /**
   * Set by updateFirmware and read once the reader confirms update mode; cleared when the update
   * reports success or error.
   */
  private String firmwarePath;

  public BluetoothReaderConfig(DeviceType deviceType) {
    super(deviceType);
  }

  /**
   * Only RP450X and RP750X are handled; any other type, or a null argument, leaves device null and
   * returns without touching readerInfo or the device manager. The device manager is switched to
   * the matching Roam type before the device is built.
   */
  @Override public void connect(CoreReaderInfo coreReaderInfo) {
    Timber.i("connecting");
    if (coreReaderInfo != null) {
      Timber.i("device type %s. name %s. ID %s", coreReaderInfo.getDeviceType(),
          coreReaderInfo.getBluetoothName(), coreReaderInfo.getBluetoothIdentifier());
      Device device = null;

      if (coreReaderInfo.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP450X) {
        deviceManager = RoamReaderUnifiedAPI.getDeviceManager(DeviceType.RP45BT);
        device = new Device(DeviceType.RP45BT, CommunicationType.Bluetooth, coreReaderInfo.getBluetoothName(),
            coreReaderInfo.getBluetoothIdentifier());
      } else if (coreReaderInfo.getDeviceType() == CoreReaderConstants.DEVICE_TYPE.RP750X) {
        deviceManager = RoamReaderUnifiedAPI.getDeviceManager(DeviceType.RP750x);
        device = new Device(DeviceType.RP750x, CommunicationType.Bluetooth, coreReaderInfo.getBluetoothName(),
            coreReaderInfo.getBluetoothIdentifier());
      }

      if (device != null) {
        // The device type recorded here is what sendRawCommands and sendNextCommand compare each
        // raw command's device type against.
        readerInfo.setBluetoothIdentifier(coreReaderInfo.getBluetoothIdentifier());
        readerInfo.setBluetoothName(coreReaderInfo.getBluetoothName());
        readerInfo.setDeviceType(coreReaderInfo.getDeviceType());
        // Activation selects the device first, then initialize is given this object as the
        // callback target for onProgress and onResponse.
        deviceManager.getConfigurationManager().activateDevice(device);
        deviceManager.initialize(getContext(), this);
      }
    }
  }

  /**
   * The communication parameters are ignored, so this behaves exactly like the single-argument
   * connect.
   */
  @Override public void connect(CoreReaderInfo coreReaderInfo,
      CoreCalibrationResult.ICommParam commParam) {
    connect(coreReaderInfo);
  }

  /**
   * Does nothing when the reader is not connected. The path must be stored before requesting
   * update mode, because the EnableFirmwareUpdateMode success response reads it in
   * beginFirmwareUpdate.
   */
  @Override @NonNull public void updateFirmware(String firmwarePath) {
    Timber.i("updating firmware");

    if (readerInfo.isConnected()) {
      Timber.i("Firmware file path %s",firmwarePath);
      this.firmwarePath = firmwarePath;
      deviceManager.enableFirmwareUpdateMode(this);
    }
  }

  /**
   * Replaces any pending raw commands and sends the first one at once; an empty list returns
   * before anything is queued. Commands for another device type are skipped: with [other, match],
   * the first is dropped, RawCommand stays queued, and sendNextCommand polls and sends the match.
   */
  @Override public void sendRawCommands(List<ReaderCoreData.RawCommand> commands) {
    Timber.i("send raw commands.");
    rawCommandQueue = ReaderDataConverter.toRawCommands(commands);
    ReaderCoreData.RawCommand command = rawCommandQueue.poll();
    if (command == null) {
      return;
    }
    Timber.i("Raw command device type %s. Command %s",command.getDeviceType(), command.getCommand());

    // RawCommand routes the responses to the raw command branch of onResponse; it is removed only
    // once rawCommandQueue is empty.
    commandQueue.add(Command.RawCommand);

    if (command.getDeviceType() == readerInfo.getDeviceType()) {
      deviceManager.getConfigurationManager().sendRawcommand(command.getCommand(), this);
    } else {
      // With nothing left to send, the RawCommand marker is dropped before advancing so the queue
      // moves past it.
      if (rawCommandQueue.isEmpty()) {
        commandQueue.remove(Command.RawCommand);
        sendNextCommand();
      } else {
        sendNextCommand();
      }
    }
  }

  /**
   * Only UpdatingFirmware is forwarded to the callback, with the reader's text as event data;
   * other progress messages go only to the superclass.
   */
  @Override public void onProgress(ProgressMessage progressMessage, String message) {
    Timber.i("progress %s",progressMessage.name());
    super.onProgress(progressMessage, message);

    if (progressMessage != null) {
      switch (progressMessage) {
        case UpdatingFirmware:
          if (callBack != null) {
            readerEvent.setData(message);
            readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.UPDATING_FIRMWARE);
            callBack.onProgress(readerEvent);
          }
          break;
      }
    }
  }

  /**
   * Dispatches on the command and response code in the map after the superclass has seen it.
   * Response codes other than Success and Error are not handled here.
   */
  @Override public void onResponse(Map<Parameter, Object> map) {
    Timber.i("response");
    super.onResponse(map);
    CoreErrorEvent errorEvent;
    Command command = (Command) map.get(Parameter.Command);
    ResponseCode code = (ResponseCode) map.get(Parameter.ResponseCode);

    if (code == ResponseCode.Success) {
      Timber.i("success. Command %s",command.name());
      switch (command) {
        // There is no break: after reporting the DOL flush, control falls into the next group,
        // which removes the finished command and sends the next.
        case ConfigureContactlessResponseDOLData:
          if (callBack != null) {
            readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.CONTACTLESS_DOL_FLUSH_COMPLETE);
            readerEvent.setData(null);
            callBack.onProgress(readerEvent);
          }
        case SubmitContactlessAIDsList:
        case ConfigureContactlessTransaction:
        case ConfigureContactlessOnlineDOLData:
          commandQueue.remove();
          sendNextCommand();
          break;
        // Traced with raw commands A, B and C: A is sent, and its response finds B and C left, so
        // RawCommand stays at the head and B is polled. After C's response the queue is empty,
        // RawCommand is removed and the next configuration command runs.
        case RawCommand:
          if (rawCommandQueue.isEmpty()) {
            commandQueue.remove();
          }
          sendNextCommand();
          break;
        // Update mode is only the first step; the actual transfer starts from here once the reader
        // confirms it.
        case EnableFirmwareUpdateMode:
          beginFirmwareUpdate();
          break;
        case UpdateFirmware:
          // Clearing the path means a later EnableFirmwareUpdateMode response without a new
          // updateFirmware call fails the .uns check.
          firmwarePath = null;
          if (callBack != null) {
            readerEvent.setData("Firmware update complete");
            readerEvent.setReaderEventType(CoreReaderConstants.READER_EVENT_TYPE.UPDATE_FIRMWARE_COMPLETE);
            callBack.onProgress(readerEvent);
          }
      }
    } else if (code == ResponseCode.Error) {
      ErrorCode errorCode = (ErrorCode) map.get(Parameter.ErrorCode);
      Timber.i("error. Command %s. Code %s",command.name(),errorCode.name());

      // ReadCapabilities and BatteryInfo cancelled by a cancel-wait command are retried through
      // getSerialNo and getBattery; other errors on them are dropped.
      switch (command) {
        case ReadCapabilities:
          if (errorCode == ErrorCode.CommandCancelledUponReceiptOfACancelWaitCommand) {
            getSerialNo();
          }
          break;
        case BatteryInfo:
          if (errorCode == ErrorCode.CommandCancelledUponReceiptOfACancelWaitCommand) {
            getBattery();
          }
          break;
        case ConfigureContactlessResponseDOLData:
        case SubmitContactlessAIDsList:
        case ConfigureContactlessOnlineDOLData:
        case ConfigureContactlessTransaction:
          // Contactless configuration failures report UPDATE_FAILED, and this branch neither
          // removes the command nor calls sendNextCommand, so the remaining queued configuration
          // is not sent from here.
          if (callBack != null) {
            errorEvent = new CoreErrorEvent();
            errorEvent.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.UPDATE_FAILED);
            callBack.onError(errorEvent);
          }
          break;
        // Raw command errors advance the chain exactly like successes, so one failed raw command
        // does not stop the rest.
        case RawCommand:
          if (rawCommandQueue.isEmpty()) {
            commandQueue.remove();
          }
          sendNextCommand();
          break;
        case UpdateFirmware:
          firmwarePath = null;
          if (callBack != null) {
            errorEvent = new CoreErrorEvent();
            errorEvent.setData("Firmware update error");
            errorEvent.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.FIRMWARE_UPDATE_ERROR);
            callBack.onError(errorEvent);
          }
      }
    }
  }

  /**
   * Issues the command at the head of commandQueue without removing it; the matching onResponse
   * removes it. An empty queue does nothing beyond the superclass call.
   */
  @Override void sendNextCommand() {
    Timber.i("flush params");
    super.sendNextCommand();

    Command command = commandQueue.peek();
    if (command != null) {
      Timber.i("Command %s",command.name());

      switch (command) {
        case SubmitContactlessAIDsList:
          deviceManager.getConfigurationManager().submitContactlessAIDList(contactlessAidSet, this);
          break;
        case ConfigureContactlessOnlineDOLData:
          deviceManager.getConfigurationManager()
              .setContactlessOnlineDOL(contactlessOnlineDol, this);
          break;
        case ConfigureContactlessResponseDOLData:
          deviceManager.getConfigurationManager()
              .setContactlessResponseDOL(contactlessResponseDol, this);
          break;
        // turns on all contactless transaction options
        case ConfigureContactlessTransaction:
          deviceManager.getConfigurationManager()
              .configureContactlessTransactionOptions(true, true, true, true, true, true, true,
                  true, true, true, true, 1000, this);
          break;
        case RawCommand:
          // Each RawCommand step consumes one raw command, while the RawCommand marker stays at
          // the head until the raw queue is empty.
          ReaderCoreData.RawCommand rawCommand = rawCommandQueue.poll();
          Timber.i("Raw command device type %s. Command %s",rawCommand.getDeviceType(), rawCommand.getCommand());

          if (rawCommand.getDeviceType() == readerInfo.getDeviceType()) {
            deviceManager.getConfigurationManager().sendRawcommand(rawCommand.getCommand(), this);
          } else {
            // Mismatched device types are skipped by recursing, once for each skipped command in a
            // run.
            if (rawCommandQueue.isEmpty()) {
              commandQueue.remove();
              sendNextCommand();
            } else {
              sendNextCommand();
            }
          }
          break;
      }
    }
  }

  /**
   * Appends after whatever the superclass queued, in the fixed order AIDs, online DOL, response
   * DOL, transaction options. RawCommand is added only when mapParams left raw commands pending.
   */
  @Override Queue<Command> queueConfigCommands() {
    Timber.i("configure load param list");
    super.queueConfigCommands();
    commandQueue.add(Command.SubmitContactlessAIDsList);
    commandQueue.add(Command.ConfigureContactlessOnlineDOLData);
    commandQueue.add(Command.ConfigureContactlessResponseDOLData);
    commandQueue.add(Command.ConfigureContactlessTransaction);
    if (!rawCommandQueue.isEmpty()) {
      commandQueue.add(Command.RawCommand);
    }
    return commandQueue;
  }

  /**
   * Parameters count as loaded only when the superclass agrees and every value set by mapParams is
   * non-null.
   */
  @Override boolean areParamsLoaded() {
    boolean value =
        super.areParamsLoaded() && contactlessAidSet != null && contactlessOnlineDol != null
            && contactlessResponseDol != null && rawCommandQueue != null;
    Timber.i("Valid params %b",value);

    return value;
  }

  @Override void mapParams(ReaderCoreData readerCoreData) {
    Timber.i("map params");
    super.mapParams(readerCoreData);
    // A null argument keeps all previously mapped values. Otherwise every field is replaced,
    // including raw commands that are still pending.
    if (readerCoreData == null) return;
    rawCommandQueue = ReaderDataConverter.toRawCommands(readerCoreData.getRawCommands());
    contactlessAidSet = ReaderDataConverter.toContactlessApplicationIdentifiers(
        (List) readerCoreData.getContactlessAidObjects());
    contactlessOnlineDol = ReaderDataConverter.toParameters(readerCoreData.getContactLessOnlineDOL());
    contactlessResponseDol =
        ReaderDataConverter.toParameters(readerCoreData.getContactLessResponseDOL());
  }

  private void beginFirmwareUpdate() {
    Timber.i("begin firmware update");
    // Only paths ending in .uns reach the device manager. A null or other path reports
    // FIRMWARE_UPDATE_ERROR, nothing is reported when there is no callback, and the path is not
    // cleared on this rejection.
    if (firmwarePath != null && firmwarePath.endsWith(".uns")) {
      Timber.i("valid firmware path");
      deviceManager.updateFirmware(firmwarePath, this);
    } else {
      if (callBack != null) {
        Timber.i("invalid firmware path");
        CoreErrorEvent errorEvent = new CoreErrorEvent();
        errorEvent.setData("Not a valid firmware file");
        errorEvent.setErrorEventType(CoreReaderConstants.ERROR_EVENT_TYPE.FIRMWARE_UPDATE_ERROR);
        callBack.onError(errorEvent);
      }
    }
  }

  /**
   * Scanning, stopping a scan and the paired-reader lookup bypass the device manager and call the
   * BluetoothUtil singleton directly.
   */
  @Override public void startScan(String bluetoothType, IBluetoothConfigManager.IBluetoothCallBack callBack) {
    Timber.i("start scan");
    BluetoothUtil.getInstance().scanForReaders(bluetoothType, callBack);
  }

  @Override public void stopScan(IBluetoothConfigManager.IBluetoothCallBack callBack) {
    Timber.i("stop scan");
    BluetoothUtil.getInstance().stopScan(callBack);
  }

  @Override public List<CoreReaderInfo> getPairedReaders() {
    Timber.i("get paired readers");
    return BluetoothUtil.getInstance().getPairedReaders();
  }
}
