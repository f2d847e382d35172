/*
 * Turns domain orders, tenders and refund descriptions into transaction, capture, void, tip and
 * refund requests for TransactionService, and maps the replies back to domain Payment,
 * RefundedCredit and RefundSuccess objects. The four public payment entry points and the manual
 * refund share buildTransactionRequest, which picks the payment method from the tender type and
 * converts dollar amounts to whole cents. createPayment and createCard read the response back,
 * dividing cents by 100. Each service call passes the stored "Device_ID" preference value from the
 * inherited preferenceUtil as its first argument. Failures are rewrapped: an HttpException body is
 * decoded with a freshly created Jackson converter into a code and message, while any other
 * throwable, or a body whose decoding throws IOException, becomes code "unknown_error".
 */
package com.obrelia.clovergo.data.order;

import android.text.TextUtils;

import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.model.RefundRequest;
import com.obrelia.clovergo.data.model.RefundResponse;
import com.obrelia.clovergo.data.model.TransactionErrorResponse;
import com.obrelia.clovergo.data.model.TransactionRequest;
import com.obrelia.clovergo.data.model.TransactionResponse;
import com.obrelia.clovergo.data.net.services.TransactionService;
import com.obrelia.clovergo.data.utils.CryptoUtil;
import com.obrelia.clovergo.data.utils.DiscountMapper;
import com.obrelia.clovergo.domain.model.Card;
import com.obrelia.clovergo.domain.model.CreditCard;
import com.obrelia.clovergo.domain.model.EmvCard;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.RefundItem;
import com.obrelia.clovergo.domain.model.RefundSuccess;
import com.obrelia.clovergo.domain.model.RefundedCredit;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.model.TransactionError;
import com.obrelia.clovergo.domain.model.TransactionMultiRefund;
import com.obrelia.clovergo.domain.model.TransactionRefund;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

/**
 * Singleton repository built by the injector. transactionService is filled by field injection only
 * after the no-argument constructor returns, so it must not be used from the constructor;
 * preferenceUtil is not declared here and comes from BaseRepository.
 */
@SuppressWarnings({"unused", "unchecked", "ConstantConditions", "Convert2Diamond"})
@Singleton
public class TransactionRepository2 extends BaseRepository {

    // Remote endpoint used by every public method, each making a single call on it. The error
    // handlers below unpack an HttpException from these calls specially and treat any other
    // throwable as an unknown error.
    @Inject protected TransactionService transactionService;

    @Inject
    public TransactionRepository2() {
        super();
    }

    // Shared path for pre-auth, auth, sale and vault: it builds the body, stamps the transaction
    // type string, sends it, and maps success through createPayment with the same type so the
    // amount and vault rules match the request. The allowDuplicates argument only shapes the
    // body's tip default, while the service call itself receives order.allowDuplicates.
    private Observable<Payment> createTransaction(String apiKey, String deviceId, String merchantId,
                                                  boolean allowDuplicates, Order order, Tender tender,
                                                  TransactionType transactionType) {
        Timber.i("create transaction");
        // buildTransactionRequest never sets a transaction type, so the type must be stamped after
        // building and before sending.
        TransactionRequest request = buildTransactionRequest(order, tender, allowDuplicates);
        request.setTransactionType(transactionType.getString());
        return transactionService.create(preferenceUtil.getStringValue("Device_ID"), apiKey, deviceId, merchantId,
                        order.allowDuplicates, request)
                .map(transactionResponse -> createPayment(transactionResponse, transactionType))
                .onErrorResumeNext(throwable -> {
                    // Any failure is turned into a TransactionError. For EMV declines, the issuer
                    // scripts and auth data from the error body are copied onto it as well.
                    Timber.i("create transaction error");
                    TransactionError error = new TransactionError();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        // The converter is obtained straight from a new factory, so the error body
                        // is decoded without a Retrofit instance; the unchecked cast is what
                        // narrows it to TransactionErrorResponse.
                        JacksonConverterFactory factory = JacksonConverterFactory.create();
                        TransactionErrorResponse transactionErrorResponse;
                        try {
                            Converter<ResponseBody, TransactionErrorResponse> converter =
                                    (Converter<ResponseBody, TransactionErrorResponse>)
                                            factory.responseBodyConverter(TransactionErrorResponse.class, null, null);
                            // The error body is a one-shot stream, and this single convert call
                            // consumes it.
                            ResponseBody responseBody = httpException.response().errorBody();
                            transactionErrorResponse = converter.convert(responseBody);
                            // The code always comes from the top-level response, even when the
                            // message is taken from the inner one below.
                            error.setCode(transactionErrorResponse.getCode());
                            // When an inner message is present it wins over the outer message. Its
                            // client data, if any, carries the issuer script templates, auth code,
                            // auth response code and issuer auth data back to the caller on the
                            // error.
                            if (transactionErrorResponse.getInnerMessage() != null) {
                                if (transactionErrorResponse.getInnerMessage().getClientDataResponse() != null) {
                                    TransactionError.ClientData clientData = new TransactionError.ClientData();
                                    clientData.setIssuerScriptTemplate1(transactionErrorResponse
                                            .getInnerMessage().getClientDataResponse().getIssuerScriptTemplate1());
                                    clientData.setIssuerScriptTemplate2(transactionErrorResponse
                                            .getInnerMessage().getClientDataResponse().getIssuerScriptTemplate2());
                                    clientData.setAuthCode(transactionErrorResponse.getInnerMessage().getClientDataResponse().getAuthCode());
                                    clientData.setAuthResponseCode(transactionErrorResponse.getInnerMessage().getClientDataResponse().getAuthResponseCode());
                                    clientData.setIssuerAuthData(transactionErrorResponse.getInnerMessage().getClientDataResponse().getIssuerAuthData());
                                    error.setClientData(clientData);
                                }
                                error.setMessage(transactionErrorResponse.getInnerMessage().getMessage());
                            } else {
                                error.setMessage(transactionErrorResponse.getMessage());
                            }
                        } catch (IOException e) {
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        // Non-HTTP failures keep the throwable's message and get the generic code.
                        error.setMessage(throwable.getMessage());
                        error.setCode("unknown_error");
                    }
                    // Re-emitted as an error so subscribers receive a TransactionError instead of
                    // the raw throwable; the type must therefore be a Throwable.
                    return Observable.error(error);
                });
    }

