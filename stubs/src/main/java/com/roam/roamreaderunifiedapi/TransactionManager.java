// Stand-in for the card reader device SDK: a reader's card transaction; every value it answers is computed from the card presented and the command's values. It holds no encryption key, so EncryptedTrack carries the clear track in hex.
package com.roam.roamreaderunifiedapi;

import com.roam.roamreaderunifiedapi.callback.DeviceResponseHandler;
import com.roam.roamreaderunifiedapi.constants.CardType;
import com.roam.roamreaderunifiedapi.constants.Command;
import com.roam.roamreaderunifiedapi.constants.ErrorCode;
import com.roam.roamreaderunifiedapi.constants.Parameter;
import com.roam.roamreaderunifiedapi.constants.ProgressMessage;
import com.roam.roamreaderunifiedapi.constants.ResponseCode;
import com.roam.roamreaderunifiedapi.constants.ResponseType;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;
import com.roam.roamreaderunifiedapi.utils.HexUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A read starts with EMVStartTransaction and waits for a card until the command timeout. A swiped
 * card answers with its tracks; a chip card with the applications it shares with the reader, then
 * with its EMV data (EMVFinalApplicationSelection, EMVTransactionData) and its final cryptogram
 * (EMVCompleteTransaction); a tapped card answers with its EMV data at once.
 */
public class TransactionManager {
    private final DeviceManager device;
    private final Random random = new Random();
    private final Runnable timeout = this::timedOut;
    private Map<Parameter, Object> transaction;
    private DeviceResponseHandler waitingHandler;
    private DeviceResponseHandler removalHandler;
    private ApplicationIdentifier selected;
    private int ksnCounter;

    TransactionManager(DeviceManager device) {
        this.device = device;
    }

    public void sendCommand(Map<Parameter, Object> params, DeviceResponseHandler handler) {
        Command command = (Command) params.get(Parameter.Command);
        if (!device.isReady()) {
            device.reply(handler, DeviceManager.error(command, ErrorCode.CardReaderNotConnected));
            return;
        }
        switch (command) {
            case EMVStartTransaction:
                start(params, handler);
                break;
            case EMVFinalApplicationSelection:
                select(params, handler);
                break;
            case EMVTransactionData:
                readData(params, handler);
                break;
            case EMVCompleteTransaction:
                complete(params, handler);
                break;
            case EMVTransactionStop:
                end();
                device.reply(handler, DeviceManager.success(command));
                break;
            default:
                device.reply(handler, DeviceManager.error(command, ErrorCode.InvalidParameter));
                break;
        }
    }

    /** A read still waiting for a card answers Error CommandCancelledUponReceiptOfACancelWaitCommand. */
    public void cancelLastCommand() {
        if (waitingHandler != null) {
            device.reply(waitingHandler, DeviceManager.error(Command.EMVStartTransaction,
                    ErrorCode.CommandCancelledUponReceiptOfACancelWaitCommand));
            stopWaiting();
        }
    }

    /** Answers once no chip card is left in the reader. */
    public void waitForCardRemoval(int seconds, DeviceResponseHandler handler) {
        if (inserted() == null) {
            device.reply(handler, DeviceManager.success(Command.WaitForCardRemoval));
        } else {
            removalHandler = handler;
        }
    }

    void cardPresented() {
        if (waitingHandler != null) {
            readCard();
        }
    }

    void cardRemoved() {
        selected = null;
        if (removalHandler != null) {
            device.reply(removalHandler, DeviceManager.success(Command.WaitForCardRemoval));
            removalHandler = null;
        }
    }

    /** Ends the transaction: a read waiting for a card is dropped. */
    void end() {
        stopWaiting();
        selected = null;
        removalHandler = null;
    }

    private void start(Map<Parameter, Object> params, DeviceResponseHandler handler) {
        stopWaiting();
        transaction = new EnumMap<>(params);
        selected = null;
        waitingHandler = handler;
        if (device.getCard() != null) {
            readCard();
        } else {
            device.postDelayed(timeout, device.getConfigurationManager().getCommandTimeout() * 1000L);
        }
    }

    private void timedOut() {
        if (waitingHandler != null) {
            device.reply(waitingHandler, DeviceManager.error(Command.EMVStartTransaction, ErrorCode.TimeoutExpired));
            waitingHandler = null;
        }
    }

    private void stopWaiting() {
        device.cancel(timeout);
        waitingHandler = null;
    }

