/*
 * Builds a tender from card data in one of two forms. The six-argument constructor stores swipe
 * fields in dukptMap under fixed keys, while the map constructor stores EMV data as given.
 * Whichever map a constructor does not fill stays null.
 */
package com.obrelia.clovergo.domain.model;

import java.util.HashMap;
import java.util.Map;

public class EmvCard extends Tender {

    private Map<String, String> dukptMap;
    private Map<String, String> emvMap;

    public EmvCard(String ksn, String encryptedTrack, String track1, String track2, String pan,
                   String posEntryMode) {
        super(TENDER_TYPE.SWIPE);
        dukptMap = new HashMap<>();
        dukptMap.clear();
        dukptMap.put("ksn", ksn);
        dukptMap.put("encrypted_track", encryptedTrack);
        dukptMap.put("track1", track1);
        dukptMap.put("track2", track2);
        dukptMap.put("pan", pan);
        dukptMap.put("pos_entry_mode", posEntryMode);
    }

    /**
     * The caller's map is kept by reference, not copied, so later changes the caller makes to it
     * show through getEmvMap.
     */
    public EmvCard(Map<String, String> emvData) {
        super(TENDER_TYPE.EMV);
        emvMap = emvData;
    }

    public Map<String, String> getDukptMap() {
        return dukptMap;
    }

    public Map<String, String> getEmvMap() {
        return emvMap;
    }
}
