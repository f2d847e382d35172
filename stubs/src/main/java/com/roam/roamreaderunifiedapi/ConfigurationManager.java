// Stand-in for the card reader device SDK: a reader's configuration (accepted applications, CA public keys, DOL lists, options, raw commands), changed by the commands that change it.
package com.roam.roamreaderunifiedapi;

import com.roam.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.ErrorCode;
import com.roam.roamreaderunifiedapi.constants.LanguageCode;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.roam.roamreaderunifiedapi.data.Device;
import com.roam.roamreaderunifiedapi.data.PublicKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each command with a handler is answered later: Success once the configuration changed, Error
 * CardReaderNotConnected while the reader is closed, Error InvalidParameter for missing data.
 */
public class ConfigurationManager {
    private final DeviceManager device;
    private final List<ApplicationIdentifier> applications = new ArrayList<>();
    private final List<ApplicationIdentifier> contactlessApplications = new ArrayList<>();
    private final List<PublicKey> publicKeys = new ArrayList<>();
    private final List<String> rawCommands = new ArrayList<>();
    private List<Parameter> amountDOL;
    private List<Parameter> onlineDOL;
    private List<Parameter> responseDOL;
    private List<Parameter> contactlessOnlineDOL;
    private List<Parameter> contactlessResponseDOL;
    private boolean contactlessConfigured;
    private int commandTimeout = 60;

    ConfigurationManager(DeviceManager device) {
        this.device = device;
    }

    public void getDeviceCapabilities(DeviceResponseHandler handler) {
        if (!device.isReady()) {
            device.reply(handler, DeviceManager.error(Command.ReadCapabilities, ErrorCode.CardReaderNotConnected));
            return;
        }
        Map<Parameter, Object> reply = DeviceManager.success(Command.ReadCapabilities);
        reply.put(Parameter.InterfaceDeviceSerialNumber, device.getSerialNumber());
        reply.put(Parameter.FirmwareVersion, device.getFirmwareVersion());
        device.reply(handler, reply);
    }

    /** Seconds a card read waits for a card before it answers TimeoutExpired. */
    public void setCommandTimeout(int seconds) {
        commandTimeout = seconds;
    }

    public void clearAIDSList(DeviceResponseHandler handler) {
        if (answer(handler, Command.ClearAIDsList, "")) {
            applications.clear();
            contactlessApplications.clear();
        }
    }

    public void clearPublicKeys(DeviceResponseHandler handler) {
        if (answer(handler, Command.ClearPublicKeys, "")) {
            publicKeys.clear();
        }
    }

    public void submitAIDList(Set<ApplicationIdentifier> aids, DeviceResponseHandler handler) {
        if (answer(handler, Command.SubmitAIDsList, aids)) {
            applications.addAll(aids);
        }
    }

    public void submitPublicKey(PublicKey key, DeviceResponseHandler handler) {
        if (answer(handler, Command.SubmitPublicKey, key)) {
            publicKeys.add(key);
        }
    }

    public void setUserInterfaceOptions(int timeout, LanguageCode languageCode, byte beepOnTap, byte beepOnRemove,
                                        DeviceResponseHandler handler) {
        // In this stub the timeout and both beep bytes are ignored: only a closed reader or a null
        // language code changes the answer. The SDK's method sets these interface options on the
        // reader.
        answer(handler, Command.ConfigureUserInterfaceOptions, languageCode);
    }

    public void setAmountDOL(List<Parameter> dol, DeviceResponseHandler handler) {
        if (answer(handler, Command.ConfigureAmountDOLData, dol)) {
            amountDOL = new ArrayList<>(dol);
        }
    }

    public void setOnlineDOL(List<Parameter> dol, DeviceResponseHandler handler) {
        if (answer(handler, Command.ConfigureOnlineDOLData, dol)) {
            onlineDOL = new ArrayList<>(dol);
        }
    }

    public void setResponseDOL(List<Parameter> dol, DeviceResponseHandler handler) {
        if (answer(handler, Command.ConfigureResponseDOLData, dol)) {
            responseDOL = new ArrayList<>(dol);
        }
    }