    private void readCard() {
        DeviceManager.Card card = device.getCard();
        DeviceResponseHandler handler = waitingHandler;
        Map<Parameter, Object> reply = DeviceManager.success(Command.EMVStartTransaction);
        if (card.kind == DeviceManager.Card.SWIPED) {
            stopWaiting();
            device.takeCard();
            String masked = mask(card.pan);
            reply.put(Parameter.ResponseType, ResponseType.MAGNETIC_CARD_DATA);
            reply.put(Parameter.PAN, masked);
            reply.put(Parameter.Track1Data, "%B" + masked + "^" + card.name + "^" + card.expiry + "101?");
            reply.put(Parameter.Track2Data, ";" + masked + "=" + card.expiry + "101?");
            reply.put(Parameter.EncryptedTrack, HexUtils.convertASCII2HexaDecimal(
                    "%B" + card.pan + "^" + card.name + "^" + card.expiry + "101?;" + card.pan + "=" + card.expiry + "101?"));
            reply.put(Parameter.KSN, nextKsn());
            device.reply(handler, reply);
            return;
        }
        boolean tapped = card.kind == DeviceManager.Card.TAPPED;
        List<ApplicationIdentifier> shared = sharedApplications(card, tapped);
        if (tapped) {
            device.takeCard();
            if (!device.getConfigurationManager().isContactlessConfigured() || shared.isEmpty()) {
                // the read goes on waiting for a card the reader can take
                device.progress(handler, ProgressMessage.ContactlessInterfaceFailedTryContact, null);
                return;
            }
            stopWaiting();
            device.progress(handler, ProgressMessage.TapDetected, null);
            card.transactionCounter++;
            Map<Parameter, Object> data = emvData(Command.EMVStartTransaction, card, shared.get(0), true);
            data.put(Parameter.ResponseType, ResponseType.CONTACTLESS_ONLINE_DOL);
            device.reply(handler, data);
            return;
        }
        stopWaiting();
        device.progress(handler, ProgressMessage.CardInserted, "C000");
        if (shared.isEmpty()) {
            device.reply(handler, DeviceManager.error(Command.EMVStartTransaction, ErrorCode.NoMutuallySupportedAIDs));
        } else if (shared.size() == 1) {
            selected = shared.get(0);
            reply.put(Parameter.ResponseType, ResponseType.CONTACT_AMOUNT_DOL);
            reply.put(Parameter.ApplicationPriorityIndicator, selected.getPriorityIndex());
            reply.put(Parameter.ApplicationIdentifier, selected.getAID());
            reply.put(Parameter.ApplicationLabel, selected.getApplicationLabel());
            device.reply(handler, reply);
        } else {
            reply.put(Parameter.ResponseType, ResponseType.LIST_OF_AIDS);
            reply.put(Parameter.ListOfApplicationIdentifiers, shared);
            device.reply(handler, reply);
        }
    }

    private void select(Map<Parameter, Object> params, DeviceResponseHandler handler) {
        DeviceManager.Card card = inserted();
        if (card == null) {
            device.reply(handler, DeviceManager.error(Command.EMVFinalApplicationSelection, ErrorCode.CardInterfaceGeneralError));
            return;
        }
        String aid = (String) params.get(Parameter.ApplicationIdentifier);
        selected = null;
        for (ApplicationIdentifier application : sharedApplications(card, false)) {
            if (application.getAID().equalsIgnoreCase(aid)) {
                selected = application;
            }
        }
        if (selected == null) {
            device.reply(handler, DeviceManager.error(Command.EMVFinalApplicationSelection, ErrorCode.NoMutuallySupportedAIDs));
            return;
        }
        takeAmount(params);
        Map<Parameter, Object> reply = DeviceManager.success(Command.EMVFinalApplicationSelection);
        reply.put(Parameter.ApplicationIdentifier, selected.getAID());
        device.reply(handler, reply);
    }

    /** An expired card, or one whose CA key the reader lacks, answers Error with its data all the same. */
    private void readData(Map<Parameter, Object> params, DeviceResponseHandler handler) {
        DeviceManager.Card card = inserted();
        if (card == null || selected == null) {
            device.reply(handler, DeviceManager.error(Command.EMVTransactionData, ErrorCode.CardInterfaceGeneralError));
            return;
        }
        takeAmount(params);
        card.transactionCounter++;
        Map<Parameter, Object> reply = emvData(Command.EMVTransactionData, card, selected, false);
        ErrorCode problem = expired(card) ? ErrorCode.CardExpired
                : !device.getConfigurationManager().hasPublicKey(rid(selected)) ? ErrorCode.RSAKeyNotFound : null;
        if (problem != null) {
            reply.put(Parameter.ResponseCode, ResponseCode.Error);
            reply.put(Parameter.ErrorCode, problem);
        }
        device.reply(handler, reply);
    }