    // Builds the request body in three stages: payment-method data chosen by tender type, amounts
    // and items chosen by order status, then the optional note, order id and app tracker.
    // allowDuplicates only decides whether a missing tip is sent as "0". The transaction type is
    // left for the caller to set.
    private TransactionRequest buildTransactionRequest(Order order, Tender tender, boolean allowDuplicates) {
        Timber.i("create transaction request");

        TransactionRequest request1 = new TransactionRequest();

        request1.setExternalPaymentId(order.getExternalPaymentId());
        request1.setInvoiceNumber(order.getInvoiceNumber());
        // Currency is fixed, so all amounts below are whole cents of this currency.
        request1.setCurrencyCode("USD");

        // A tender type with no case here leaves the method and all card data unset, and the
        // request still goes out with amounts and order data.
        switch (tender.getType()) {
            case CASH:
                request1.setMethod("cash");
                break;
            case CHECK:
                request1.setMethod("check");
                break;
            case EMV:
                // The cast assumes an EMV tender is an EmvCard; any other Tender here throws
                // ClassCastException.
                EmvCard emvCard = (EmvCard) tender;
                TransactionRequest.EmvRequest emvRequest2 = new TransactionRequest.EmvRequest();
                // Each field is looked up by its key in the reader's EMV map, and a missing key
                // yields null for that field.
                Map<String, String> emv = emvCard.getEmvMap();
                emvRequest2.setKsn(emv.get("ksn"));
                emvRequest2.setPan(emv.get("pan"));
                emvRequest2.setAmountAuthorizedNumeric(emv.get("amount_authorized_numeric"));
                emvRequest2.setAmountOtherNumeric(emv.get("amount_other_numeric"));
                emvRequest2.setCommand(emv.get("command"));
                emvRequest2.setApplicationCryptogram(emv.get("application_cryptogram"));
                emvRequest2.setApplicationEffectiveDate(emv.get("application_effective_date"));
                emvRequest2.setApplicationExpirationDate(emv.get("application_expiration_date"));
                emvRequest2.setApplicationIdentifier(emv.get("application_identifier"));
                emvRequest2.setApplicationInterchangeProfile(emv.get("application_interchange_profile"));
                // Label, preferred name and cardholder name are trimmed of padding; a null value
                // stays null.
                emvRequest2.setApplicationLabel((emv.get("application_label") != null)
                        ? emv.get("application_label").trim()
                        : null);
                emvRequest2.setApplicationPreferredName(
                        (emv.get("application_preferred_name") != null)
                                ? emv.get("application_preferred_name").trim()
                                : null);
                emvRequest2.setApplicationFileLocator(emv.get("application_file_locator"));
                emvRequest2.setApplicationTransactionCounter(emv.get("application_transaction_counter"));
                // A pan_sequence_number equal to "FF" is left unset, while any other value,
                // including null, is copied.
                if(!"FF".equals(emv.get("pan_sequence_number"))) {
                    emvRequest2.setPanSequenceNumber(emv.get("pan_sequence_number"));
                }
                emvRequest2.setCardHolderName(
                        (emv.get("card_holder_name") != null)
                                ? emv.get("card_holder_name").trim()
                                : null);
                emvRequest2.setCvmResult(emv.get("cvm_result"));
                emvRequest2.setCardType(emv.get("card_type"));
                emvRequest2.setCryptogramInformationData(emv.get("cryptogram_information_data"));
                emvRequest2.setDedicatedFileName(emv.get("dedicated_file_name"));
                emvRequest2.setEncryptedTrack(emv.get("encrypted_track"));
                emvRequest2.setInterfaceDeviceSerialNumber(emv.get("interface_device_serial_number"));
                emvRequest2.setIssuerApplicationData(emv.get("issuer_application_data"));
                emvRequest2.setResponseCode(emv.get("response_code"));
                emvRequest2.setResponseType(emv.get("response_type"));
                emvRequest2.setTransactionStatusInformation(emv.get("transaction_status_information"));
                emvRequest2.setTransactionCurrencyCode(emv.get("transaction_currency_code"));
                emvRequest2.setTransactionDate(emv.get("transaction_date"));
                emvRequest2.setTransactionType(emv.get("transaction_type"));
                emvRequest2.setTransactionSequenceCounter(emv.get("transaction_sequence_counter"));
                emvRequest2.setTerminalCapabilities(emv.get("terminal_capabilities"));
                emvRequest2.setTerminalCountryCode(emv.get("terminal_country_code"));
                emvRequest2.setTerminalType(emv.get("terminal_type"));
                emvRequest2.setTerminalVerificationResult(emv.get("terminal_verification_results"));
                emvRequest2.setTrack2EquivalentData(emv.get("track2_equivalent_data"));
                emvRequest2.setUnPredicatableNumber(emv.get("unpredictable_number"));
                emvRequest2.setFormFactorIndicator(emv.get("form_factor_indicator"));
                emvRequest2.setCardTransactionQualifiers(emv.get("card_transaction_qualifiers"));
                emvRequest2.setContactlessInformationOut(emv.get("contactless_information_out"));
                emvRequest2.setAmexExpressPayPseudoTrack1(emv.get("amex_expresspay_pseudo_track1"));
                emvRequest2.setAmexExpressPayPseudoTrack2(emv.get("amex_expresspay_pseudo_track2"));
                emvRequest2.setPayPassThirdPartyData(emv.get("pay_pass_third_party_data"));
                request1.setEmvRequest(emvRequest2);
                request1.setMethod("emv");
                break;
            // Keyed card entry. The card number is sent encrypted when the card carries a key, and
            // in plain form otherwise.
            case MANUAL_ENTRY:
                request1.setMethod("credit_card");
                CreditCard creditCard = (CreditCard) tender;
                TransactionRequest.CreditCardRequest creditCardRequest = new TransactionRequest.CreditCardRequest();
                // An encryption key that is null or empty sends the number unencrypted through the
                // else branch.
                if(creditCard.getKey() != null && !creditCard.getKey().isEmpty()) {
                    creditCardRequest.setEncrypted(true);
                    // For non-ValueLink cards the salt is prepended to the number before RSA-OAEP
                    // and the ciphertext is Base64-encoded. First six and last four digits also go
                    // in plain form, so the number must have at least six digits or substring
                    // throws. For 1234567890123456, first6 is "123456" and last4 is
                    // substring(12,16), "3456".
                    if(!creditCard.isValueLinkCard()) {
                        creditCardRequest.setCardNumber(CryptoUtil.toBase64(CryptoUtil.
                                encryptRsaOaep(creditCard.getKey(), creditCard.getSaltKey() +
                                        creditCard.getCardNumber())));
                        creditCardRequest.setFirst6Digits(creditCard.getCardNumber().substring(0,6));
                        creditCardRequest.setLast4Digits(creditCard.getCardNumber().
                                substring(creditCard.getCardNumber().length()-4,
                                        creditCard.getCardNumber().length()));
                        creditCardRequest.setEncryptionFormat("transarmor");
                    } else {
                        // ValueLink cards use RSA PKCS#1 without the salt and hex-encode the
                        // result. No digit fragments or encryption format are sent for them.
                        creditCardRequest.setCardNumber(CryptoUtil.toHexString(CryptoUtil.
                                encryptRsaPkcs1(creditCard.getKey(), creditCard.getCardNumber())));
                    }
                } else {
                    creditCardRequest.setCardNumber(creditCard.getCardNumber());
                }
                    // Presence, CVV, expiry and scanned flag are sent whether or not the number
                    // was encrypted.
                    creditCardRequest.setCardPresent(creditCard.isCardPresent());
                    creditCardRequest.setCvv(creditCard.getCvv());
                    creditCardRequest.setExpDate(creditCard.getExpDate());
                    creditCardRequest.setCardScanned(creditCard.isCardScanned());
                // Billing address is optional and is attached to the top-level request, not to the
                // card request.
                if (creditCard.getBillingAddress() != null) {
                    TransactionRequest.BillingAddressRequest billingAddressRequest =
                            new TransactionRequest.BillingAddressRequest();
                    billingAddressRequest.setCountry(creditCard.getBillingAddress().getCountry());
                    billingAddressRequest.setStreet(creditCard.getBillingAddress().getStreet());
                    billingAddressRequest.setZipPostalCode(creditCard.getBillingAddress().getZipPostalCode());
                    request1.setBillingAddressRequest(billingAddressRequest);
                }
                    request1.setCreditCardRequest(creditCardRequest);
                break;
            // Swiped cards go as "dukpt". Their data comes from the card's DUKPT map, not from the
            // EMV map used above.
            case SWIPE:
                request1.setMethod("dukpt");
                EmvCard emvCard2 = (EmvCard) tender;
                TransactionRequest.DukptRequest dukptRequest = new TransactionRequest.DukptRequest();
                // The DUKPT hex data is the map's "encrypted_track" value.
                dukptRequest.setHexData(((EmvCard) tender).getDukptMap().get("encrypted_track"));
                dukptRequest.setKsn(emvCard2.getDukptMap().get("ksn"));
                dukptRequest.setTrack1(emvCard2.getDukptMap().get("track1"));
                dukptRequest.setTrack2(emvCard2.getDukptMap().get("track2"));
                dukptRequest.setPan(emvCard2.getDukptMap().get("pan"));
                // When the swipe reports a POS entry mode, it travels in an EMV request holding
                // only that field.
                if (emvCard2.getDukptMap().get("pos_entry_mode") != null) {
                    TransactionRequest.EmvRequest emvRequest = new TransactionRequest.EmvRequest();
                    emvRequest.setPosEntryMode(emvCard2.getDukptMap().get("pos_entry_mode"));
                    request1.setEmvRequest(emvRequest);
                }
                request1.setDukptRequest(dukptRequest);
                break;
        }

        // An order request is always attached, even when none of its fields get set below.
        TransactionRequest.OrderRequest orderRequest = new TransactionRequest.OrderRequest();

        // Amounts and line items are sent only for status 'O' orders with at least one custom or
        // inventory item. Status 'P' orders send their pending auth totals, and any other status
        // sends no amount, tax or tip.
        if (order.getStatus() == 'O' &&
                (order.getCustomItems().size() > 0 || order.getInventoryItems().size() > 0)) {
            // Dollars become cents by multiplying by 100 and rounding, which absorbs
            // floating-point error. For 19.99, the product 1998.9999999999998 rounds to 1999,
            // where a plain cast would give 1998.
            request1.setAmount(String.valueOf(Math.round(order.getTotalAmount() * 100)));

            request1.setTaxAmount(String.valueOf(Math.round(order.getTaxAmount() * 100)));
            // A positive tip is sent in cents. A zero or negative tip is sent as "0" only when
            // duplicates are not allowed, and is otherwise left unset.
            if (order.getTipAmount() > 0.0) {
                request1.setTipAmount(String.valueOf(Math.round(order.getTipAmount() * 100)));
            } else if (!allowDuplicates) {
                request1.setTipAmount("0");
            }

            List<TransactionRequest.OrderRequest.ItemRequest> items = new ArrayList<>();
            orderRequest.setItemRequests(items);

            // Order-level discounts are mapped separately from the per-item discounts added in the
            // loops below.
            orderRequest.setDiscounts(DiscountMapper.toDiscountRequests(order.getDiscounts()));

            if (order.getInventoryItems() != null) {
                for (Order.InventoryItem inventoryItem : order.getInventoryItems()) {
                    // Each unit becomes its own line item with unit quantity "1", so an inventory
                    // item of quantity 3 adds three entries and quantity 0 adds none. Each copy
                    // repeats the item's discounts.
                    for (int i = 0; i < inventoryItem.getQuantity(); i++) {
                        TransactionRequest.OrderRequest.ItemRequest orderRequest1 = new TransactionRequest.OrderRequest.ItemRequest();
                        orderRequest1.setUnitQuantity("1");
                        // Inventory items are identified by inventory id alone, with no name or
                        // price sent.
                        orderRequest1.setId(inventoryItem.getInventory().getId());
                        orderRequest1.setDiscounts(DiscountMapper.toDiscountRequests(inventoryItem.getDiscounts()));
                        items.add(orderRequest1);
                    }
                }
            }

            if (order.getCustomItems() != null) {
                for (Order.CustomItem customItem : order.getCustomItems()) {
                    for (int i = 0; i < customItem.getQuantity(); i++) {
                        TransactionRequest.OrderRequest.ItemRequest orderRequest1 = new TransactionRequest.OrderRequest.ItemRequest();
                        orderRequest1.setUnitQuantity("1");
                        orderRequest1.setName(customItem.getName());
                        // A custom item without a tax rate sends a null tax rate id.
                        orderRequest1.setTaxRateId(customItem.getTaxRate() != null ?
                                customItem.getTaxRate().getId() : null);
                        // Custom items carry their unit price in cents, using the same rounding as
                        // the totals.
                        orderRequest1.setPrice(String.valueOf(Math.round(customItem.getPrice() * 100)));
                        orderRequest1.setDiscounts(DiscountMapper.toDiscountRequests(customItem.getDiscounts()));
                        items.add(orderRequest1);
                    }
                }
                // Quick mode is set only when the custom item list is non-null.
                orderRequest.setQuickMode(order.isQuickMode());
            }
        } else if (order.getStatus() == 'P') {

            // Pending orders send their pending auth total and tax, with no line items.
            request1.setAmount(String.valueOf(Math.round(order.getPendingAuthTotal() * 100)));
            request1.setTaxAmount(String.valueOf(Math.round(order.getPendingAuthTax() * 100)));

            if (!allowDuplicates) {
                request1.setTipAmount("0");
            }
        }

        // The order note is sent only when it is non-empty.
        if (order.getOrderNote() != null && !order.getOrderNote().isEmpty()) {
            TransactionRequest.SoftDescriptorsRequest softDescriptorsRequest =
                    new TransactionRequest.SoftDescriptorsRequest();
            softDescriptorsRequest.setNote(order.getOrderNote());
            request1.setSoftDescriptorsRequest(softDescriptorsRequest);
        }

        // Order id is set only when non-empty; otherwise the order request goes without an id.
        if (order.getId() != null && !order.getId().isEmpty()) {
            orderRequest.setId(order.getId());
        }
        request1.setOrderRequest(orderRequest);

        // Each built request carries the same SDK name and version tag.
        request1.setAppTracker(createAppTracker());

        return request1;
    }

