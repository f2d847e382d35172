/*
 * Checks how RoamTransactionManager and the card reader turn device replies, progress codes and
 * simulated card actions into callback events, and reads the results from a Recorder's event list.
 * The first two tests feed hand-built reply maps and progress codes straight into a manager. The
 * other two go through the inherited cardReader, connect, configure and device helpers, and call
 * idle() before asserting, so that queued work has run.
 */
package com.obrelia.clovergo.reader.reader;

import com.obrelia.clovergo.reader.model.AppIdentifier;
import com.obrelia.clovergo.reader.model.CoreReaderConstants.DEVICE_TYPE;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.roam.roamreaderunifiedapi.constants.CardType;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.constants.ErrorCode;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;
import com.roam.roamreaderunifiedapi.constants.ResponseType;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * How the reader turns the device's replies and progress codes into events.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyHandlingTest extends ReaderTestBase {

    /**
     * ResponseCode is Success only when errorCode is null. The ErrorCode entry is stored even when
     * it is null, which EnumMap allows. CardType is always VISA.
     */
    private static Map<Parameter, Object> reply(Command command, ErrorCode errorCode) {
        Map<Parameter, Object> reply = new EnumMap<>(Parameter.class);
        reply.put(Parameter.Command, command);
        reply.put(Parameter.ResponseCode, errorCode == null ? ResponseCode.Success : ResponseCode.Error);
        reply.put(Parameter.ErrorCode, errorCode);
        reply.put(Parameter.CardType, CardType.VISA);
        return reply;
    }

    @Test
    public void mapsTransactionErrorCodesToEvents() {
        // Each error code is paired with the one event it must produce. CardExpired and
        // RSAKeyNotFound still produce an emv callback rather than an error.
        Object[][] expected = {
                {ErrorCode.CardBlocked, "error CARD_ERROR Card blocked, Please use other payment type"},
                {ErrorCode.ApplicationBlocked, "error CARD_ERROR Card blocked, Please use other payment type"},
                {ErrorCode.NoMutuallySupportedAIDs, "error CARD_ERROR Card not supported, Please use other payment type"},
                {ErrorCode.TimeoutExpired, "error READER_TIMEOUT Reader Timeout"},
                {ErrorCode.CardReaderNotConnected, "error READER_NOT_CONNECTED_ERROR Card reader not connected"},
                {ErrorCode.CardInterfaceGeneralError, "error READER_ERROR Please use other payment type"},
                {ErrorCode.BatteryTooLowError, "error BATTERY_LOW Battery Too Low"},
                {ErrorCode.InvalidParameter, "error READER_ERROR Reader encountered an unknown error. Please try again"},
                {ErrorCode.CommandCancelledUponReceiptOfACancelWaitCommand, "cancelled"},
                {ErrorCode.CardExpired, "emv"},
                {ErrorCode.RSAKeyNotFound, "emv"}};
        // Every row is checked under three commands. Each case gets a new Recorder and manager so
        // that no events carry over, and the assertion message names the command and the code.
        for (Command command : new Command[]{Command.EMVStartTransaction, Command.EMVFinalApplicationSelection,
                Command.EMVTransactionData}) {
            for (Object[] row : expected) {
                Recorder recorder = new Recorder();
                RoamTransactionManager manager = new RoamTransactionManager(DeviceType.RP350x);
                manager.setCallBack(recorder, recorder);
                manager.onResponse(reply(command, (ErrorCode) row[0]));
                assertEquals(command + " " + row[0], Arrays.asList(row[1]), recorder.events);
            }
        }
        // These commands map errors differently. TimeoutExpired on EMVTransactionStop gives
        // "Unknown reader Error" rather than "Reader Timeout", and an error on
        // EMVCompleteTransaction reaches onEmvWriteComplete with status "Error".
        Recorder recorder = new Recorder();
        RoamTransactionManager manager = new RoamTransactionManager(DeviceType.RP350x);
        manager.setCallBack(recorder, recorder);
        manager.onResponse(reply(Command.EMVTransactionStop, ErrorCode.CardReaderNotConnected));
        manager.onResponse(reply(Command.EMVTransactionStop, ErrorCode.TimeoutExpired));
        manager.onResponse(reply(Command.EMVCompleteTransaction, ErrorCode.CardInterfaceGeneralError));
        assertEquals(Arrays.asList("error READER_NOT_CONNECTED_ERROR Card reader not connected",
                "error READER_ERROR Unknown reader Error", "written Error Unknown"), recorder.events);
    }

    @Test
    public void mapsRp350ProgressCodesAndMarksTheSwipeAfterAFailedDip() {
        Recorder recorder = new Recorder();
        RoamTransactionManager manager = new RoamTransactionManager(DeviceType.RP350x);
        manager.setCallBack(recorder, recorder);
        // Six codes yield five events, so not every progress code produces a callback.
        for (String code : new String[]{"C000", "C009", "C00B", "C00C", "C0FF", "C00A"}) {
            manager.onProgress(null, code);
        }
        assertEquals(Arrays.asList("EMV_CARD_INSERTED", "error EMV_CARD_DIP_FAILED", "error SWIPE_FAILED",
                "error EMV_CARD_SWIPED_ERROR", "error EMV_DIP_FAILED_ALL_ATTEMPTS"), recorder.events);

        // A successful start reply whose type marks it as magnetic stripe data, so it is handled
        // as a swipe.
        Map<Parameter, Object> swipe = reply(Command.EMVStartTransaction, null);
        swipe.put(Parameter.ResponseType, ResponseType.MAGNETIC_CARD_DATA);
        manager.onResponse(swipe);
        // The first swipe after the dip failed on all attempts is marked with entry mode 802. The
        // second, identical swipe has no mark, so the mark applies only once.
        assertEquals("802", recorder.data.get("pos_entry_mode"));
        manager.onResponse(swipe);
        assertNull(recorder.data.get("pos_entry_mode"));
    }

    @Test
    public void refusesCardsTheReaderCannotTake() {
        // The reader is connected as RP450X, while the card actions below go through the RP45BT
        // simulated device.
        CoreReaderInfo info = connect(DEVICE_TYPE.RP450X);
        configure(info);
        ApplicationIdentifier amex = new ApplicationIdentifier("A00000002501", "01", "AMEX");
        // Tapping the card gives "try contact", and inserting it gives EMV_CARD_INSERTED followed
        // by "card not supported".
        cardReader.getTransactionManager(info).readCardData(1000);
        device(DeviceType.RP45BT).tapCard("374245455400126", "3012", "CARDHOLDER/AMEX", amex);
        idle();
        device(DeviceType.RP45BT).insertCard("374245455400126", "3012", "CARDHOLDER/AMEX", amex);
        idle();
        device(DeviceType.RP45BT).removeCard();
        // A new read with an inserted Visa card stops at a confirm event carrying the AID. Passing
        // that AID back to readCardData continues the read to the emv callback.
        cardReader.getTransactionManager(info).readCardData(1000);
        device(DeviceType.RP45BT).insertCard("4761739001010010", "1201", "CARDHOLDER/VISA", VISA);
        idle();
        cardReader.getTransactionManager(info).readCardData(new AppIdentifier(VISA.getAID()), 0);
        idle();

        assertEquals(Arrays.asList("error CONTACT_LESS_FAILED_TRY_CONTACT", "EMV_CARD_INSERTED",
                "error CARD_ERROR Card not supported, Please use other payment type", "EMV_CARD_INSERTED",
                "confirm A0000000031010", "emv"), recorder.events);
        // This value is read from the map of the final emv callback.
        assertEquals("Error", recorder.data.get("response_code"));
    }

    @Test
    public void stopsTheConfigurationQueueOnAnError() {
        // before the first connect the repository has no reader data to pass
        CoreReaderInfo bluetooth = new CoreReaderInfo();
        bluetooth.setDeviceType(DEVICE_TYPE.RP450X);
        // The config manager is set up for a reader that has never connected, so resetReader(null)
        // yields the first event, "Please connect Clover Go reader".
        cardReader.init(bluetooth);
        // Uses the inherited recorder rather than a new one, so events from connect() and later
        // calls land in the same list.
        cardReader.getConfigManager(bluetooth).setCallBack(recorder);
        cardReader.getConfigManager(bluetooth).resetReader(null);
        CoreReaderInfo info = connect(DEVICE_TYPE.RP350X);
        ReaderCoreData noAids = Recorder.configuration();
        // Only the contact AID list is emptied. The expected result of this reset is "error
        // OTHER_ERROR".
        noAids.setAidObjects(new ArrayList<>());
        cardReader.getConfigManager(info).resetReader(noAids);
        // the reader is unplugged while its configuration is written
        cardReader.getConfigManager(info).resetReader(Recorder.configuration());
        // The reader is released before idle() lets the queued write run. This gives "disconnected
        // false -1", then UPDATE_FAILED, and no later events.
        cardReader.release(info);
        idle();

        assertEquals(Arrays.asList("error READER_ERROR Please connect Clover Go reader", "connected RP350X0000001 100",
                "error OTHER_ERROR", "disconnected false -1", "error UPDATE_FAILED"), recorder.events);
    }
}