    /** The issuer's answer: approved online ("01") gives a TC, anything else an AAC. */
    private void complete(Map<Parameter, Object> params, DeviceResponseHandler handler) {
        DeviceManager.Card card = inserted();
        if (card == null || selected == null) {
            device.reply(handler, DeviceManager.error(Command.EMVCompleteTransaction, ErrorCode.CardInterfaceGeneralError));
            return;
        }
        boolean approved = "01".equals(params.get(Parameter.ResultofOnlineProcess));
        Map<Parameter, Object> reply = DeviceManager.success(Command.EMVCompleteTransaction);
        reply.put(Parameter.CryptogramInformationData, approved ? "40" : "00");
        reply.put(Parameter.ApplicationCryptogram, cryptogram(card.pan, approved ? "TC" : "AAC",
                String.valueOf(params.get(Parameter.AuthorizationCode)), String.valueOf(card.transactionCounter)));
        selected = null;
        device.reply(handler, reply);
    }

    private DeviceManager.Card inserted() {
        DeviceManager.Card card = device.getCard();
        return card != null && card.kind == DeviceManager.Card.INSERTED ? card : null;
    }

    private void takeAmount(Map<Parameter, Object> params) {
        if (params.get(Parameter.AmountAuthorizedNumeric) != null) {
            transaction.put(Parameter.AmountAuthorizedNumeric, params.get(Parameter.AmountAuthorizedNumeric));
        }
    }

    /** The card's applications, in the card's order, whose AID starts with one the reader accepts. */
    private List<ApplicationIdentifier> sharedApplications(DeviceManager.Card card, boolean contactless) {
        List<ApplicationIdentifier> shared = new ArrayList<>();
        for (ApplicationIdentifier application : card.applications) {
            for (ApplicationIdentifier accepted : device.getConfigurationManager().getApplications(contactless)) {
                if (application.getAID().toUpperCase().startsWith(accepted.getAID().toUpperCase())) {
                    shared.add(application);
                    break;
                }
            }
        }
        return shared;
    }

    private Map<Parameter, Object> emvData(Command command, DeviceManager.Card card, ApplicationIdentifier application,
                                           boolean contactless) {
        Map<Parameter, Object> data = DeviceManager.success(command);
        String date = (String) transaction.get(Parameter.TransactionDate);
        String amount = (String) transaction.get(Parameter.AmountAuthorizedNumeric);
        String other = (String) transaction.get(Parameter.AmountOtherNumeric);
        String unpredictable = String.format("%08X", random.nextInt());
        String counter = String.format("%04X", card.transactionCounter);
        String tvr = String.format("%02X%02X000000",
                device.getConfigurationManager().hasPublicKey(rid(application)) ? 0 : 0x80, expired(card) ? 0x40 : 0);
        String masked = mask(card.pan);
        YearMonth expiry = YearMonth.of(2000 + Integer.parseInt(card.expiry.substring(0, 2)),
                Integer.parseInt(card.expiry.substring(2, 4)));
        String track2 = card.pan + "D" + card.expiry + "201" + "0000000000";

        data.put(Parameter.KSN, nextKsn());
        data.put(Parameter.PAN, masked);
        data.put(Parameter.AmountAuthorizedNumeric, amount);
        data.put(Parameter.AmountOtherNumeric, other);
        data.put(Parameter.ApplicationCryptogram, cryptogram(card.pan, amount, other, date, unpredictable, counter, tvr));
        data.put(Parameter.ApplicationEffectiveDate, String.format("%02d%02d01",
                expiry.getYear() % 100 < 3 ? 0 : expiry.getYear() % 100 - 3, expiry.getMonthValue()));
        data.put(Parameter.ApplicationExpirationDate, card.expiry + expiry.atEndOfMonth().getDayOfMonth());
        data.put(Parameter.ApplicationIdentifier, application.getAID());
        data.put(Parameter.ApplicationInterchangeProfile, contactless ? "1980" : "3C00");
        data.put(Parameter.ApplicationLabel, application.getApplicationLabel());
        data.put(Parameter.ApplicationPreferredName, application.getApplicationLabel());
        data.put(Parameter.ApplicationTransactionCounter, counter);
        data.put(Parameter.CardHolderName, card.name);
        // contact cards are signed for; a tap under the limit needs no verification
        data.put(Parameter.CardholderVerificationMethodResult, contactless ? "1F0302" : "1E0300");
        data.put(Parameter.CardType, cardType(card.pan));
        data.put(Parameter.CryptogramInformationData, "80");
        data.put(Parameter.DedicatedFileName, application.getAID());
        data.put(Parameter.EncryptedTrack, HexUtils.convertASCII2HexaDecimal(track2));
        data.put(Parameter.InterfaceDeviceSerialNumber, device.getSerialNumber());
        data.put(Parameter.IssuerApplicationData, "06010A03" + (tvr.startsWith("00") ? "A0" : "A4") + "0000");
        data.put(Parameter.PANSequenceNumber, "01");
        data.put(Parameter.TransactionStatusInformation, "E800");
        data.put(Parameter.TransactionCurrencyCode, transaction.get(Parameter.TransactionCurrencyCode));
        data.put(Parameter.TransactionDate, date);
        data.put(Parameter.TransactionType, transaction.get(Parameter.TransactionType));
        data.put(Parameter.TransactionSequenceCounter, transaction.get(Parameter.TransactionSequenceCounter));
        data.put(Parameter.TerminalCapabilities, transaction.get(Parameter.TerminalCapabilities));
        data.put(Parameter.TerminalCountryCode, transaction.get(Parameter.TerminalCountryCode));
        data.put(Parameter.TerminalType, transaction.get(Parameter.TerminalType));
        data.put(Parameter.TerminalVerificationResults, tvr);
        data.put(Parameter.Track2EquivalentData, masked + "D" + card.expiry + "201");
        data.put(Parameter.UnpredictableNumber, unpredictable);
        if (contactless) {
            data.put(Parameter.ApplicationFileLocator, "08010100");
            data.put(Parameter.FormFactorIndicator, "00000000");
            data.put(Parameter.CardTransactionQualifiers, "0000");
            if (cardType(card.pan) == CardType.AMEX) {
                data.put(Parameter.AmexExpresspayPseudoTrack1Data, "B" + masked + "^" + card.name + "^" + card.expiry + "201");
                data.put(Parameter.AmexExpresspayPseudoTrack2Data, masked + "=" + card.expiry + "201");
            }
        }
        data.put(Parameter.EMVTLVData, tlv(data));
        return data;
    }