    // Maps a transaction reply to a Payment; the parameter named sale is the request's transaction
    // type. Card details and EMV client data are copied only when the payment has a card response,
    // and a vault request returns right after the card is set, with no ids, state or amounts. The
    // payment response must be non-null, because it is read unconditionally.
    private Payment createPayment(TransactionResponse transactionResponse, TransactionType sale) {
        Timber.i("create payment");
        TransactionResponse.PaymentResponse paymentResponse =
                transactionResponse.getPaymentResponse();
        TransactionResponse.CardResponse cardResponse = paymentResponse.getCardResponse();
        TransactionResponse.ClientDataResponse clientDataResponse =
                transactionResponse.getClientDataResponse();

        Payment payment = new Payment();
        if (cardResponse != null) {
            payment.setCard(createCard(transactionResponse, sale));
            // Vault replies stop here, so their Payment holds only the card.
            if (sale.equals(TransactionType.VAULT_CARD)) {
                return payment;
            }

            // Client data holds the issuer auth data and script templates returned for EMV card
            // payments.
            if (clientDataResponse != null) {
                Payment.ClientData clientData = new Payment.ClientData();
                clientData.setAuthCode(clientDataResponse.getAuthCode());
                clientData.setAuthResponseCode(clientDataResponse.getAuthResponseCode());
                clientData.setIssuerAuthData(clientDataResponse.getIssuerAuthData());
                clientData.setIssuerScriptTemplate1(clientDataResponse.getIssuerScriptTemplate1());
                clientData.setIssuerScriptTemplate2(clientDataResponse.getIssuerScriptTemplate2());
                payment.setClientData(clientData);
            }
        }

        payment.setOrderId(transactionResponse.getOrderId());
        payment.setPaymentId(paymentResponse.getId());
        payment.setState(paymentResponse.getState());
        payment.setEmployeeId(paymentResponse.getEmployeeId());
        payment.setCreatedTime(paymentResponse.getTimeStamp());
        payment.setExternalPaymentId(paymentResponse.getExternalPaymentId());

        // For a pre-auth the charged amount includes the tip: amount 1000 and tip 200 cents give
        // 12.0, while any other type gives 10.0. Tip and tax are reported separately in both
        // cases.
        if (sale.equals(TransactionType.PRE_AUTH)) {
            payment.setAmountCharged((paymentResponse.getAmount() + paymentResponse.getTipAmount()) / 100.0);
        } else {
            payment.setAmountCharged(paymentResponse.getAmount() / 100.0);
        }
        payment.setTipCharged(paymentResponse.getTipAmount() / 100.0);
        payment.setTaxCharged(paymentResponse.getTaxAmount() / 100.0);
        // The tender string is matched ignoring case: "check" maps to 2, "cash" to 0, the
        // gift-card tender to 3, and anything else to 1.
        if (paymentResponse.getTender().equalsIgnoreCase("check")) {
            payment.setTenderType(2);
        } else if (paymentResponse.getTender().equalsIgnoreCase("cash")){
            payment.setTenderType(0);
        } else if (paymentResponse.getTender().equalsIgnoreCase("com.clover.giftcard")) {
            payment.setTenderType(3);
        } else {
            payment.setTenderType(1);
        }
        return payment;
    }

