/*
 * Shared setup for the reader tests: a fresh CardReader per test, a Recorder that takes every
 * transaction and config callback, and the connect and configure steps the tests start from.
 * connect initialises the reader for the given type, sets transaction parameters and callbacks,
 * and connects with stored calibration when an RP350 has some. configure pushes the recorder's
 * configuration to the reader and then empties the event list. After each test every device type's
 * manager is emptied and released so the next test starts disconnected.
 */
package com.obrelia.clovergo.reader.reader;

import android.os.Looper;

import com.obrelia.clovergo.reader.model.CoreCalibrationResult;
import com.obrelia.clovergo.reader.model.CoreReaderConstants.DEVICE_TYPE;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.roam.roamreaderunifiedapi.DeviceManager;
import com.roam.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the reader tests share: a CardReader on the card reader stand-in, the callbacks, and the
 * connect and configure jobs as CardReaderRepositoryImpl runs them.
 */
abstract class ReaderTestBase {
    /**
     * The two card applications the tests offer; MASTERCARD's AID is the one a chip read is
     * expected to select.
     */
    static final ApplicationIdentifier VISA = new ApplicationIdentifier("A0000000031010", "01", "VISA CREDIT");
    static final ApplicationIdentifier MASTERCARD = new ApplicationIdentifier("A0000000041010", "02", "MASTERCARD");

    /**
     * One recorder per test instance; it collects events as strings plus the last read's data, the
     * AIDs offered and the reader info.
     */
    final Recorder recorder = new Recorder();
    CardReader cardReader;

    @Before
    public void setUp() {
        cardReader = new CardReader(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Device managers come from a static call on RoamReaderUnifiedAPI, so each type has its
        // card removed and is released after every test, then idle lets those callbacks finish.
        for (DeviceType type : DeviceType.values()) {
            device(type).removeCard();
            device(type).release();
        }
        idle();
    }

    static void idle() {
        // Robolectric's main looper runs queued work only when idled, so the jobs' callbacks reach
        // the recorder only after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static DeviceManager device(DeviceType type) {
        return RoamReaderUnifiedAPI.getDeviceManager(type);
    }

    /** ConnectToReader: as the repository does it, with stored calibration for an RP350. */
    CoreReaderInfo connect(DEVICE_TYPE type) {
        CoreReaderInfo info = new CoreReaderInfo();
        info.setDeviceType(type);
        // An RP450 is addressed over Bluetooth, so it needs a name and identifier before init; an
        // RP350 does not.
        if (type == DEVICE_TYPE.RP450X) {
            info.setBluetoothName("RP450-0042");
            info.setBluetoothIdentifier("00:11:22:33:44:55");
        }
        cardReader.init(info);
        cardReader.getTransactionManager(info).setTransactionParams(Recorder.configuration());
        cardReader.getTransactionManager(info).setCallBack(recorder, recorder);
        cardReader.getConfigManager(info).setCallBack(recorder);
        // Stays null unless an RP350 has stored calibration, in which case connect is given those
        // parameters.
        CoreCalibrationResult.ICommParam commParam = null;
        if (type == DEVICE_TYPE.RP350X) {
            commParam = cardReader.getCalibrationManager(info).loadCalibrationParams();
        }
        if (commParam == null) {
            cardReader.getConfigManager(info).connect(info);
        } else {
            cardReader.getConfigManager(info).connect(info, commParam);
        }
        idle();
        return info;
    }

    /** UpdateReader: the server's configuration goes to the reader. */
    void configure(CoreReaderInfo info) {
        cardReader.getConfigManager(info).resetReader(Recorder.configuration());
        idle();
        // Clears the configuration events so a test's event list starts with whatever it does
        // next.
        recorder.events.clear();
    }
}
