/*
 * Drives the card-reader use cases against simulated Roam device managers under Robolectric, with
 * AIDs, CA public keys, DOLs and a raw command seeded on the stub server before each test. Jobs
 * are started with blocking calls, but readers report back by posting ReaderInfo,
 * ReaderProgressEvent and ReaderError items on the static EventBus, which the events observer
 * records from the end of setup onward. Every step that should produce events is followed by
 * idle(), which runs the main looper's pending tasks, before posted() or progress() read them.
 * Device managers come from a static accessor, so teardown removes any card and releases each
 * device type.
 */
package com.obrelia.clovergo.data.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Looper;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obrelia.clovergo.domain.model.ReaderError;
import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.model.ReaderProgressEvent;
import com.obrelia.clovergo.domain.model.ReaderProgressEvent.EventType;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.rx.EventBus;
import com.obrelia.clovergo.domain.usecase.CalibrateReader;
import com.obrelia.clovergo.domain.usecase.CancelCardRead;
import com.obrelia.clovergo.domain.usecase.ConnectToReader;
import com.obrelia.clovergo.domain.usecase.DisconnectReader;
import com.obrelia.clovergo.domain.usecase.EndCardReaderTransaction;
import com.obrelia.clovergo.domain.usecase.GetConnectedReaders;
import com.obrelia.clovergo.domain.usecase.GetPairedReaders;
import com.obrelia.clovergo.domain.usecase.ReadCard;
import com.obrelia.clovergo.domain.usecase.ScanForReaders;
import com.obrelia.clovergo.domain.usecase.StartCalibration;
import com.obrelia.clovergo.domain.usecase.StopReaderScan;
import com.obrelia.clovergo.domain.usecase.UpdateReader;
import com.obrelia.clovergo.domain.usecase.WriteToCard;
import com.roam.roamreaderunifiedapi.DeviceManager;
import com.roam.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;

