/*
 * Converts reader configuration lists from ReaderCoreData into the collection types of the roam
 * reader API, and picks fixed terminal codes for a vendor string. Every method is static and
 * independent, with no shared state. The list conversions return null, not an empty collection,
 * for null or empty input; otherwise they create one output element per input element.
 * buildTerminalCodeMap instead returns a map for every input it accepts, and that map is empty
 * when vendor is null.
 */
package com.obrelia.clovergo.reader.utils;

import com.obrelia.clovergo.reader.model.ReaderCoreData;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.roam.roamreaderunifiedapi.data.PublicKey;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import timber.log.Timber;

/**
 * ReaderDataConverter is a centralized for converting ReaderCoreData object[s]
 * to object[s] that the MPOS  could understand.
 */
public final class ReaderDataConverter {

    /**
     * conversion to {@link Set} of {@link ApplicationIdentifier}
     */
    public static Set<ApplicationIdentifier> toApplicationIdentifiers(ArrayList<ReaderCoreData.AIDObject> aidObjectList) {
        Set<ApplicationIdentifier> applicationIdentifierSet = null;
        Timber.i("get aid list");
        if (aidObjectList == null || aidObjectList.isEmpty()) {
            return applicationIdentifierSet;
        }
        // A HashSet does not keep list order, and entries that ApplicationIdentifier treats as
        // equal collapse into one.
        applicationIdentifierSet = new HashSet<>();

        for (ReaderCoreData.AIDObject aidObject : aidObjectList) {
            // Copies only the six fields shared with contactless AIDs; limits, capabilities and
            // TLV data are handled only by toContactlessApplicationIdentifiers.
            applicationIdentifierSet.add(new ApplicationIdentifier(aidObject.getRid(),
                    aidObject.getPix(), aidObject.getApplicationVersion(),
                    aidObject.getICCApplicationVersion(), aidObject.getPriorityIndex(),
                    aidObject.getApplicationSelectionFlag()));
        }

        return applicationIdentifierSet;
    }


    public static List<Parameter> toParameters(ArrayList<String> parameterNames) {
        List<Parameter> parameters = null;
        Timber.i("get dols");
        if (parameterNames == null || parameterNames.isEmpty()) {
            return parameters;
        }
        parameters = new ArrayList<>();
        for (String parameterName : parameterNames) {
            // Each name is passed to Parameter.valueOf in list order, so the result keeps the
            // input order and size, and each entry must name a Parameter exactly.
            parameters.add(Parameter.valueOf(parameterName));
        }
        return parameters;
    }

    /**
     * conversion to {@link Queue} of {@link PublicKey}
     */
    public static Queue<PublicKey> toPublicKeys(ArrayList<ReaderCoreData.PublicKeyObject> publicKeyObjectList) {
        Queue<PublicKey> applicationIdentifierQueue = null;
        Timber.i("get public keys");
        if (publicKeyObjectList == null || publicKeyObjectList.isEmpty()) {
            return applicationIdentifierQueue;
        }
        // ArrayDeque keeps list order, so keys are taken from the queue in the order they were
        // given.
        applicationIdentifierQueue = new ArrayDeque<>();

        for (ReaderCoreData.PublicKeyObject publicKeyObject : publicKeyObjectList) {
            applicationIdentifierQueue.add(new PublicKey(publicKeyObject.getRid(),
                    publicKeyObject.getCaPubKeyIndex(), publicKeyObject.getKey(),
                    publicKeyObject.getExpOfPubKey(), publicKeyObject.getCheckSum()));
        }

        return applicationIdentifierQueue;
    }

    /**
     * conversion to {@link Queue} of {@link ReaderCoreData.RawCommand}
     */
    public static Queue<ReaderCoreData.RawCommand> toRawCommands(List<ReaderCoreData.RawCommand> rawCommandsList) {
        Queue<ReaderCoreData.RawCommand> rawCommandsQueue = null;
        Timber.i("get raw commands");
        if (rawCommandsList == null || rawCommandsList.isEmpty()) {
            return rawCommandsQueue;
        }
        rawCommandsQueue = new ArrayDeque<>();

        // References are copied in order and the commands themselves are not copied. ArrayDeque
        // rejects null elements, so a null entry in the list throws NullPointerException.
        for (int i = 0; i < rawCommandsList.size(); i++) {
            rawCommandsQueue.add(rawCommandsList.get(i));
        }

        return rawCommandsQueue;
    }

