// Stand-in for the card reader device SDK: one card reader (RP350x on the audio jack, RP45BT or RP750x over Bluetooth); it answers each command later on the main Looper and reads the card its caller presents.
package com.roam.roamreaderunifiedapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.roam.roamreaderunifiedapi.callback.CalibrationListener;
import com.roam.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.roam.roamreaderunifiedapi.callback.DeviceStatusHandler;
import com.roam.roamreaderunifiedapi.constants.CalibrationResult;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.ErrorCode;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.roam.roamreaderunifiedapi.data.CalibrationParameters;
import com.roam.roamreaderunifiedapi.data.Device;
import com.landicorp.emv.comm.api.CommParameter;
import com.landicorp.robert.comm.setting.AudioCommParam;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The reader's own state: its serial number, battery level, firmware version, whether it is open,
 * the link settings it was opened with and the card in (or at) it. Configuration lists live in
 * {@link ConfigurationManager}, the card transaction in {@link TransactionManager}.
 * <p>
 * A caller presents a card with {@link #swipeCard}, {@link #insertCard} or {@link #tapCard} and
 * takes a chip card out with {@link #removeCard}.
 */
public class DeviceManager {
    private static final Object CALIBRATION = new Object();
    private final DeviceType type;
    private final ConfigurationManager configurationManager;
    private final TransactionManager transactionManager;
    private final int batteryLevel = 100;
    private String serialNumber;
    private String firmwareVersion = "1.0.0";
    private Device activeDevice;
    private DeviceStatusHandler statusHandler;
    private CalibrationParameters linkSettings;
    private boolean ready;
    private boolean firmwareUpdateMode;
    private Handler handler;
    private Card card;

    DeviceManager(DeviceType type) {
        this.type = type;
        this.serialNumber = type == DeviceType.RP350x ? "RP350X0000001" : null;
        this.configurationManager = new ConfigurationManager(this);
        this.transactionManager = new TransactionManager(this);
    }

    /** Opens the reader; it answers onConnected, or onError when no reader can be opened. */
    public void initialize(Context context, DeviceStatusHandler statusHandler) {
        this.statusHandler = statusHandler;
        if (type != DeviceType.RP350x && (activeDevice == null || activeDevice.getType() != type)) {
            post(() -> statusHandler.onError("OPEN_DEVICE_FAILED_3: no " + type + " reader chosen"));
            return;
        }
        if (activeDevice != null) {
            // a Bluetooth reader's serial number is printed from its address
            serialNumber = type.name().toUpperCase() + activeDevice.getAddress().replace(":", "");
        }
        post(() -> {
            ready = true;
            statusHandler.onConnected();
        });
    }

    /** Opens the audio-jack reader with calibrated link settings. */
    public void initialize(Context context, DeviceStatusHandler statusHandler, CalibrationParameters parameters) {
        linkSettings = parameters;
        initialize(context, statusHandler);
    }

    /** Closes the reader: a pending command is dropped and onDisconnected follows. */
    public void release() {
        if (ready) {
            ready = false;
            firmwareUpdateMode = false;
            transactionManager.end();
            DeviceStatusHandler status = statusHandler;
            post(status::onDisconnected);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public DeviceType getType() {
        return type;
    }

    public void getBatteryStatus(DeviceResponseHandler handler) {
        if (ready) {
            Map<Parameter, Object> reply = success(Command.BatteryInfo);
            reply.put(Parameter.BatteryLevel, batteryLevel);
            reply(handler, reply);
        } else {
            reply(handler, error(Command.BatteryInfo, ErrorCode.CardReaderNotConnected));
        }
    }

    public ConfigurationManager getConfigurationManager() {
        return configurationManager;
    }

    public TransactionManager getTransactionManager() {
        return transactionManager;
    }

    public void enableFirmwareUpdateMode(DeviceResponseHandler handler) {
        if (ready && type != DeviceType.RP350x) {
            firmwareUpdateMode = true;
            reply(handler, success(Command.EnableFirmwareUpdateMode));
        } else {
            reply(handler, error(Command.EnableFirmwareUpdateMode, ErrorCode.CardReaderNotConnected));
        }
    }

    /**
     * Loads the firmware file, reporting progress; its first line is the new firmware version. The
     * reader leaves firmware mode either way.
     */
    public void updateFirmware(String path, DeviceResponseHandler handler) {
        if (!firmwareUpdateMode) {
            reply(handler, error(Command.UpdateFirmware, ErrorCode.InvalidParameter));
            return;
        }
        firmwareUpdateMode = false;
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(path));
        } catch (IOException | RuntimeException e) {
            reply(handler, error(Command.UpdateFirmware, ErrorCode.FirmwareFileNotFound));
            return;
        }
        if (lines.isEmpty() || lines.get(0).trim().isEmpty()) {
            reply(handler, error(Command.UpdateFirmware, ErrorCode.InvalidParameter));
            return;
        }
        for (int percent = 0; percent <= 100; percent += 50) {
            progress(handler, ProgressMessage.UpdatingFirmware, percent + "%");
        }
        String version = lines.get(0).trim();
        post(() -> firmwareVersion = version);
        reply(handler, success(Command.UpdateFirmware));
    }

    /**
     * Tunes the audio-jack link in four steps, then reports the settings it found: the link
     * settings the reader was opened with, or its own defaults.
     */
    public void startCalibration(Context context, CalibrationListener listener) {
        if (type != DeviceType.RP350x) {
            post(() -> listener.onComplete(CalibrationResult.Failed, null));
            return;
        }
        postCalibration(() -> listener.onInformation("Calibrating audio link"));
        for (int step = 1; step <= 4; step++) {
            double fraction = step / 4.0;
            postCalibration(() -> listener.onProgress(fraction));
        }
        CommParameter found = linkSettings != null ? linkSettings.getParams()
                : new CommParameter(new AudioCommParam(1, (short) 3675, 0.8f, (short) 3675, (short) 1000, 1,
                (short) 256, null), CommParameter.CommParamType.TYPE_AUDIOJACK);
        postCalibration(() -> listener.onComplete(CalibrationResult.Succeeded, new CalibrationParameters(found)));
    }

    /** Drops every calibration step not yet run. */
    public void stopCalibration(Context context) {
        handler().removeCallbacksAndMessages(CALIBRATION);
    }

    /** A magnetic-stripe card is swiped: expiry as YYMM, name as on the card ("DOE/JOHN"). */
    public void swipeCard(String pan, String expiry, String name) {
        present(new Card(Card.SWIPED, pan, expiry, name, null));
    }

    /** A chip card is inserted; it offers the given applications (AID, priority indicator, label). */
    public void insertCard(String pan, String expiry, String name, ApplicationIdentifier... applications) {
        present(new Card(Card.INSERTED, pan, expiry, name, Arrays.asList(applications)));
    }

    /** A contactless card is tapped on a Bluetooth reader; it offers the given applications. */
    public void tapCard(String pan, String expiry, String name, ApplicationIdentifier... applications) {
        if (type == DeviceType.RP350x) {
            throw new IllegalStateException("RP350x has no contactless reader");
        }
        present(new Card(Card.TAPPED, pan, expiry, name, Arrays.asList(applications)));
    }

    /** The inserted chip card is taken out. */
    public void removeCard() {
        card = null;
        transactionManager.cardRemoved();
    }

    void activate(Device chosen) {
        activeDevice = chosen;
    }

    Card getCard() {
        return card;
    }

    /** A swiped or tapped card is read once and is gone. */
    void takeCard() {
        if (card != null && card.kind != Card.INSERTED) {
            card = null;
        }
    }

    String getSerialNumber() {
        return serialNumber;
    }

    String getFirmwareVersion() {
        return firmwareVersion;
    }

    private void present(Card presented) {
        card = presented;
        transactionManager.cardPresented();
    }

    static Map<Parameter, Object> success(Command command) {
        Map<Parameter, Object> reply = new EnumMap<>(Parameter.class);
        reply.put(Parameter.Command, command);
        reply.put(Parameter.ResponseCode, ResponseCode.Success);
        return reply;
    }

    static Map<Parameter, Object> error(Command command, ErrorCode errorCode) {
        Map<Parameter, Object> reply = new EnumMap<>(Parameter.class);
        reply.put(Parameter.Command, command);
        reply.put(Parameter.ResponseCode, ResponseCode.Error);
        reply.put(Parameter.ErrorCode, errorCode);
        return reply;
    }

    /** Replies come later, on the main Looper, in the order they were made. */
    void reply(DeviceResponseHandler handler, Map<Parameter, Object> reply) {
        post(() -> handler.onResponse(reply));
    }

    void progress(DeviceResponseHandler handler, ProgressMessage message, String code) {
        post(() -> handler.onProgress(message, code));
    }

    void post(Runnable task) {
        handler().post(task);
    }

    void postDelayed(Runnable task, long millis) {
        handler().postDelayed(task, millis);
    }

    void cancel(Runnable task) {
        handler().removeCallbacks(task);
    }

    private void postCalibration(Runnable task) {
        handler().postAtTime(task, CALIBRATION, SystemClock.uptimeMillis());
    }

    private Handler handler() {
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /** The card in or at the reader, as its caller presented it. */
    static final class Card {
        static final int SWIPED = 0;
        static final int INSERTED = 1;
        static final int TAPPED = 2;

        final int kind;
        final String pan;
        final String expiry;
        final String name;
        final List<ApplicationIdentifier> applications;
        int transactionCounter;

        Card(int kind, String pan, String expiry, String name, List<ApplicationIdentifier> applications) {
            this.kind = kind;
            this.pan = pan;
            this.expiry = expiry;
            this.name = name;
            this.applications = applications;
        }
    }
}