import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CardReaderJobsTest extends JobTestBase {

    /**
     * Chip applications handed to simulated cards; each identifier is one of the seeded rids
     * followed by the seeded pix 1010, so both have matching AID entries.
     */
    private static final ApplicationIdentifier VISA = new ApplicationIdentifier("A0000000031010", "01", "VISA CREDIT");
    private static final ApplicationIdentifier MASTERCARD = new ApplicationIdentifier("A0000000041010", "02", "MASTERCARD");
    /**
     * ReaderInfo for the RP350 type, passed to the read, cancel, calibrate and end-transaction
     * jobs once connectRp350 has connected that type.
     */
    private static final ReaderInfo RP350 = ReaderInfo.createRP350ReaderType();

    private CardReaderRepository readers;
    /**
     * Records every EventBus item posted after setup subscribes; the helpers below filter it by
     * type.
     */
    private TestObserver<EventBus.EventBusItem> events;

    @Before
    public void seedReferenceDataAndListen() {
        ObjectNode data = server.state().referenceData;
        // For each of the two rids, adds one AID entry and one public key entry to the reference
        // data.
        for (String rid : new String[]{"A000000003", "A000000004"}) {
            data.withArray("aids").addObject().put("registerdApplicationProviderId", rid).put("pix", "1010")
                    .put("name", rid).put("priorityIndex", "01");
            data.withArray("public_keys").addObject().put("registerdApplicationProviderId", rid)
                    .put("caPublicKeyIndex", "92").put("key", "C0FFEE").put("exponentOfPublicKey", "03");
        }
        // The contactless AID list reuses the same two entries as the contact list.
        data.withArray("contactless_aids").addAll(data.withArray("aids"));
        // Two parameters for each of five list types; types starting with contactless go to
        // contactless_dols, so dols gets 3 × 2 = 6 entries and contactless_dols 2 × 2 = 4.
        for (String type : new String[]{"amount", "online", "response", "contactless_online", "contactless_response"}) {
            for (String parameter : new String[]{"AmountAuthorizedNumeric", "PAN"}) {
                data.withArray(type.startsWith("contactless") ? "contactless_dols" : "dols").addObject()
                        .put("parameter", parameter).put("listType", type);
            }
        }
        data.withArray("raw_commands").addObject().put("name", "beep").put("value", "5A0201").put("type", "RP450X");
        // events is subscribed at the very end of setup, so items posted while seeding are not
        // recorded.
        readers = sdk.cardReaderRepository();
        events = EventBus.getObservable().test();
    }

    @After
    public void releaseReaders() {
        // Recording stops first; then every device type has its card removed and is released so
        // the next test starts with idle devices, and idle() runs whatever that queued.
        events.dispose();
        for (DeviceType type : DeviceType.values()) {
            device(type).removeCard();
            device(type).release();
        }
        idle();
    }

    private static void idle() {
        // Runs the tasks pending on Robolectric's main looper so reader callbacks and event posts
        // happen before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DeviceManager device(DeviceType type) {
        return RoamReaderUnifiedAPI.getDeviceManager(type);
    }

    private <T> List<T> posted(Class<T> type) {
        // Keeps the recorded items that are instances of type, in posting order.
        return events.values().stream().filter(type::isInstance).map(type::cast)
                .collect(Collectors.toList());
    }

    private ReaderInfo connectRp350() {
        // Null name and address are passed for the RP350; the first ReaderInfo posted is returned,
        // so this must run before anything else in the test posts a ReaderInfo.
        new ConnectToReader(readers).getObservable(ReaderInfo.ReaderType.RP350, null, null).blockingAwait();
        idle();
        return posted(ReaderInfo.class).get(0);
    }

    /** UpdateReader: the reader takes the server's AIDs, keys and DOLs, then the server marks it up to date. */
    private void update(ReaderInfo connected) {
        // test() subscribes without blocking so idle() can run the reader's looper work; the wait
        // then allows up to 10 seconds for the job to terminate before asserting it completed.
        TestObserver<Void> update = new UpdateReader(readers).getObservable(connected).test();
        idle();
        update.awaitTerminalEvent(10, TimeUnit.SECONDS);
        update.assertComplete();
    }

    /**
     * Returns the data of the first progress event of the given type and otherwise fails listing
     * every recorded item, so a call whose result is ignored still asserts that the event was
     * posted.
     */
    private Map<String, String> progress(EventType type) {
        for (ReaderProgressEvent event : posted(ReaderProgressEvent.class)) {
            if (event.getEventType() == type) {
                return event.getData();
            }
        }
        throw new AssertionError("no " + type + " in " + events.values());
    }

    @Test
    public void connectToReaderThenGetConnectedReaders() {
        ReaderInfo connected = connectRp350();
        assertTrue(connected.isConnected());
        assertEquals("RP350X0000001", connected.getSerialNo());

        // GetConnectedReaders reports the same single reader that the connect posted.
        List<ReaderInfo> list = new GetConnectedReaders(readers).getBlockingObservable().toList().blockingGet();
        assertEquals(1, list.size());
        assertEquals("RP350X0000001", list.get(0).getSerialNo());
    }

    @Test
    public void connectToReaderUsesTheStoredParametersWhenTheServerIsGone() throws Exception {
        // Updating first stores the server's parameters for the reader; after disconnecting and
        // closing the server, the reconnect and the chip read depend on them.
        update(connectRp350());
        new DisconnectReader(readers).getObservable(ReaderInfo.ReaderType.RP350).blockingAwait();
        idle();
        server.close();

        new ConnectToReader(readers).getObservable(ReaderInfo.ReaderType.RP350, null, null).blockingAwait();
        idle();
        // Index 2 is the third ReaderInfo: one from the first connect, one from the disconnect,
        // then this reconnect.
        assertTrue(posted(ReaderInfo.class).get(2).isConnected());
        new ReadCard(readers).getObservable(RP350, 1000).blockingAwait();
        device(DeviceType.RP350x).insertCard("5413330089010012", "3012", "CARDHOLDER/MC", VISA, MASTERCARD);
        idle();
        // Both applications being offered shows the AIDs were available without the server.
        assertEquals(2, progress(EventType.LIST_APPLICATION_IDENTIFIERS).size());
    }

    @Test
    public void disconnectReader() {
        connectRp350();
        new DisconnectReader(readers).getObservable(ReaderInfo.ReaderType.RP350).blockingAwait();
        idle();

        // The second ReaderInfo posted is the disconnect report, and the reader no longer counts
        // as connected.
        assertFalse(posted(ReaderInfo.class).get(1).isConnected());
        assertTrue(new GetConnectedReaders(readers).getBlockingObservable().toList().blockingGet().isEmpty());
    }

    @Test
    public void readCardSwiped() {
        connectRp350();
        new ReadCard(readers).getObservable(RP350, 1500).blockingAwait();
        device(DeviceType.RP350x).swipeCard("4111111111111111", "2812", "DOE/JOHN");
        idle();

        // The masked PAN keeps the first six and last four digits of 4111111111111111 and hides
        // the six between them.
        assertEquals("411111******1111", progress(EventType.SWIPE_DATA).get("pan"));
    }

    @Test
    public void updateReader() {
        ReaderInfo connected = connectRp350();
        update(connected);
        // The server's reader map marks the serial as updated once UpdateReader completes.
        assertTrue(server.state().readers.get("RP350X0000001"));
        progress(EventType.UPDATE_BEGAN);

        // A second update of the same reader is expected to post NO_UPDATE.
        new UpdateReader(readers).getObservable(connected).blockingAwait();
        progress(EventType.NO_UPDATE);
    }

    @Test
    public void readCardChipThroughAidSelectionThenWriteToCard() {
        update(connectRp350());
        new ReadCard(readers).getObservable(RP350, 1000).blockingAwait();
        // A card holding both applications makes the reader ask which one to use.
        device(DeviceType.RP350x).insertCard("5413330089010012", "3012", "CARDHOLDER/MC", VISA, MASTERCARD);
        idle();
        Map<String, String> choices = progress(EventType.LIST_APPLICATION_IDENTIFIERS);
        // The offered identifiers are compared in the map's iteration order, VISA then MASTERCARD.
        assertEquals(Arrays.asList("A0000000031010", "A0000000041010"), Arrays.asList(choices.values().toArray()));

        // Choosing the MASTERCARD identifier resumes the read; the asserted amount 000000001200
        // equals the first call's 1000 plus this call's 200, zero-padded to twelve digits.
        new ReadCard(readers).getObservable(RP350, "A0000000041010", 200).blockingAwait();
        idle();
        Map<String, String> emv = progress(EventType.EMV_DATA);
        assertEquals("A0000000041010", emv.get("application_identifier"));
        assertEquals("000000001200", emv.get("amount_authorized_numeric"));

        // The answer sent back to the card is a one-entry map; writing it completes the EMV flow,
        // after which the card is reported removed.
        Map<String, String> answer = new HashMap<>();
        answer.put("Result", "01");
        new WriteToCard(readers).getObservable(RP350, answer).blockingAwait();
        idle();
        assertEquals("Success", progress(EventType.EMV_COMPLETE).get("status"));
        progress(EventType.CARD_REMOVED);
    }

    @Test
    public void readCardTappedOnAnRp450() {
        // The RP450 is connected by Bluetooth name and address, then updated so it has AIDs before
        // the tap.
        new ConnectToReader(readers).getObservable(ReaderInfo.ReaderType.RP450, "RP450-0042", "00:11:22:33:44:55")
                .blockingAwait();
        idle();
        update(posted(ReaderInfo.class).get(0));
        ReaderInfo rp450 = ReaderInfo.createRP450ReaderType("00:11:22:33:44:55", "RP450-0042");
        new ReadCard(readers).getObservable(rp450, 2500).blockingAwait();
        device(DeviceType.RP45BT).tapCard("4761739001010010", "3012", "CARDHOLDER/VISA", VISA);
        idle();

        progress(EventType.CARD_TAPPED);
        // The requested 2500 is reported zero-padded to twelve digits.
        assertEquals("000000002500", progress(EventType.EMV_DATA).get("amount_authorized_numeric"));
    }

    @Test
    public void readCardRejectsAChipCardWithNoConfiguredApplication() {
        update(connectRp350());
        new ReadCard(readers).getObservable(RP350, 1000).blockingAwait();
        // This card's only identifier starts with neither seeded rid, so no configured application
        // matches and the reader is expected to post a CARD_ERROR.
        device(DeviceType.RP350x).insertCard("6011000990139424", "3012", "CARDHOLDER/D",
                new ApplicationIdentifier("A0000001523010", "01", "DISCOVER"));
        idle();

        ReaderError error = posted(ReaderError.class).get(0);
        assertEquals(ReaderError.ErrorType.CARD_ERROR, error.getErrorType());
    }

    @Test
    public void cancelCardRead() {
        connectRp350();
        new ReadCard(readers).getObservable(RP350, 1000).blockingAwait();
        // The cancel is issued before any card is presented, while the read is still waiting.
        new CancelCardRead(readers).getObservable(RP350).blockingAwait();
        idle();

        progress(EventType.CANCEL_CARD_READ);
    }

    @Test
    public void endCardReaderTransaction() {
        update(connectRp350());
        new ReadCard(readers).getObservable(RP350, 1000).blockingAwait();
        device(DeviceType.RP350x).insertCard("4761739001010010", "3012", "CARDHOLDER/VISA", VISA);
        idle();

        // The transaction is ended while the card is still inserted; the removal that follows must
        // still be reported.
        new EndCardReaderTransaction(readers).getCompletable(RP350).blockingAwait();
        device(DeviceType.RP350x).removeCard();
        idle();
        progress(EventType.CARD_REMOVED);
    }

    @Test
    public void calibrateReaderAndStartCalibration() {
        connectRp350();
        // The calibration job emits 25, 50, 75 and 100 and completes; StartCalibration is expected
        // to emit the same sequence.
        TestObserver<Integer> calibration = new CalibrateReader(readers).getObservable(RP350).test();
        idle();
        calibration.assertResult(25, 50, 75, 100);

        TestObserver<Integer> started = new StartCalibration(readers).getObservable().test();
        idle();
        started.assertResult(25, 50, 75, 100);
    }

    private BluetoothDevice[] pairBluetoothReader() {
        // Grants the Bluetooth permissions the jobs need, turns the shadow adapter on and bonds
        // two devices: the reader named RP450-0042 at 00:11:22:33:44:55 and a headset that the
        // jobs should not treat as a reader.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("RP450-0042");
        shadowOf(reader).setBondState(BluetoothDevice.BOND_BONDED);
        BluetoothDevice headset = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(headset).setName("Headset");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(reader, headset)));
        return new BluetoothDevice[]{reader, headset};
    }

    @Test
    public void getPairedReaders() {
        pairBluetoothReader();

        List<ReaderInfo> paired = new GetPairedReaders(readers).getBlockingObservable().toList().blockingGet();
        // Only the bonded reader comes back; the headset is bonded too but left out.
        assertEquals(1, paired.size());
        assertEquals("00:11:22:33:44:55", paired.get(0).getBluetoothIdentifier());
        assertEquals("RP450-0042", paired.get(0).getBluetoothName());
    }

    @Test
    public void scanForReadersThenStopReaderScanAndConnect() {
        BluetoothDevice[] devices = pairBluetoothReader();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        TestObserver<ReaderInfo> found = new ScanForReaders(readers).getObservable(null, 30).test();
        // Feeds each registered scan callback the headset first, then the reader.
        for (ScanCallback scan : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(devices[1], null, -60, 0));
            scan.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(devices[0], null, -50, 0));
        }

        new StopReaderScan(readers).getObservable().blockingAwait();
        // Stopping the scan must unregister every callback, and only the reader's result was
        // emitted.
        assertTrue(shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
        found.assertValueCount(1);
        found.dispose();

        ReaderInfo reader = found.values().get(0);
        new ConnectToReader(readers).getObservable(ReaderInfo.ReaderType.RP450, reader.getBluetoothName(),
                reader.getBluetoothIdentifier()).blockingAwait();
        idle();
        ReaderInfo connected = posted(ReaderInfo.class).get(0);
        // The serial matches the RP45BT device type followed by the Bluetooth address without
        // colons: 00:11:22:33:44:55 gives RP45BT001122334455.
        assertEquals("RP45BT001122334455", connected.getSerialNo());
        assertEquals("RP450-0042", connected.getBluetoothName());
    }
}