    // Maps a manual refund reply. When the reply has no credit response, an empty RefundedCredit
    // comes back instead of an error. The amount is copied as returned, and the tender numbering
    // here is only 1 for gift card and 0 otherwise, which differs from createPayment.
    private RefundedCredit createRefundedCredit(TransactionResponse transactionResponse) {
        Timber.i("create refunded credit");
        TransactionResponse.CreditResponse creditResponse = transactionResponse.getCreditResponse();

        RefundedCredit refundedCredit = new RefundedCredit();
        if (creditResponse != null) {

            refundedCredit.setOrderId(transactionResponse.getOrderId());
            refundedCredit.setAmount(creditResponse.getAmount());
            refundedCredit.setId(creditResponse.getId());
            // MANUAL_REFUND makes createCard read the card from the credit response rather than
            // the payment response.
            refundedCredit.setCard(createCard(transactionResponse, TransactionType.MANUAL_REFUND));
            if (creditResponse.getTender().equalsIgnoreCase("com.clover.giftcard")) {
                refundedCredit.setTenderType(1);
            } else {
                refundedCredit.setTenderType(0);
            }
        }

        return refundedCredit;
    }

    // Builds the fixed SDK name and version tag; refundPayment builds its own copy because
    // RefundRequest has its own AppTracker type.
    private TransactionRequest.AppTracker createAppTracker() {
        Timber.i("create app tracker");
        TransactionRequest.AppTracker appTracker = new TransactionRequest.AppTracker();
        appTracker.setSourceSdk("remote_pay_android_go");
        appTracker.setSourceSdkVersion("3.0");
        return appTracker;
    }