    /** The main values again, BER-TLV encoded under their EMV tags. */
    private static String tlv(Map<Parameter, Object> data) {
        Object[][] tags = {
                {"9F02", Parameter.AmountAuthorizedNumeric}, {"9F03", Parameter.AmountOtherNumeric},
                {"9F26", Parameter.ApplicationCryptogram}, {"9F27", Parameter.CryptogramInformationData},
                {"82", Parameter.ApplicationInterchangeProfile}, {"9F36", Parameter.ApplicationTransactionCounter},
                {"95", Parameter.TerminalVerificationResults}, {"9A", Parameter.TransactionDate},
                {"9C", Parameter.TransactionType}, {"5F2A", Parameter.TransactionCurrencyCode},
                {"9F1A", Parameter.TerminalCountryCode}, {"9F37", Parameter.UnpredictableNumber},
                {"84", Parameter.DedicatedFileName}, {"9F34", Parameter.CardholderVerificationMethodResult}};
        StringBuilder tlv = new StringBuilder();
        for (Object[] tag : tags) {
            Object value = data.get((Parameter) tag[1]);
            if (value != null) {
                String hex = value.toString();
                if (hex.length() % 2 == 1) {
                    hex = "0" + hex;
                }
                tlv.append(tag[0]).append(String.format("%02X", hex.length() / 2)).append(hex);
            }
        }
        return tlv.toString();
    }

    /** Past its expiry month (YYMM) on the transaction date (YYMMDD). */
    private boolean expired(DeviceManager.Card card) {
        String date = (String) transaction.get(Parameter.TransactionDate);
        return date != null && card.expiry.compareTo(date.substring(0, 4)) < 0;
    }

    private String nextKsn() {
        // This stub builds the KSN from a hash of the serial number and a counter that starts
        // again at 1 for each new manager. A real reader reports the key serial number of its
        // DUKPT key.
        return String.format("FFFF%010X%06X", device.getSerialNumber().hashCode() & 0xFFFFFFFFL, ++ksnCounter);
    }

    private static String rid(ApplicationIdentifier application) {
        return application.getAID().substring(0, Math.min(10, application.getAID().length()));
    }

    private static String mask(String pan) {
        StringBuilder masked = new StringBuilder(pan.substring(0, 6));
        for (int i = 6; i < pan.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(pan.substring(pan.length() - 4)).toString();
    }

    private static CardType cardType(String pan) {
        if (pan.startsWith("4")) {
            return CardType.VISA;
        } else if (pan.matches("(5[1-5]|2[2-7]).*")) {
            return CardType.MC;
        } else if (pan.matches("3[47].*")) {
            return CardType.AMEX;
        } else if (pan.startsWith("6")) {
            return CardType.DISCOVER;
        }
        return CardType.UNKNOWN;
    }

    /** Eight bytes of a SHA-256 over the values the card signs. */
    private static String cryptogram(String... values) {
        // In this stub the cryptogram is a SHA-256 digest of the values joined by "|", so the same
        // values always give the same eight bytes. On a real EMV card the card makes the
        // cryptogram with its own secret key.
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.join("|", values).getBytes(StandardCharsets.US_ASCII));
            StringBuilder hex = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02X", digest[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