    /** Chooses the Bluetooth reader the next initialize opens. */
    public void activateDevice(Device chosen) {
        device.activate(chosen);
    }

    /** Sends a command, given in hex, straight to the reader; anything but hex is refused. */
    public void sendRawcommand(String command, DeviceResponseHandler handler) {
        boolean hex = command != null && command.matches("([0-9A-Fa-f]{2})+");
        // This stub only checks that the command is whole hex bytes, keeps it and answers Success
        // with no data from any reader. The SDK sends the raw command on to the reader.
        if (answer(handler, Command.RawCommand, hex ? command : null)) {
            rawCommands.add(command);
        }
    }

    public void submitContactlessAIDList(Set<ApplicationIdentifier> aids, DeviceResponseHandler handler) {
        if (answer(handler, Command.SubmitContactlessAIDsList, contactless() ? aids : null)) {
            contactlessApplications.addAll(aids);
        }
    }

    public void setContactlessOnlineDOL(List<Parameter> dol, DeviceResponseHandler handler) {
        if (answer(handler, Command.ConfigureContactlessOnlineDOLData, contactless() ? dol : null)) {
            contactlessOnlineDOL = new ArrayList<>(dol);
        }
    }

    public void setContactlessResponseDOL(List<Parameter> dol, DeviceResponseHandler handler) {
        if (answer(handler, Command.ConfigureContactlessResponseDOLData, contactless() ? dol : null)) {
            contactlessResponseDOL = new ArrayList<>(dol);
        }
    }

    /** The eleven switches turn the contactless options on or off; contactless works once any is on. */
    public void configureContactlessTransactionOptions(boolean o1, boolean o2, boolean o3, boolean o4, boolean o5,
                                                       boolean o6, boolean o7, boolean o8, boolean o9, boolean o10,
                                                       boolean o11, int limit, DeviceResponseHandler handler) {
        // In this stub the limit argument is ignored. The eleven switches only decide whether
        // later taps are read, whereas the SDK passes these transaction options to the reader.
        if (answer(handler, Command.ConfigureContactlessTransaction, contactless() ? "" : null)) {
            contactlessConfigured = o1 || o2 || o3 || o4 || o5 || o6 || o7 || o8 || o9 || o10 || o11;
        }
    }

    /** RP750x: turns the contactless field on for the next read. */
    public void enableContactless(DeviceResponseHandler handler) {
        answer(handler, Command.EnableContactless, device.getType() == DeviceType.RP750x ? "" : null);
    }

    /** The DOLs whose values the next card read reports; kept, no reply. */
    public void setExpectedAmountDOL(List<Parameter> dol) {
        amountDOL = dol;
    }

    public void setExpectedOnlineDOL(List<Parameter> dol) {
        onlineDOL = dol;
    }

    public void setExpectedResponseDOL(List<Parameter> dol) {
        responseDOL = dol;
    }

    public void setExpectedContactlessOnlineDOL(List<Parameter> dol) {
        contactlessOnlineDOL = dol;
    }

    public void setExpectedContactlessResponseDOL(List<Parameter> dol) {
        contactlessResponseDOL = dol;
    }

    boolean isContactlessConfigured() {
        return contactlessConfigured;
    }

    int getCommandTimeout() {
        return commandTimeout;
    }

    List<ApplicationIdentifier> getApplications(boolean contactless) {
        return contactless ? contactlessApplications : applications;
    }

    boolean hasPublicKey(String rid) {
        for (PublicKey key : publicKeys) {
            if (key.getRid() != null && key.getRid().equalsIgnoreCase(rid)) {
                return true;
            }
        }
        return false;
    }

    private boolean contactless() {
        return device.getType() != DeviceType.RP350x;
    }

    /** Replies to the command; true when the reader is open and data was given. */
    private boolean answer(DeviceResponseHandler handler, Command command, Object data) {
        if (!device.isReady()) {
            device.reply(handler, DeviceManager.error(command, ErrorCode.CardReaderNotConnected));
            return false;
        }
        if (data == null) {
            device.reply(handler, DeviceManager.error(command, ErrorCode.InvalidParameter));
            return false;
        }
        device.reply(handler, DeviceManager.success(command));
        return true;
    }
}