    /**
     * conversion to {@link Set} of {@link ApplicationIdentifier} for Contactless AID.
     *
     * @param aidObjectList aid list
     * @return Set of {@link ApplicationIdentifier}
     */
    public static Set<ApplicationIdentifier> toContactlessApplicationIdentifiers(List<ReaderCoreData.AIDObject> aidObjectList) {
        Set<ApplicationIdentifier> applicationIdentifierSet = null;
        Timber.i("get contactless aid list");
        if (aidObjectList == null || aidObjectList.isEmpty()) {
            return applicationIdentifierSet;
        }
        applicationIdentifierSet = new HashSet<>();
        for (ReaderCoreData.AIDObject aidObject : aidObjectList) {
            // The eleven-argument constructor adds the floor, CVM and transaction limits, terminal
            // capabilities and extra TLV data to the six fields used for contact AIDs.
            applicationIdentifierSet.add(new ApplicationIdentifier(aidObject.getRid(), aidObject.getPix(), aidObject.getApplicationVersion(),
                    aidObject.getICCApplicationVersion(), aidObject.getPriorityIndex(), aidObject.getApplicationSelectionFlag(),
                    aidObject.getFloorLimit(), aidObject.getCvmLimit(), aidObject.getTxnLimit(), aidObject.getTermCaps(),
                    aidObject.getTlvData()));
        }
        return applicationIdentifierSet;
    }

    /**
     * Build the terminal code map containing default, denial and online data.
     *
     * @param vendor string whose first ten characters select the terminal codes
     * @return map that contains the terminal code data
     */
    public static HashMap<String, String> buildTerminalCodeMap(String vendor) {
        Timber.i("get terminal code map. check null %b", vendor == null);
        HashMap<String, String> terminalCodeMap = new HashMap<>();
        // A null vendor yields an empty map rather than null, unlike the list conversions.
        if (vendor == null) {
            return terminalCodeMap;
        }
        // Only the first ten characters decide the branch, so vendor must be at least ten
        // characters long or substring throws. For example, "ABCDEFGHI3152" is cut to
        // "ABCDEFGHI3", which ends in "3" and takes the fourth branch even though the whole string
        // ends in "152".
        if (vendor.substring(0, 10).endsWith("152")) {
            terminalCodeMap.put("terminalCodeDefault", "DC00002000");
            terminalCodeMap.put("terminalCodeDenial", "0010000000");
            terminalCodeMap.put("terminalCodeOnline", "FCE09CF800");
        } else if (vendor.substring(0, 10).endsWith("25")) {
            terminalCodeMap.put("terminalCodeDefault", "C800000000");
            terminalCodeMap.put("terminalCodeDenial", "0000000000");
            terminalCodeMap.put("terminalCodeOnline", "C800000000");
        } else if (vendor.substring(0, 10).endsWith("4")) {
            terminalCodeMap.put("terminalCodeDefault", "FE5080A000");
            terminalCodeMap.put("terminalCodeDenial", "0000000000");
            terminalCodeMap.put("terminalCodeOnline", "FE5080F800");
        } else if (vendor.substring(0, 10).endsWith("3")) {
            terminalCodeMap.put("terminalCodeDefault", "584000A800");
            terminalCodeMap.put("terminalCodeDenial", "0010000000");
            terminalCodeMap.put("terminalCodeOnline", "584004F800");
        } else {
            // Any other ending gets all-zero codes, so every non-null vendor yields the same three
            // keys.
            terminalCodeMap.put("terminalCodeDefault", "0000000000");
            terminalCodeMap.put("terminalCodeDenial", "0000000000");
            terminalCodeMap.put("terminalCodeOnline", "0000000000");
        }
        return terminalCodeMap;
    }
}
