/*
 * Builds a reader configuration object from a server response in one static pass, with no shared
 * state between calls. Each AID, contactless AID, public key and reader entry becomes a new model
 * object whose fields are copied one by one. Parameter entries are sorted into separate lists by
 * their type string, and raw commands are filtered by type. All lists are set on the result only
 * after every loop has finished, so a failure in any loop returns no result.
 */
package com.obrelia.clovergo.data.utils;

import com.obrelia.clovergo.data.model.CardReaderResponse;
import com.obrelia.clovergo.reader.model.CoreReaderConstants;
import com.obrelia.clovergo.reader.model.ReaderCoreData;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's reader configuration response into ReaderCoreData.
 */
public class CardReaderMapper {

    /**
     * A null response, or a null list inside it, throws NullPointerException at the first loop
     * that reads it. Each call builds a new result, so callers never share lists with one another.
     */
    public static ReaderCoreData toReaderCoreData(CardReaderResponse response) {

        // Every list starts empty and is always set on the result, so empty sections give empty
        // lists, not null. Each response list is iterated directly and must not be null.
        ArrayList<ReaderCoreData.AIDObject> aidObjects = new ArrayList<>();
        ArrayList<ReaderCoreData.AIDObject> contactlessAidObjects = new ArrayList<>();
        ArrayList<ReaderCoreData.PublicKeyObject> publicKeys = new ArrayList<>();
        ArrayList<String> amountDOL = new ArrayList<>();
        ArrayList<String> onlineDOL = new ArrayList<>();
        ArrayList<String> responseDOL = new ArrayList<>();
        ArrayList<String> contactlessOnlineDOL = new ArrayList<>();
        ArrayList<String> contactlessResponseDOL = new ArrayList<>();
        List<ReaderCoreData.Readers> readers = new ArrayList<>();
        List<ReaderCoreData.RawCommand> rawCommands = new ArrayList<>();
        // Created here but filled only after all loops finish.
        ReaderCoreData readerCoreData = new ReaderCoreData();

        for (CardReaderResponse.AIDObjectResponse aidObjectResponse : response.getAids()) {
            // One output object per response entry, in response order. Duplicate entries are kept
            // as separate objects, because nothing here compares them.
            ReaderCoreData.AIDObject aidObject = new ReaderCoreData.AIDObject();

            aidObject.setRid(aidObjectResponse.getRid());
            aidObject.setApplicationVersion(aidObjectResponse.getApplicationVersion());
            aidObject.setICCApplicationVersion(aidObjectResponse.getICCApplicationVersion());
            aidObject.setPriorityIndex(aidObjectResponse.getPriorityIndex());
            aidObject.setApplicationSelectionFlag(aidObjectResponse.getApplicationSelectionFlag());
            aidObject.setCommonAID(aidObjectResponse.isCommonAid());
            aidObject.setName(aidObjectResponse.getName());
            aidObject.setPix(aidObjectResponse.getPix());

            aidObjects.add(aidObject);
        }

        // Contactless AIDs copy the same fields as contact AIDs, plus the CVM, floor and
        // transaction limits, the terminal capabilities and the TLV data.
        for (CardReaderResponse.AIDObjectResponse contactLessAidObjectResponse : response.getContactLessAids()) {
            ReaderCoreData.AIDObject contactLessAidObject = new ReaderCoreData.AIDObject();
            contactLessAidObject.setRid(contactLessAidObjectResponse.getRid());
            contactLessAidObject.setApplicationVersion(contactLessAidObjectResponse.getApplicationVersion());
            contactLessAidObject.setICCApplicationVersion(contactLessAidObjectResponse.getICCApplicationVersion());
            contactLessAidObject.setPriorityIndex(contactLessAidObjectResponse.getPriorityIndex());
            contactLessAidObject.setApplicationSelectionFlag(contactLessAidObjectResponse.getApplicationSelectionFlag());
            contactLessAidObject.setCommonAID(contactLessAidObjectResponse.isCommonAid());
            contactLessAidObject.setName(contactLessAidObjectResponse.getName());
            contactLessAidObject.setPix(contactLessAidObjectResponse.getPix());
            contactLessAidObject.setCvmLimit(contactLessAidObjectResponse.getCvmLimit());
            contactLessAidObject.setFloorLimit(contactLessAidObjectResponse.getFloorLimit());
            contactLessAidObject.setTermCaps(contactLessAidObjectResponse.getTermCaps());
            contactLessAidObject.setTlvData(contactLessAidObjectResponse.getTlvData());
            contactLessAidObject.setTxnLimit(contactLessAidObjectResponse.getTxnLimit());

            contactlessAidObjects.add(contactLessAidObject);
        }

        // Keys keep response order, and two entries with the same RID and index both stay in the
        // list.
        for (CardReaderResponse.PublicKeyObjectResponse pkObject : response.getPublicKeys()) {
            ReaderCoreData.PublicKeyObject key = new ReaderCoreData.PublicKeyObject();
            key.setRid(pkObject.getRid());
            key.setCaPubKeyIndex(pkObject.getCaPubKeyIndex());
            key.setKey(pkObject.getKey());
            key.setExpOfPubKey(pkObject.getExpOfPubKey());
            key.setCheckSum(pkObject.getCheckSum());

            publicKeys.add(key);
        }

        // Parameters are sorted into lists by type, and the response order is kept within each
        // list. Unknown types are dropped. A null type throws NullPointerException.
        for (CardReaderResponse.Parameter dolObject : response.getDols()) {
            // Matching a switch on String uses equals, so it is case-sensitive. For example, the
            // types "amount", "online", "Amount" give an amountDOL of one item and an onlineDOL of
            // one item, and the "Amount" entry is dropped.
            switch (dolObject.getType()) {
                case "amount":
                    amountDOL.add(dolObject.getParameter());
                    break;
                case "online":
                    onlineDOL.add(dolObject.getParameter());
                    break;
                case "response":
                    responseDOL.add(dolObject.getParameter());
                    break;
                default:
                    break;
            }
        }

        // Contactless parameters use their own type names, so "amount", "online" or "response"
        // here are dropped.
        for (CardReaderResponse.Parameter contactlessDolObject : response.getContactLessDols()) {
            // The same case-sensitive matching applies here, and a null type throws
            // NullPointerException at this switch as well.
            switch (contactlessDolObject.getType()) {
                case "contactless_online":
                    contactlessOnlineDOL.add(contactlessDolObject.getParameter());
                    break;
                case "contactless_response":
                    contactlessResponseDOL.add(contactlessDolObject.getParameter());
                    break;
                default:
                    break;
            }
        }

        for (CardReaderResponse.ReadersResponse readersResponse : response.getReaders()) {
            // A new Readers object is made for each entry. Its serial number is copied unchanged,
            // and duplicate serials give duplicate entries.
            ReaderCoreData.Readers readers1 = new ReaderCoreData.Readers();
            readers1.setSerialNo(readersResponse.getSerialNo());
            // Only "yes", in any letter case, marks a reader for update. Null or any other value
            // gives false.
            readers1.setRequireUpdate("yes".equalsIgnoreCase(readersResponse.getEmvNeedUpdate()));

            readers.add(readers1);
        }

        for (CardReaderResponse.RawCommandResponse rawCommandResponse : response.getRawCommandResponses()) {
            // Only RP450X commands are kept. Commands of every other type are dropped.
            switch (rawCommandResponse.getType()) {
                // This match is case-sensitive, so "rp450x" is dropped. A null type throws
                // NullPointerException at the switch above.
                case "RP450X":
                    ReaderCoreData.RawCommand command = new ReaderCoreData.RawCommand();
                    command.setCommand(rawCommandResponse.getValue());
                    // The device type comes from the constant, not from the response's type
                    // string. Every command that is kept therefore carries the same enum value.
                    command.setDeviceType(CoreReaderConstants.DEVICE_TYPE.RP450X);
                    rawCommands.add(command);
                    break;
            }
        }

        // These setters run only after every loop has completed. If any loop throws, no partly
        // filled result reaches the caller. Both empty lists and filled lists are set the same
        // way.
        readerCoreData.setAidObjects(aidObjects);
        readerCoreData.setPublicKeys(publicKeys);
        readerCoreData.setAmountDOL(amountDOL);
        readerCoreData.setOnlineDOL(onlineDOL);
        readerCoreData.setResponseDOL(responseDOL);
        readerCoreData.setReaders(readers);
        readerCoreData.setContactlessAidObjects(contactlessAidObjects);
        readerCoreData.setContactLessOnlineDOL(contactlessOnlineDOL);
        readerCoreData.setContactLessResponseDOL(contactlessResponseDOL);
        readerCoreData.setRawCommands(rawCommands);

        return readerCoreData;
    }
}