    // Copies card details from the credit response for manual refunds and from the payment
    // response otherwise. When that card response is null, a blank Card comes back. The chosen
    // parent response must be non-null, because it is dereferenced before any check.
    private Card createCard(TransactionResponse transactionResponse, TransactionType sale) {
        Timber.i("get card");
        TransactionResponse.CardResponse cardResponse;
        if (sale.equals(TransactionType.MANUAL_REFUND)) {
            cardResponse = transactionResponse.getCreditResponse().getCardResponse();
        } else
            cardResponse = transactionResponse.getPaymentResponse().getCardResponse();
        Card card = new Card();

        if (cardResponse != null) {
            card.setCardType(cardResponse.getType());
            card.setApplicationIdentifier(cardResponse.getApplicationIdentifier());
            card.setCardNumber(cardResponse.getMaskedPan());
            card.setCardholderName(cardResponse.getCardholderName());
            card.setCvmResult(cardResponse.getCvmResult());
            card.setEntryType(cardResponse.getEntryType());
            card.setTransactionType(cardResponse.getTxType());
            card.setAuthCode(cardResponse.getAuthCode());
            card.setReferenceId(cardResponse.getReferenceId());
            card.setToken(cardResponse.getToken());
            // Mode reuses the entry type, so mode and entry type always match.
            card.setMode(cardResponse.getEntryType());
            card.setAvsMessage(transactionResponse.getAvsMessage());
            card.setCvvMessage(transactionResponse.getCvvMessage());
            card.setAvsFailure(transactionResponse.isAvsPrompt());
            card.setCvvFailure(transactionResponse.isCvvPrompt());
            // A signature is required only when the CVM result is "signature", ignoring case; a
            // null result means no signature.
            card.setSignatureRequired("signature".equalsIgnoreCase(cardResponse.getCvmResult()));
            // The logo is shown unless the reply says "no" ignoring case, so a missing value shows
            // it.
            card.setShowLogo(!"no".equalsIgnoreCase(cardResponse.getShowLogo()));

            TransactionResponse.CardResponse.Extra responseExtra = cardResponse.getExtraResponse();
            // Extra card data is attached only when the reply includes it; otherwise Card.getExtra
            // stays unset.
            if (responseExtra != null) {
                Card.Extra extra = new Card.Extra();
                extra.setAthNtwkId(responseExtra.getAthNtwkId());
                extra.setAuthorizingNetworkName(responseExtra.getAuthorizingNetworkName());
                extra.setCard(responseExtra.getCard());
                extra.setCommon(responseExtra.getCommon());
                extra.setCvmResult(responseExtra.getCvmResult());
                extra.setFunc(responseExtra.getFunc());
                extra.setExp(responseExtra.getExp());
                extra.setBalanceInfo(responseExtra.getBalanceInfo());
                extra.setApplicationIdentifier(responseExtra.getApplicationIdentifier());
                extra.setApplicationLabel(responseExtra.getApplicationLabel());
                card.setExtra(extra);
            }
        }

        return card;
    }

