/*
 * Runs the card reader jobs one by one on CardReader and checks what reaches the shared recorder,
 * mostly as the ordered list of event strings plus the data map of the last read. Each job is
 * started on CardReader, the card or device action is simulated on the RoamReaderUnifiedAPI device
 * manager for that type, and idle() lets the queued callbacks reach the recorder before the
 * assertions. Tests that call configure start from an empty event list; the others still have the
 * connect event at index 0, which is why they check from index 1. Covered are connect and release,
 * swipe, chip and tap reads, the issuer answer, cancel, finish, configuration, firmware,
 * calibration and Bluetooth discovery.
 */
package com.obrelia.clovergo.reader.reader;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import com.obrelia.clovergo.reader.interfaces.IBluetoothConfigManager;
import com.obrelia.clovergo.reader.interfaces.ICalibrationManager;
import com.obrelia.clovergo.reader.model.AppIdentifier;
import com.obrelia.clovergo.reader.model.CoreCalibrationResult;
import com.obrelia.clovergo.reader.model.CoreReaderConstants.DEVICE_TYPE;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reader jobs, called as CardReaderRepositoryImpl calls them, on the card reader stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderJobsTest extends ReaderTestBase {

    /** ReadCard: a co-branded chip card through to its EMV data, the Mastercard application chosen, tip 200. */
    private CoreReaderInfo readChipCard() {
        // configure empties the event list, so what follows starts with the card's own events.
        CoreReaderInfo info = connect(DEVICE_TYPE.RP350X);
        configure(info);
        cardReader.getTransactionManager(info).readCardData(1000);
        device(DeviceType.RP350x).insertCard("5413330089010012", "3012", "CARDHOLDER/MC", VISA, MASTERCARD);
        idle();
        // The card offers two applications, Visa then Mastercard, so the reader asks for a choice
        // and reports two AIDs.
        assertEquals(Arrays.asList("EMV_CARD_INSERTED", "aids 2"), recorder.events);
        // Index 1 is the Mastercard application; the 1000 passed to the first read plus the 200
        // passed here make the 1200 seen in the EMV data.
        cardReader.getTransactionManager(info).readCardData(new AppIdentifier(recorder.aids.get(1).getAid()), 200);
        idle();
        return info;
    }

    @Test
    public void connectsAndDisconnectsAnRp350() {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP350X);
        // The connect event carries the reader's name and 100, which a release later turns into
        // "disconnected false -1".
        assertEquals(Arrays.asList("connected RP350X0000001 100"), recorder.events);
        assertTrue(cardReader.getConfigManager(info).getReaderInfo().isConnected());

        cardReader.release(info);
        idle();
        assertEquals("disconnected false -1", recorder.events.get(1));
        assertFalse(cardReader.getConfigManager(info).getReaderInfo().isConnected());
    }

    @Test
    public void connectsAndDisconnectsAnRp450() {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP450X);
        // The name in the connect event ends with the Bluetooth identifier set in connect, without
        // its colons.
        assertEquals(Arrays.asList("connected RP45BT001122334455 100"), recorder.events);
        assertTrue(recorder.info.isPaired());
        assertEquals("RP450-0042", recorder.info.getBluetoothName());

        cardReader.release(info);
        idle();
        assertEquals("disconnected false -1", recorder.events.get(1));
        // After release the RP45BT device manager reports itself not ready.
        assertFalse(device(DeviceType.RP45BT).isReady());
    }

    @Test
    public void readsASwipedCard() {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP350X);
        // No configure here, so index 0 is the connect event and the swipe events are at 1 and 2.
        cardReader.getTransactionManager(info).readCardData(1500);
        device(DeviceType.RP350x).swipeCard("4111111111111111", "2812", "DOE/JOHN");
        idle();

        assertEquals(Arrays.asList("CARD_SWIPED", "swipe"), recorder.events.subList(1, 3));
        // The PAN comes back masked, keeping its first six and last four digits; track 1 carries
        // the same masked PAN.
        assertEquals("411111******1111", recorder.data.get("pan"));
        assertEquals("%B411111******1111^DOE/JOHN^2812101?", recorder.data.get("track1"));
        // The key serial number is checked for length only.
        assertEquals(20, recorder.data.get("ksn").length());
    }

    @Test
    public void readsAChipCardThroughToItsEmvData() {
        readChipCard();

        Map<String, String> emv = recorder.data;
        assertEquals("emv", recorder.events.get(2));
        // The chosen application is the MASTERCARD constant's AID, confirming index 1 was
        // selected.
        assertEquals("A0000000041010", emv.get("application_identifier"));
        // 1000 + 200 = 1200, written as twelve digits.
        assertEquals("000000001200", emv.get("amount_authorized_numeric"));
        assertEquals("541333******0012", emv.get("pan"));
        assertEquals("MC", emv.get("card_type"));
        assertEquals("CARDHOLDER/MC", emv.get("card_holder_name"));
        assertEquals("Success", emv.get("response_code"));
        // The TLV opens with the amount authorised element, tag 9F02 with length 06, holding the
        // same 000000001200.
        assertTrue(emv.get("tlv").startsWith("9F0206000000001200"));
    }

    @Test
    public void readsATappedCardOnAnRp450() {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP450X);
        configure(info);
        // The read amount of 2500 shows up as 000000002500 in the tapped card's data.
        cardReader.getTransactionManager(info).readCardData(2500);
        device(DeviceType.RP45BT).tapCard("4761739001010010", "3012", "CARDHOLDER/VISA", VISA);
        idle();

        assertEquals(Arrays.asList("CARD_TAPPED", "emv"), recorder.events);
        assertEquals("ContactLessEMVOnlineDOL", recorder.data.get("response_type"));
        assertEquals("000000002500", recorder.data.get("amount_authorized_numeric"));
        assertEquals("476173******0010", recorder.data.get("pan"));
    }

    @Test
    public void writesTheIssuersAnswerAndSeesTheCardRemoved() {
        CoreReaderInfo info = readChipCard();
        // Clearing first leaves only the events caused by writing the answer.
        recorder.events.clear();
        Map<String, String> answer = new HashMap<>();
        answer.put("Result", "01");
        answer.put("Auth_Code", "123456");
        cardReader.getTransactionManager(info).writeCardData(answer);
        idle();

        assertEquals(Arrays.asList("written Success TC", "EMV_CARD_REMOVED"), recorder.events);
    }

    @Test
    public void cancelsACardRead() {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP350X);
        cardReader.getTransactionManager(info).readCardData(1000);
        // Cancelled before any card is presented; the cancel event follows the connect event at
        // index 0.
        cardReader.getTransactionManager(info).cancelCardRead();
        idle();

        assertEquals("cancelled", recorder.events.get(1));
    }

    @Test
    public void endsATransactionOnceTheCardIsTakenOut() {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP450X);
        configure(info);
        cardReader.getTransactionManager(info).readCardData(1000);
        device(DeviceType.RP45BT).insertCard("4761739001010010", "3012", "CARDHOLDER/VISA",
                new ApplicationIdentifier("A0000000031010", "81", "VISA"));
        idle();
        assertEquals(Arrays.asList("EMV_CARD_INSERTED", "aids 1"), recorder.events);

        // finish on its own adds no event; the removal event only arrives once the card is taken
        // out.
        cardReader.getTransactionManager(info).finish();
        idle();
        assertEquals(2, recorder.events.size());
        device(DeviceType.RP45BT).removeCard();
        idle();
        assertEquals("EMV_CARD_REMOVED", recorder.events.get(2));
    }

    @Test
    public void updatesTheReadersConfiguration() {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP350X);
        // Without configure beforehand, index 0 is the connect event and the five configuration
        // steps follow in this order.
        cardReader.getConfigManager(info).resetReader(Recorder.configuration());
        idle();

        assertEquals(Arrays.asList("CLEAR_AID_PK_COMPLETE", "AID_FLUSH_COMPLETE", "PUBLIC_KEY_FLUSH_COMPLETE",
                "CONTACT_DOL_FLUSH_COMPLETE", "INITIALIZATION_COMPLETE"), recorder.events.subList(1, 6));
    }

    @Test
    public void updatesAnRp450sFirmware() throws Exception {
        CoreReaderInfo info = connect(DEVICE_TYPE.RP450X);
        // The firmware file is written into the app's files directory with a version line; the
        // config manager for an RP450 is cast to IBluetoothConfigManager to reach updateFirmware.
        File firmware = new File(RuntimeEnvironment.getApplication().getFilesDir(), "rp450.uns");
        Files.write(firmware.toPath(), "2.1.0\n".getBytes());
        ((IBluetoothConfigManager) cardReader.getConfigManager(info)).updateFirmware(firmware.getPath());
        idle();

        // Progress is reported at 0, 50 and 100 percent before the completion message.
        assertEquals(Arrays.asList("UPDATING_FIRMWARE 0%", "UPDATING_FIRMWARE 50%", "UPDATING_FIRMWARE 100%",
                "UPDATE_FIRMWARE_COMPLETE Firmware update complete"), recorder.events.subList(1, 5));
    }

    @Test
    public void calibratesAnRp350AndConnectsWithTheResult() {
        // The reader is only initialised, not connected; calibration runs without a connection.
        CoreReaderInfo info = new CoreReaderInfo();
        info.setDeviceType(DEVICE_TYPE.RP350X);
        cardReader.init(info);
        List<Double> progress = new ArrayList<>();
        CoreCalibrationResult[] result = new CoreCalibrationResult[1];
        ICalibrationManager.ICalibrationCallBack callBack = new ICalibrationManager.ICalibrationCallBack() {
            @Override public void onComplete(CoreCalibrationResult done) {
                result[0] = done;
            }

            @Override public void onProgress(double fraction) {
                progress.add(fraction);
            }
        };
        cardReader.getCalibrationManager(info).startCalibration(callBack);
        idle();
        // Progress arrives in quarters up to 1.0, and the result holds the communication
        // parameters it found.
        assertEquals(Arrays.asList(0.25, 0.5, 0.75, 1.0), progress);
        assertEquals(CoreCalibrationResult.CalibrationStatus.Succeeded, result[0].getCalibrationStatus());
        // Old parameters are deleted before the new ones are saved; connect for an RP350 reads
        // them back through loadCalibrationParams.
        cardReader.getCalibrationManager(info).deleteCalibrationParams();
        cardReader.getCalibrationManager(info).saveCalibrationParams(result[0].getAudioCommParam());

        // A separate connect, with its own CoreReaderInfo, on the same CardReader after the
        // parameters were saved.
        connect(DEVICE_TYPE.RP350X);
        assertEquals("connected RP350X0000001 100", recorder.events.get(0));
        // calibrating again starts from the settings the reader was opened with
        cardReader.getCalibrationManager(info).startCalibration(callBack);
        idle();
        // The callback overwrites result[0], so these values come from the second calibration.
        assertEquals(0.8f, result[0].getAudioCommParam().getSendVolume(), 0f);
        assertEquals(1000, result[0].getAudioCommParam().getVoltage());
    }

    @Test
    public void scansForAndListsPairedBluetoothReaders() {
        // The Bluetooth connect and scan permissions are granted so the adapter and scanner calls
        // are allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("RP450-0042");
        shadowOf(reader).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothDevice headset = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(headset).setName("Headset");
        // Both devices are in the bonded set, but only the reader is named RP450-0042 and marked
        // BOND_BONDED.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(reader, headset)));
        CoreReaderInfo info = new CoreReaderInfo();
        info.setDeviceType(DEVICE_TYPE.RP450X);
        cardReader.init(info);
        IBluetoothConfigManager bluetooth = cardReader.getConfigManager(info);

        // Only the reader is listed, identified by its Bluetooth address.
        List<CoreReaderInfo> paired = bluetooth.getPairedReaders();
        assertEquals(1, paired.size());
        assertEquals("00:11:22:33:44:55", paired.get(0).getBluetoothIdentifier());

        List<CoreReaderInfo> found = new ArrayList<>();
        IBluetoothConfigManager.IBluetoothCallBack callBack = found::add;
        bluetooth.startScan(null, callBack);
        // Every registered scan callback receives the headset result first and then the reader
        // result.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(headset, null, -60, 0));
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(reader, null, -50, 0));
        }
        bluetooth.stopScan(callBack);
        // Only the reader reaches the callback, and it is reported as both reachable and paired.
        assertEquals(1, found.size());
        assertTrue(found.get(0).isReachable() && found.get(0).isPaired());
        // stopScan left no callback registered on the scanner.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }
}
