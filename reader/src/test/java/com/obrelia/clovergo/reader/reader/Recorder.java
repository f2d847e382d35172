/*
 * Records every callback from the reader's config and transaction managers as one short string in
 * a shared list, so a test can compare the whole list, and with it the order of events, in a
 * single assertion. The last card-data map, AID list and connected reader info are also kept for
 * checks on single fields. The static configuration() builds the reader configuration that tests
 * pass to resetReader.
 */
package com.obrelia.clovergo.reader.reader;

import com.obrelia.clovergo.reader.interfaces.IConfigManager;
import com.obrelia.clovergo.reader.interfaces.ITransactionManager;
import com.obrelia.clovergo.reader.model.AppIdentifier;
import com.obrelia.clovergo.reader.model.CoreErrorEvent;
import com.obrelia.clovergo.reader.model.CoreReaderEvent;
import com.obrelia.clovergo.reader.model.CoreReaderInfo;
import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Both reader callbacks, as the repository holds them; each call is written down as it comes,
 * because the reader reuses its event objects.
 */
class Recorder implements IConfigManager.ICoreReaderCallBack, ITransactionManager.ITransactionCallback {
    /**
     * Each callback appends exactly one entry in arrival order. Tests match these strings exactly,
     * so changing a format below means changing every expected list that contains it.
     */
    final List<String> events = new ArrayList<>();
    /**
     * Set only by onConnected; onDisconnected does not overwrite it, so it still holds the info
     * from the last connect.
     */
    CoreReaderInfo info;
    /**
     * Replaced, not merged, by each onEmv, onEmvWriteComplete or onSwipe, so it always holds the
     * most recent card or write result.
     */
    HashMap<String, String> data;
    List<AppIdentifier> aids;

    @Override public void onConnected(CoreReaderInfo info) {
        this.info = info;
        // Serial number and battery, for example "connected RP350X0000001 100".
        events.add("connected " + info.getSerialNo() + " " + info.getBattery());
    }

    @Override public void onDisconnected(CoreReaderInfo info) {
        // Built from the info passed to this call, for example "disconnected false -1".
        events.add("disconnected " + info.isConnected() + " " + info.getBattery());
    }

    @Override public void onProgress(CoreReaderEvent event) {
        // The enum name alone when the event has no data, as in "EMV_CARD_INSERTED"; otherwise the
        // name, a space and the data.
        events.add(event.getReaderEventType().name() + (event.getData() == null ? "" : " " + event.getData()));
    }

    @Override public void onError(CoreErrorEvent event) {
        // Gives entries such as "error OTHER_ERROR" without data, or "error CARD_ERROR Card
        // blocked, Please use other payment type" with data.
        events.add("error " + event.getErrorEventType() + (event.getData() == null ? "" : " " + event.getData()));
    }

    @Override public void onEmv(HashMap<String, String> emv) {
        data = emv;
        events.add("emv");
    }

    @Override public void onEmvWriteComplete(HashMap<String, String> written) {
        data = written;
        // A key missing from the map is concatenated as "null"; a completion with an error is
        // expected as "written Error Unknown".
        events.add("written " + written.get("status") + " " + written.get("cryptogram_information_data"));
    }

    @Override public void onSwipe(HashMap<String, String> swipe) {
        data = swipe;
        events.add("swipe");
    }

    @Override public void onCancelCardRead() {
        events.add("cancelled");
    }

    @Override public void onAidList(List<AppIdentifier> list) {
        aids = list;
        events.add("aids " + list.size());
    }

    @Override public void onConfirmTipAdjust(AppIdentifier aid) {
        events.add("confirm " + aid.getAid());
    }

    /** A reader configuration as the server sends it: Visa and Mastercard, their CA keys, DOLs, one raw command. */
    static ReaderCoreData configuration() {
        ReaderCoreData data = new ReaderCoreData();
        ArrayList<ReaderCoreData.AIDObject> aids = new ArrayList<>();
        ArrayList<ReaderCoreData.PublicKeyObject> keys = new ArrayList<>();
        // Each of the two RIDs gets one AID with PIX 1010 and one CA key with index 92, so both
        // lists hold two entries in the same order.
        for (String rid : new String[]{"A000000003", "A000000004"}) {
            ReaderCoreData.AIDObject aid = new ReaderCoreData.AIDObject();
            aid.setRid(rid);
            aid.setPix("1010");
            aids.add(aid);
            ReaderCoreData.PublicKeyObject key = new ReaderCoreData.PublicKeyObject();
            key.setRid(rid);
            key.setCaPubKeyIndex("92");
            keys.add(key);
        }
        data.setAidObjects(aids);
        // The same list object goes to the contact and contactless setters; a test that needs no
        // contact AIDs replaces it through setAidObjects.
        data.setContactlessAidObjects(aids);
        data.setPublicKeys(keys);
        // One DOL list is shared by all five DOL setters.
        ArrayList<String> dol = new ArrayList<>(Arrays.asList("AmountAuthorizedNumeric", "PAN", "ApplicationCryptogram"));
        data.setAmountDOL(dol);
        data.setOnlineDOL(dol);
        data.setResponseDOL(dol);
        data.setContactLessOnlineDOL(dol);
        data.setContactLessResponseDOL(dol);
        ReaderCoreData.RawCommand raw = new ReaderCoreData.RawCommand();
        raw.setCommand("5A0201");
        raw.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
        data.setRawCommands(new ArrayList<>(Arrays.asList(raw)));
        return data;
    }
}