    // Pre-auth sends "preauth". The resulting Payment's charged amount includes the tip.
    public Observable<Payment> preauthTransaction(String apiKey, String deviceId, String merchantId,
                                                  boolean allowDuplicates, Order order, Tender tender) {
        Timber.i("preauth transaction");
        return createTransaction(apiKey, deviceId, merchantId, allowDuplicates, order, tender, TransactionType.PRE_AUTH);
    }

    // Sale sends "purchase"; the charged amount excludes the tip.
    public Observable<Payment> saleTransaction(String apiKey, String deviceId, String merchantId,
                                               boolean allowDuplicates, Order order, Tender tender) {
        Timber.i("sale transaction");
        return createTransaction(apiKey, deviceId, merchantId, allowDuplicates, order, tender, TransactionType.SALE);
    }

    // Auth sends "authorize", with the same amount mapping as a sale.
    public Observable<Payment> authTransaction(String apiKey, String deviceId, String merchantId,
                                               boolean allowDuplicates, Order order, Tender tender) {
        Timber.i("auth transaction");
        return createTransaction(apiKey, deviceId, merchantId, allowDuplicates, order, tender, TransactionType.AUTH);
    }

    // Vault sends "tokenize". On success the Payment carries only the card data, including its
    // token.
    public Observable<Payment> vaultCardTransaction(String apiKey, String deviceId, String merchantId,
                                                    boolean allowDuplicates, Order order, Tender tender) {
        Timber.i("vault card transaction");
        return createTransaction(apiKey, deviceId, merchantId, allowDuplicates, order, tender, TransactionType.VAULT_CARD);
    }

    // Manual refund goes through the same request builder and endpoint as a sale but maps success
    // to a RefundedCredit. Duplicates are forced off for the body, so a non-positive tip is sent
    // as "0". Its error handler copies only code and message, with no EMV client data.
    public Observable<RefundedCredit> manualRefundTransaction(String apiKey, String deviceId,
                                                              String merchantId, Order order,
                                                              Tender tender) {
        Timber.i("manual refund transaction");
        TransactionRequest request = buildTransactionRequest(order, tender, false);
        request.setTransactionType(TransactionType.MANUAL_REFUND.getString());
        // Like the sale path, the service call still receives order.allowDuplicates, independent
        // of the false passed to the builder.
        return transactionService.create(preferenceUtil.getStringValue("Device_ID"), apiKey, deviceId, merchantId,
                        order.allowDuplicates, request)
                .map(this::createRefundedCredit)
                .onErrorResumeNext(throwable -> {
                    Timber.i("manual refund transaction error");
                    TransactionError error = new TransactionError();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        JacksonConverterFactory factory = JacksonConverterFactory.create();
                        TransactionErrorResponse transactionErrorResponse;
                        try {
                            Converter<ResponseBody, TransactionErrorResponse> converter =
                                    (Converter<ResponseBody, TransactionErrorResponse>)
                                            factory.responseBodyConverter(TransactionErrorResponse.class, null, null);
                            ResponseBody responseBody = httpException.response().errorBody();
                            transactionErrorResponse = converter.convert(responseBody);
                            error.setCode(transactionErrorResponse.getCode());
                            if (transactionErrorResponse.getInnerMessage() != null) {
                                error.setMessage(transactionErrorResponse.getInnerMessage().getMessage());
                            } else {
                                error.setMessage(transactionErrorResponse.getMessage());
                            }
                        } catch (IOException e) {
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setMessage(throwable.getMessage());
                        error.setCode("unknown_error");
                    }
                    return Observable.error(error);
                });
    }

    // Captures an earlier authorization by payment id. Amount and tip are both always sent in
    // cents, so a zero tip goes as "0"; for example 10.5 and 2.0 become "1050" and "200".
    public Observable<Payment> captureTransaction(String apiKey, String deviceId, String merchantId,
                                                  String paymentId, double amount, double tipAmount) {
        Timber.i("capture transaction");
        TransactionRequest request = new TransactionRequest();
        request.setTransactionType("capture");
        request.setAmount(String.valueOf(Math.round(amount * 100)));
        request.setTipAmount(String.valueOf(Math.round(tipAmount * 100)));
        request.setCurrencyCode("USD");
        request.setAppTracker(createAppTracker());
        // The request body carries no order data; the payment id selects what is captured.
        return transactionService.capture(preferenceUtil.getStringValue("Device_ID"), apiKey, deviceId, merchantId,
                        paymentId, request)
                .map(response -> {
                    Timber.i("capture transaction success");
                    // The captured Payment holds only id, amounts and possibly state; order id,
                    // tax and card are left unset.
                    Payment payment = new Payment();
                    payment.setPaymentId(response.getPaymentResponse().getId());
                    payment.setAmountCharged(response.getPaymentResponse().getAmount() / 100.0);
                    payment.setTipCharged(response.getPaymentResponse().getTipAmount() / 100.0);
                    // Tender type is fixed at 1 here, the same value createPayment gives to
                    // non-cash, non-check, non-gift tenders.
                    payment.setTenderType(1);

                    if (response.getPaymentResponse().getCardResponse() != null) {
                        // State comes from the card's transaction type, not from the payment state
                        // used in createPayment, and stays unset when there is no card response.
                        payment.setState(response.getPaymentResponse().getCardResponse().getTxType());
                    }

                    return payment;
                })
                .onErrorResumeNext(throwable -> {
                    Timber.i("capture transaction error");
                    TransactionError error = new TransactionError();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        JacksonConverterFactory factory = JacksonConverterFactory.create();
                        TransactionErrorResponse transactionErrorResponse;
                        try {
                            Converter<ResponseBody, TransactionErrorResponse> converter =
                                    (Converter<ResponseBody, TransactionErrorResponse>)
                                            factory.responseBodyConverter(TransactionErrorResponse.class, null, null);
                            ResponseBody responseBody = httpException.response().errorBody();
                            transactionErrorResponse = converter.convert(responseBody);
                            error.setCode(transactionErrorResponse.getCode());
                            if (transactionErrorResponse.getInnerMessage() != null) {
                                error.setMessage(transactionErrorResponse.getInnerMessage().getMessage());
                            } else {
                                error.setMessage(transactionErrorResponse.getMessage());
                            }
                        } catch (IOException e) {
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setMessage(throwable.getMessage());
                        error.setCode("unknown_error");
                    }
                    return Observable.error(error);
                });
    }

