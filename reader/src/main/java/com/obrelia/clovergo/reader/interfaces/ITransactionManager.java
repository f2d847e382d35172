/*
 * Declares card transactions: read card data for an amount, optionally with a chosen
 * AppIdentifier, write card data from a string map, cancel, and finish. Results arrive through
 * ITransactionCallback as string maps or AppIdentifier lists, while reader status events go to the
 * ICoreReaderCallBack passed alongside it.
 */
package com.obrelia.clovergo.reader.interfaces;

import com.obrelia.clovergo.reader.model.AppIdentifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ITransactionManager {
    void readCardData(int amount);
    void readCardData(AppIdentifier aid, int amount);
    void writeCardData(Map<String, String> cardData);
    void setTransactionParams(Object transactionParameters);
    void cancelCardRead();
    void finish();
    void setCallBack(IConfigManager.ICoreReaderCallBack coreReaderCallBack, ITransactionCallback transactionCallback);

    interface ITransactionCallback {
        void onEmv(HashMap<String, String> EMV_Data);
        void onEmvWriteComplete(HashMap<String, String> EMV_Data);
        void onSwipe(HashMap<String, String> Swipe_Data);
        void onCancelCardRead();
        void onAidList(List<AppIdentifier> aidList);
        void onConfirmTipAdjust(AppIdentifier selectedAid);
    }
}