    // Voids a payment by id. The body carries only the type, the order id and the tracker, and
    // completion depends on the call succeeding, not on its content.
    public Completable voidTransaction(String apiKey, String deviceId, String merchantId,
                                       String orderId, String paymentId) {
        Timber.i("void transaction");
        TransactionRequest request = new TransactionRequest();
        request.setTransactionType("void");
        TransactionRequest.OrderRequest orderRequest = new TransactionRequest.OrderRequest();
        orderRequest.setId(orderId);
        request.setOrderRequest(orderRequest);
        request.setAppTracker(createAppTracker());
        // ignoreElements drops the reply, so only success or failure reaches the caller.
        return transactionService.Void(preferenceUtil.getStringValue("Device_ID"), apiKey, deviceId, merchantId,
                        paymentId, request)
                .ignoreElements()
                .onErrorResumeNext(throwable -> {
                    Timber.i("void transaction error");
                    TransactionError error = new TransactionError();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        JacksonConverterFactory factory = JacksonConverterFactory.create();
                        TransactionErrorResponse transactionErrorResponse;
                        try {
                            Converter<ResponseBody, TransactionErrorResponse> converter =
                                    (Converter<ResponseBody, TransactionErrorResponse>)
                                            factory.responseBodyConverter(TransactionErrorResponse.class, null, null);
                            ResponseBody responseBody = httpException.response().errorBody();
                            transactionErrorResponse = converter.convert(responseBody);
                            error.setCode(transactionErrorResponse.getCode());
                            if (transactionErrorResponse.getInnerMessage() != null) {
                                error.setMessage(transactionErrorResponse.getInnerMessage().getMessage());
                            } else {
                                error.setMessage(transactionErrorResponse.getMessage());
                            }
                        } catch (IOException e) {
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setMessage(throwable.getMessage());
                        error.setCode("unknown_error");
                    }
                    // Failures surface as a TransactionError through Completable.error.
                    return Completable.error(error);
                });
    }

    // Adds a tip to an existing payment, sending a JSON-style map of "tip" to cents, for example
    // 2.5 becoming {tip: 250}. Errors use the domain Error type, not TransactionError.
    public Completable addTips(String apiKey, String deviceId, String merchantId, String paymentId,
                               double tipAmount) {
        Timber.i("add tips");
        Map<String, Long> tipMap = new HashMap<>();
        tipMap.put("tip", Math.round(tipAmount * 100));
        return transactionService.addTip(preferenceUtil.getStringValue("Device_ID"), apiKey, deviceId, merchantId,
                        paymentId, tipMap)
                .ignoreElements()
                .onErrorResumeNext(throwable -> {
                    Timber.i("add tips error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        JacksonConverterFactory factory = JacksonConverterFactory.create();
                        TransactionErrorResponse errorResponse;
                        try {
                            // The converter is kept raw and the result cast at use, so a body of
                            // another shape would throw ClassCastException, not IOException.
                            Converter<ResponseBody, ?> converter =
                                    factory.responseBodyConverter(TransactionErrorResponse.class, null, null);
                            ResponseBody responseBody = httpException.response().errorBody();
                            errorResponse = (TransactionErrorResponse) converter.convert(responseBody);
                            // When the body decodes, only the code is copied and the message stays
                            // unset.
                            error.setCode(errorResponse.getCode());
                        } catch (IOException e) {
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setMessage(throwable.getMessage());
                        error.setCode("unknown_error");
                    }
                    return Completable.error(error);
                });
    }

    // Refunds a whole payment through the order's refund endpoint. The request names the payment,
    // fixes currency to "USD", and repeats the tracker values from createAppTracker.
    public Observable<RefundSuccess> refundPayment(String apiKey, String deviceId, String merchantId,
                                                   String orderId, String paymentId) {
        Timber.i("refund payment");
        RefundRequest request = new RefundRequest("refund", paymentId, "USD");
        RefundRequest.AppTracker appTracker = new RefundRequest.AppTracker();
        appTracker.setSourceSdk("remote_pay_android_go");
        appTracker.setSourceSdkVersion("3.0");
        request.setAppTracker(appTracker);
        return transactionService.refundPayment(preferenceUtil.getStringValue("Device_ID"), apiKey, deviceId, merchantId,
                        orderId, request)
                .map(response -> RefundSuccess.createRefundSuccess(response.getRefundId(),
                        response.getPaymentId(), Double.valueOf(response.getAmount()) / 100.0))
                .onErrorResumeNext(throwable -> {
                    // Refund errors decode into ErrorResponse, not TransactionErrorResponse, and
                    // both code and message are copied.
                    Timber.i("refund payment error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        JacksonConverterFactory factory = JacksonConverterFactory.create();
                        ErrorResponse errorResponse;
                        try {
                            Converter<ResponseBody, ErrorResponse> converter =
                                    (Converter<ResponseBody, ErrorResponse>)
                                            factory.responseBodyConverter(ErrorResponse.class, null, null);
                            ResponseBody responseBody = httpException.response().errorBody();
                            errorResponse = converter.convert(responseBody);
                            error.setCode(errorResponse.getCode());
                            error.setMessage(errorResponse.getMessage());
                        } catch (IOException e) {
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    // Sends several partial refunds in one "refund_multi" request for a single order. Each
    // TransactionRefund becomes one entry with its amount in cents, the payment id as transaction
    // id, and optional line items. Each entry in the reply list becomes a RefundSuccess.
    public Observable<List<RefundSuccess>> refundTransaction(String apiKey, String deviceId,
                                                             String merchantId, TransactionMultiRefund multiRefund) {
        Timber.i("refund transaction");
        List<RefundRequest.TransactionRequest> requestTransactions = new ArrayList<>();
        for (TransactionRefund refund : multiRefund.getTransactionRefunds()) {

            RefundRequest.TransactionRequest transactionRequest = new RefundRequest.TransactionRequest();

            transactionRequest.setAmount(String.valueOf(Math.round(refund.getAmount() * 100)));

            // Tax and tip are sent only when positive, so a zero tip leaves the field out instead
            // of sending "0".
            if (refund.getTaxAmount() > 0) {
                transactionRequest.setTaxAmount(String.valueOf(Math.round(refund.getTaxAmount() * 100)));
            }

            if (refund.getTipAmount() > 0) {
                transactionRequest.setTipAmount(String.valueOf(Math.round(refund.getTipAmount() * 100)));
            }

            // Currency comes from each refund, unlike the fixed "USD" used elsewhere.
            transactionRequest.setCurrencyCode(refund.getCurrencyCode());
            transactionRequest.setTransactionId(refund.getPaymentId());
            transactionRequest.setTransactionType("refund");

            List<RefundRequest.TransactionRequest.Order.LineItem> lineItems = new ArrayList<>();

            if (refund.getOrderItems() != null) {
                for (RefundItem orderItem : refund.getOrderItems()) {
                    RefundRequest.TransactionRequest.Order.LineItem lineItemRequest = new RefundRequest.TransactionRequest.Order.LineItem();
                    lineItemRequest.setItemId(orderItem.getId());
                    // TextUtils.isEmpty is true for both null and "". An item with an inventory id
                    // is refunded by that id; otherwise its price and tax rate id describe it.
                    if (!TextUtils.isEmpty(orderItem.getInventoryId())) {
                        lineItemRequest.setInventoryId(orderItem.getInventoryId());
                    } else {
                        // The item amount is copied as the item holds it, with no cents conversion
                        // here.
                        lineItemRequest.setPrice(orderItem.getAmount());
                        lineItemRequest.setTaxRateId(orderItem.getTaxRateId());
                    }
                    lineItems.add(lineItemRequest);
                }
            }
            // An order block is attached only when at least one line item was built, so a refund
            // with null or empty items carries amounts alone.
            if (!lineItems.isEmpty()) {
                RefundRequest.TransactionRequest.Order lineItems1 = new RefundRequest.TransactionRequest.Order();
                lineItems1.setLineItems(new ArrayList<>(lineItems));
                transactionRequest.setOrder(lineItems1);
            }
            requestTransactions.add(transactionRequest);
        }
        // Entries keep the order of getTransactionRefunds.
        RefundRequest request = new RefundRequest("refund_multi", new ArrayList<>(requestTransactions));
        // All entries are sent under the single order id held by the multi-refund.
        return transactionService.refund(preferenceUtil.getStringValue("Device_ID"), apiKey, deviceId, merchantId,
                        multiRefund.getOrderId(), request)
                .map(response -> {
                    Timber.i("refund transaction success");
                    List<RefundSuccess> refundSuccesses = new ArrayList<>();
                    // Results come back in reply order, each amount converted from cents to
                    // dollars, for example 250 becoming 2.5.
                    for (RefundResponse refundResponse : response) {
                        refundSuccesses.add(RefundSuccess.createRefundSuccess(refundResponse.getRefundId(),
                                refundResponse.getPaymentId(), Double.valueOf(refundResponse.getAmount()) / 100));
                    }
                    return refundSuccesses;
                })
                .onErrorResumeNext(throwable -> {
                    Timber.i("refund transaction error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException httpException = (HttpException) throwable;
                        JacksonConverterFactory factory = JacksonConverterFactory.create();
                        ErrorResponse errorResponse;
                        try {
                            Converter<ResponseBody, ErrorResponse> converter =
                                    (Converter<ResponseBody, ErrorResponse>)
                                            factory.responseBodyConverter(ErrorResponse.class, null, null);
                            ResponseBody responseBody = httpException.response().errorBody();
                            errorResponse = converter.convert(responseBody);
                            error.setCode(errorResponse.getCode());
                            error.setMessage(errorResponse.getMessage());
                        } catch (IOException e) {
                            error.setMessage(httpException.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    // Wire names for the transaction types sent through the shared builder path. createPayment and
    // createCard also branch on these values. Capture, void and refund set their type strings
    // directly instead of using this enum.
    enum TransactionType {
        PRE_AUTH("preauth"), AUTH("authorize"), SALE("purchase"), MANUAL_REFUND("naked_refund"),
        VAULT_CARD("tokenize");
        private String type;

        TransactionType(String type) {
            this.type = type;
        }

        public String getString() {
            return type;
        }
    }
}
