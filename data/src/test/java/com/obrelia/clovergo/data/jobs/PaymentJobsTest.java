/*
 * Runs payment, refund, order and receipt jobs through the SDK or full component down to the
 * PaymentApiServer, and checks both what each job returns and what the server recorded. Keyed
 * cards go straight to the transaction jobs. Chip and swipe tests first connect the RP350 through
 * the SDK's card reader repository and present a card through its device manager. They then idle
 * Robolectric's main looper so the callbacks run, and build the card from events recorded off the
 * EventBus. order() fixes one priced order whose totals the assertions trace. Tests that need a
 * settled payment use paidAndCached, which signs in on the full component, makes a sale and caches
 * the order.
 */
package com.obrelia.clovergo.data.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obrelia.clovergo.domain.model.CreditCard;
import com.obrelia.clovergo.domain.model.EmvCard;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.ReaderInfo;
import com.obrelia.clovergo.domain.model.ReaderProgressEvent;
import com.obrelia.clovergo.domain.model.RefundItem;
import com.obrelia.clovergo.domain.model.RefundSuccess;
import com.obrelia.clovergo.domain.model.RefundedCredit;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.model.Transaction;
import com.obrelia.clovergo.domain.model.TransactionHistory;
import com.obrelia.clovergo.domain.model.TransactionMultiRefund;
import com.obrelia.clovergo.domain.model.TransactionRefund;
import com.obrelia.clovergo.domain.model.TransactionSearch;
import com.obrelia.clovergo.domain.repository.CardReaderRepository;
import com.obrelia.clovergo.domain.rx.EventBus;
import com.obrelia.clovergo.domain.usecase.AddTips;
import com.obrelia.clovergo.domain.usecase.AuthOrSaleTransaction;
import com.obrelia.clovergo.domain.usecase.AuthTransaction;
import com.obrelia.clovergo.domain.usecase.CacheCurrentOrder;
import com.obrelia.clovergo.domain.usecase.CaptureSignature;
import com.obrelia.clovergo.domain.usecase.CaptureTransaction;
import com.obrelia.clovergo.domain.usecase.ConnectToReader;
import com.obrelia.clovergo.domain.usecase.DeleteOpenOrder;
import com.obrelia.clovergo.domain.usecase.GetOpenOrderDetails;
import com.obrelia.clovergo.domain.usecase.GetOpenOrders;
import com.obrelia.clovergo.domain.usecase.GetOrder;
import com.obrelia.clovergo.domain.usecase.GetPayment;
import com.obrelia.clovergo.domain.usecase.GetTransactionHistory;
import com.obrelia.clovergo.domain.usecase.ManualRefundTransaction;
import com.obrelia.clovergo.domain.usecase.PreAuthTransaction;
import com.obrelia.clovergo.domain.usecase.ReadCard;
import com.obrelia.clovergo.domain.usecase.RefundTransaction;
import com.obrelia.clovergo.domain.usecase.RenameOpenOrder;
import com.obrelia.clovergo.domain.usecase.SaleTransaction;
import com.obrelia.clovergo.domain.usecase.SaveOrUpdateOpenOrder;
import com.obrelia.clovergo.domain.usecase.SendReceipt;
import com.obrelia.clovergo.domain.usecase.UpdateReader;
import com.obrelia.clovergo.domain.usecase.VaultCardTransaction;
import com.obrelia.clovergo.domain.usecase.VoidTransaction;
import com.obrelia.stubs.api.ApiState;
import com.roam.roamreaderunifiedapi.DeviceManager;
import com.roam.roamreaderunifiedapi.RoamReaderUnifiedAPI;
import com.roam.roamreaderunifiedapi.constants.DeviceType;
import com.roam.roamreaderunifiedapi.data.ApplicationIdentifier;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Payments, refunds, orders and receipts, run through the components down to the API stand-in. */
public class PaymentJobsTest extends JobTestBase {

    /**
     * The same rate as the TAX1 seeded on the server, used to tax the local orders.
     */
    private static final TaxRate CITY_TAX = new TaxRate("TAX1", "City", 8.25, true);
    private static final ReaderInfo RP350 = ReaderInfo.createRP350ReaderType();

    /** What the reader layer posts to its caller, from the start of a card read. */
    private TestObserver<EventBus.EventBusItem> events;

    @Before
    public void seedCatalog() {
        server.addTaxRate(MERCHANT_ID, "TAX1", "City", 8.25, true);
        server.addInventoryItem(MERCHANT_ID, "ITEM1", "Coffee", 1999, "Drinks", "TAX1");
    }

    @After
    public void releaseReader() {
        if (events != null) {
            events.dispose();
        }
        reader().removeCard();
        reader().release();
        idle();
    }

    /**
     * Two coffees at 19.99 less 1.00 each and a muffin at 3.50 less 10%, taxed at 8.25%, with a
     * 2.00 tip: 37.98 + 3.15 = 41.13, plus tax 3.39 = 44.52.
     */
    private static Order order() {
        Order order = new Order();
        // The coffee's AMOUNT discount of -1.0 takes each of the two from 19.99 to 18.99.
        Inventory coffee = new Inventory("ITEM1", "Coffee", 19.99, Collections.singletonList(new Order.Discount("D1",
                Order.Discount.DiscountType.MERCHANT_CREATED_PRESET, "Loyalty", Order.Discount.ValueType.AMOUNT, -1.0, 0)));
        coffee.setInventoryTaxes(Collections.singletonList(CITY_TAX));
        order.addInventoryItem(new Order.InventoryItem(coffee, 2));
        // PERCENT 10 takes the muffin from 3.50 to 3.15; it is taxed by CITY_TAX as well.
        order.addCustomItem(new Order.CustomItem("Muffin", 3.50, 1, CITY_TAX, Collections.singletonList(new Order.Discount(
                "D2", Order.Discount.DiscountType.MERCHANT_CREATED_PRESET, "Tenth", Order.Discount.ValueType.PERCENT, 0, 10))));
        // The tip sits outside the 44.52 total; amounts that include it come to 46.52.
        order.setTip(2.00);
        return order;
    }

    /**
     * A Luhn-valid test number with CVV 123; the expiry is passed through as given, so callers
     * pick a valid one or a past one.
     */
    private static CreditCard keyedCard(String expiry) {
        return new CreditCard("4111111111111111", expiry, "123");
    }

    /**
     * Waits up to ten seconds and returns the code of the first error as the domain Error; no
     * error makes get(0) throw, so the test fails.
     */
    private static String errorCode(Observable<?> job) {
        return ((Error) job.test().awaitDone(10, TimeUnit.SECONDS).errors().get(0)).getCode();
    }

    private static String errorCode(Completable job) {
        return errorCode(job.toObservable());
    }

    /**
     * The server's record of a payment, looked up by the id the job returned; null if the server
     * has none.
     */
    private ApiState.Payment stored(String paymentId) {
        return server.state().payments.get(paymentId);
    }

    /** A keyed sale of the order on the full component, the order then cached as the app caches it. */
    private Payment paidAndCached(Order order) {
        // Signs in on the full component. The same Order object is then cached, so later changes
        // to it, such as captureSignature's new tip, are seen by jobs that read the current order.
        signIn();
        Payment payment = new SaleTransaction(full.transactionRepository()).getObservable(order, keyedCard("1230"))
                .blockingFirst();
        new CacheCurrentOrder(full.merchantRepository()).getBlockingObservable(order).blockingGet();
        return payment;
    }

    /**
     * Runs the tasks posted to Robolectric's main looper; reader callbacks and their events only
     * arrive after this.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The RP350x device manager, used to present cards and to release the reader.
     */
    private static DeviceManager reader() {
        return RoamReaderUnifiedAPI.getDeviceManager(DeviceType.RP350x);
    }

    /** Connects the RP350 (updated with one Visa application when chip is true) and starts a read of amountCents. */
    private void startCardRead(boolean chip, int amountCents) {
        // Seeds the server's reference data before connecting: one application, one public key,
        // and one DOL entry for each of the three list types, for the update on the chip path.
        ObjectNode data = server.state().referenceData;
        data.withArray("aids").addObject().put("registerdApplicationProviderId", "A000000003").put("pix", "1010")
                .put("name", "VISA").put("priorityIndex", "01");
        data.withArray("public_keys").addObject().put("registerdApplicationProviderId", "A000000003")
                .put("caPublicKeyIndex", "92").put("key", "C0FFEE").put("exponentOfPublicKey", "03");
        for (String type : new String[]{"amount", "online", "response"}) {
            data.withArray("dols").addObject().put("parameter", "AmountAuthorizedNumeric").put("listType", type);
        }
        CardReaderRepository readers = sdk.cardReaderRepository();
        // Subscribed before connecting so that the ReaderInfo posted by the connect is recorded.
        events = EventBus.getObservable().test();
        new ConnectToReader(readers).getObservable(ReaderInfo.ReaderType.RP350, null, null).blockingAwait();
        idle();
        // Takes the connected reader's ReaderInfo from the recorded events; get() throws if the
        // connect posted none.
        ReaderInfo connected = (ReaderInfo) events.values().stream().filter(ReaderInfo.class::isInstance).findFirst().get();
        if (chip) {
            // Subscribed without blocking so that the main looper can be idled first, and only
            // then awaited.
            TestObserver<Void> update = new UpdateReader(readers).getObservable(connected).test();
            idle();
            update.awaitDone(10, TimeUnit.SECONDS).assertComplete();
        }
        // Starts the read with the amount in cents; each test then presents the card through
        // reader().
        new ReadCard(readers).getObservable(RP350, amountCents).blockingAwait();
    }

    /** The data of the first reader event of the type, as the reader layer posts it to its caller. */
    private Map<String, String> readerData(ReaderProgressEvent.EventType type) {
        // Scans the recorded events in order and returns the first match; if none matches, it
        // fails with the recorded events listed.
        for (EventBus.EventBusItem event : events.values()) {
            if (event instanceof ReaderProgressEvent && ((ReaderProgressEvent) event).getEventType() == type) {
                return ((ReaderProgressEvent) event).getData();
            }
        }
        throw new AssertionError("no " + type + " in " + events.values());
    }

    @Test
    public void saleTransaction() {
        // SDK sign-in through the seeded access token.
        sdkSignIn();
        Order order = order();
        CreditCard card = keyedCard("1230");
        Payment payment = new SaleTransaction(sdk.transactionRepository()).getObservable(order, card).blockingFirst();

        // The keyed card gets a salt key from the merchant id: the test expects MERCHANT01 without
        // its first two characters.
        assertEquals("RCHANT01", card.getSaltKey());
        // From order(): 41.13 after discounts, and tax 41.13 × 8.25% = 3.393, rounded to 3.39,
        // giving 44.52; the 2.00 tip is stored apart as 200 cents.
        assertEquals(44.52, payment.getAmountCharged(), 0.001);
        assertEquals(3.39, payment.getTaxCharged(), 0.001);
        // The sale closes the passed order ('C') and gives it the payment's order id; the server
        // order holds one line per unit, two coffees and a muffin making three.
        assertEquals('C', order.getStatus());
        assertEquals(payment.getOrderId(), order.getId());
        ApiState.Payment stored = stored(payment.getPaymentId());
        assertEquals("1111", stored.last4);
        assertEquals(200, stored.tipAmount);
        assertEquals(3, server.state().orders.get(order.getId()).lines.size());
    }

    @Test
    public void saleTransactionRejectsAnInvalidCardNumber() {
        sdkSignIn();
        // The same number as keyedCard except for the last digit, so the Luhn check fails and no
        // payment reaches the server.
        CreditCard card = new CreditCard("4111111111111112", "1230", "123");
        assertEquals("invalid_card", errorCode(new SaleTransaction(sdk.transactionRepository()).getObservable(order(), card)));
        assertTrue(server.state().payments.isEmpty());
    }

    @Test
    public void saleTransactionGivesTheServersErrorForADuplicateExternalId() {
        sdkSignIn();
        Order first = order();
        first.setExternalPaymentId("EXT7");
        // Paid with the cash tender; the second sale with the same external id gets the server's
        // duplicate_transaction code and leaves one payment.
        new SaleTransaction(sdk.transactionRepository()).getObservable(first, Tender.cashTender()).blockingFirst();
        Order again = order();
        again.setExternalPaymentId("EXT7");
        assertEquals("duplicate_transaction",
                errorCode(new SaleTransaction(sdk.transactionRepository()).getObservable(again, Tender.cashTender())));
        assertEquals(1, server.state().payments.size());
    }

    @Test
    public void transactionsNeedASignedInEmployee() {
        // No sign-in: each of the three transaction jobs fails with no_employee_logged_in.
        assertEquals("no_employee_logged_in",
                errorCode(new SaleTransaction(sdk.transactionRepository()).getObservable(order(), keyedCard("1230"))));
        assertEquals("no_employee_logged_in",
                errorCode(new AuthTransaction(sdk.transactionRepository()).getObservable(order(), keyedCard("1230"))));
        assertEquals("no_employee_logged_in",
                errorCode(new PreAuthTransaction(sdk.transactionRepository()).getObservable(order(), keyedCard("1230"))));
    }

    @Test
    public void authTransactionWithAChipCardThenAddTips() {
        sdkSignIn();
        // Chip path: the reader is updated with the seeded application, then a read of 4452 cents
        // (44.52) starts.
        startCardRead(true, 4452);
        reader().insertCard("4761739001010010", "3012", "CARDHOLDER/VISA",
                new ApplicationIdentifier("A0000000031010", "01", "VISA CREDIT"));
        idle();
        // The reader reports the card's application identifier; its first value is passed back to
        // go on with the read.
        String aid = readerData(ReaderProgressEvent.EventType.COMMON_APPLICATION_IDENTIFIER).values().iterator().next();
        // Goes on with the read using the chosen identifier; the EMV_DATA event that follows
        // becomes the EmvCard.
        new ReadCard(sdk.cardReaderRepository()).getObservable(RP350, aid, 200).blockingAwait();
        idle();
        Order order = order();
        Payment payment = new AuthTransaction(sdk.transactionRepository())
                .getObservable(order, new EmvCard(readerData(ReaderProgressEvent.EventType.EMV_DATA))).blockingFirst();

        ApiState.Payment stored = stored(payment.getPaymentId());
        // An auth leaves the payment in AUTH; 0010 is the end of the inserted card number, and the
        // server's auth code comes back in the client data.
        assertEquals("AUTH", stored.state);
        assertEquals("0010", stored.last4);
        assertEquals("A0000000031010", stored.applicationIdentifier);
        assertEquals(stored.authCode, payment.getClientData().getAuthCode());

        // Adjusting the auth's tip to 3.00 replaces the 2.00 tip, so the server stores 300 cents.
        new AddTips(sdk.transactionRepository()).getObservable(payment.getPaymentId(), 3.00).blockingAwait();
        assertEquals(300, stored.tipAmount);
    }

    @Test
    public void addTipsGivesTheServersErrorCode() {
        // A sale, not an auth: the server refuses the tip adjustment, and the 200-cent tip stands.
        Payment sale = paidAndCached(order());
        assertEquals("tip_not_adjustable",
                errorCode(new AddTips(full.transactionRepository()).getObservable(sale.getPaymentId(), 1.00)));
        assertEquals(200, stored(sale.getPaymentId()).tipAmount);
    }

    @Test
    public void preAuthTransactionWithASwipedCardThenCaptureTransaction() {
        sdkSignIn();
        // The swipe path skips the update; the swiped data comes back in a SWIPE_DATA event.
        startCardRead(false, 4452);
        reader().swipeCard("5413330089010012", "2812", "DOE/JOHN");
        idle();
        Map<String, String> swipe = readerData(ReaderProgressEvent.EventType.SWIPE_DATA);
        EmvCard card = new EmvCard(swipe.get("ksn"), swipe.get("encryptedTrack"), swipe.get("track1"),
                swipe.get("track2"), swipe.get("pan"), swipe.get("pos_entry_mode"));
        Payment auth = new PreAuthTransaction(sdk.transactionRepository()).getObservable(order(), card).blockingFirst();
        // 46.52 is 44.52 plus the order's 2.00 tip.
        assertEquals(46.52, auth.getAmountCharged(), 0.001);
        assertEquals("SWIPED", stored(auth.getPaymentId()).entryType);
        assertEquals("DOE/JOHN", stored(auth.getPaymentId()).cardholderName);

        // Capture at 44.52 with a 5.00 tip: the server closes the payment and stores 4452 cents as
        // the amount.
        Payment captured = new CaptureTransaction(sdk.transactionRepository())
                .getObservable(auth.getPaymentId(), 44.52, 5.00).blockingFirst();
        assertEquals(5.00, captured.getTipCharged(), 0.001);
        assertEquals("CLOSED", stored(auth.getPaymentId()).state);
        assertEquals(4452, stored(auth.getPaymentId()).amount);
    }

    @Test
    public void authOrSaleTransaction() {
        // The tip_adjust feature is added before sign-in so that the merchant cached by sdkSignIn
        // carries it; with it set, the test expects the server to record a purchase.
        server.state().merchants.get(MERCHANT_ID).features.add("tip_adjust");
        sdkSignIn();
        Order order = order();
        Payment payment = new AuthOrSaleTransaction(sdk.transactionRepository())
                .getObservable(order, keyedCard("1230")).blockingFirst();

        assertEquals('C', order.getStatus());
        assertEquals("purchase", stored(payment.getPaymentId()).type);
        assertEquals("1111", stored(payment.getPaymentId()).last4);
    }

    @Test
    public void authOrSaleTransactionRejectsAnExpiredCard() {
        sdkSignIn();
        // A card whose expiry is already past is refused, and no payment reaches the server.
        assertEquals("invalid_card", errorCode(new AuthOrSaleTransaction(sdk.transactionRepository())
                .getObservable(order(), keyedCard("0120"))));
        assertTrue(server.state().payments.isEmpty());
    }

    @Test
    public void vaultCardTransaction() {
        sdkSignIn();
        // Vaulting returns a masked card (first six and last four digits) and a token, but records
        // no payment.
        Payment vaulted = new VaultCardTransaction(sdk.transactionRepository())
                .getObservable(order(), keyedCard("1230")).blockingFirst();
        assertEquals("411111******1111", vaulted.getCard().getCardNumber());
        assertTrue(vaulted.getCard().getToken().startsWith("tok"));
        assertTrue(server.state().payments.isEmpty());
    }

    @Test
    public void voidTransaction() {
        Order order = order();
        Payment sale = paidAndCached(order);
        // The void takes the order id and the payment id; afterwards the cached order is reset: id
        // cleared, status 'O', no payments.
        new VoidTransaction(full.transactionRepository()).getObservable(order.getId(), sale.getPaymentId())
                .blockingAwait();

        assertTrue(stored(sale.getPaymentId()).voided);
        assertNull(order.getId());
        assertEquals('O', order.getStatus());
        assertTrue(order.getPayments().isEmpty());
    }

    @Test
    public void refundTransactionOfOneLineThenGetOrder() {
        Order order = order();
        Payment sale = paidAndCached(order);
        // Line ids come from the server order: the id of the coffee line's first unit.
        String lineId = new GetOrder(full.orderRepository()).getObservable(order.getId()).blockingFirst()
                .getInventoryItems().get(0).getIds().get(0);
        ArrayList<RefundItem> items = new ArrayList<>(Collections.singletonList(
                RefundItem.builder().setId(lineId).setInventoryId("ITEM1").build()));
        // One coffee is 19.99 − 1.00 = 18.99; its tax is 18.99 × 8.25% = 1.567, rounded to 1.57
        // and stored as 157 cents.
        ArrayList<TransactionRefund> refunds = new ArrayList<>(Collections.singletonList(TransactionRefund.builder()
                .setPaymentId(sale.getPaymentId()).setAmount(18.99).setTaxAmount(1.57).setCurrencyCode("USD")
                .setorderItems(items).build()));
        List<RefundSuccess> done = new RefundTransaction(full.transactionRepository()).getObservable(
                TransactionMultiRefund.builder().setOrderId(order.getId()).setTransactionRefunds(refunds).build())
                .blockingFirst();
        assertEquals(18.99, done.get(0).getRefundAmount(), 0.001);
        assertEquals(157, stored(sale.getPaymentId()).refunds.get(0).taxAmount);

        // After the partial refund, the order reads back with status 'N', one coffee refunded and
        // one left.
        Order loaded = new GetOrder(full.orderRepository()).getObservable(order.getId()).blockingFirst();
        assertEquals('N', loaded.getStatus());
        assertEquals(1, loaded.getRefundedInventoryItems().get(0).getQuantity());
        assertEquals(1, loaded.getInventoryItems().get(0).getQuantity());
    }

    @Test
    public void refundTransactionOfAPaymentAmount() {
        Payment sale = paidAndCached(order());
        // The amount is a string of cents: "500" refunds 5.00.
        RefundSuccess refund = new RefundTransaction(full.transactionRepository())
                .getObservable(sale.getPaymentId(), "500").blockingFirst();
        assertEquals(5.00, refund.getRefundAmount(), 0.001);
        assertEquals(500, stored(sale.getPaymentId()).refunds.get(0).amount);
    }

    @Test
    public void refundTransactionRejectsMoreThanWasPaid() {
        Order order = order();
        Payment sale = paidAndCached(order);
        // 46.53 is one cent over the 46.52 paid with the tip, so the refund is refused and none is
        // stored.
        ArrayList<TransactionRefund> refunds = new ArrayList<>(Collections.singletonList(TransactionRefund.builder()
                .setPaymentId(sale.getPaymentId()).setAmount(46.53).setCurrencyCode("USD").build()));
        assertEquals("wrong_refund_amounts", errorCode(new RefundTransaction(full.transactionRepository()).getObservable(
                TransactionMultiRefund.builder().setOrderId(order.getId()).setTransactionRefunds(refunds).build())));
        assertTrue(stored(sale.getPaymentId()).refunds.isEmpty());
    }

    @Test
    public void manualRefundTransaction() {
        sdkSignIn();
        // A credit not tied to a sale; the test expects its amount back as a string of cents, 4452
        // for 44.52, with the card masked.
        RefundedCredit credit = new ManualRefundTransaction(sdk.transactionRepository())
                .getObservable(order(), keyedCard("1230")).blockingFirst();
        assertEquals("4452", credit.getAmount());
        assertEquals(credit.getId(), server.state().credits.get(0).path("id").asText());
        assertEquals("411111******1111", credit.getCard().getCardNumber());
    }

    @Test
    public void getOrderAndGetPayment() {
        Order order = order();
        order.setExternalPaymentId("EXT42");
        Payment sale = paidAndCached(order);

        // The loaded order keeps the 2.00 tip, the coffee quantity of 2 and the custom muffin.
        Order loaded = new GetOrder(full.orderRepository()).getObservable(order.getId()).blockingFirst();
        assertEquals('C', loaded.getStatus());
        assertEquals(2.00, loaded.getTipAmount(), 0.001);
        assertEquals(2, loaded.getInventoryItems().get(0).getQuantity());
        assertEquals("Muffin", loaded.getCustomItems().get(0).getName());

        // GetPayment finds the payment by the external payment id set on the order.
        Payment found = new GetPayment(full.orderRepository()).getObservable("EXT42").blockingFirst();
        assertEquals(sale.getPaymentId(), found.getPaymentId());
        assertEquals(44.52, found.getAmountCharged(), 0.001);
    }

    @Test
    public void getOrderThatIsNotPaid() {
        signIn();
        // An open order that was never paid can still be loaded by GetOrder through its saved id.
        String id = new SaveOrUpdateOpenOrder(full.orderRepository()).getObservable(order()).blockingFirst().getId();
        assertEquals(id, new GetOrder(full.orderRepository()).getObservable(id).blockingFirst().getId());
    }

    @Test
    public void getPaymentRejectsAnEmptyId() {
        sdkSignIn();
        // An empty payment id is rejected with no_data.
        assertEquals("no_data", errorCode(new GetPayment(sdk.orderRepository()).getObservable("")));
    }

    @Test
    public void getTransactionHistory() {
        Order order = order();
        paidAndCached(order);
        // Searches by the card's last four digits, newest first; the one sale comes first.
        TransactionHistory history = new GetTransactionHistory(full.orderRepository())
                .getObservable(TransactionSearch.builder().setLast4("1111").setNewestFirst(true).build()).blockingFirst();

        Transaction transaction = history.getTransactions().get(0);
        assertEquals(order.getId(), transaction.getOrderId());
        // The transaction amount of 46.52 includes the 2.00 tip; the order total of 44.52 does
        // not.
        assertEquals(46.52, transaction.getAmount(), 0.001);
        assertEquals(44.52, transaction.getOrderTotal(), 0.001);
        assertEquals(1, history.getTotals().get(0).getCount());
    }

    @Test
    public void saveOrUpdateOpenOrderThenGetOpenOrdersAndDetails() {
        sdkSignIn();
        Order order = order();
        order.setName("Table 4");
        OpenOrder saved = new SaveOrUpdateOpenOrder(sdk.orderRepository()).getObservable(order).blockingFirst();
        // A new open order comes back CREATED.
        assertEquals(OpenOrder.OPEN_ORDER_STATUS.CREATED, saved.getStatus());

        List<OpenOrder> open = new GetOpenOrders(sdk.orderRepository()).getObservable().blockingFirst();
        assertEquals(saved.getId(), open.get(0).getId());
        assertEquals("Table 4", open.get(0).getName());
        // The total of 44.52 leaves out the tip; the item count of 3 counts units, two coffees and
        // a muffin.
        assertEquals(44.52, open.get(0).getTotal(), 0.001);
        assertEquals(3, open.get(0).getItemCount());

        Order details = new GetOpenOrderDetails(sdk.orderRepository()).getObservable(saved.getId()).blockingFirst();
        assertEquals(2, details.getInventoryItems().get(0).getQuantity());
        assertEquals(3.50, details.getCustomItems().get(0).getPrice(), 0.001);
        // The details rebuild the same total as the local order.
        assertEquals(order.getTotalAmount(), details.getTotalAmount(), 0.001);
    }

    @Test
    public void saveOrUpdateOpenOrderReplacesAnOrderThatHasAnId() {
        sdkSignIn();
        Order order = order();
        // Setting the returned id on the order makes the next save replace that open order.
        order.setId(new SaveOrUpdateOpenOrder(sdk.orderRepository()).getObservable(order).blockingFirst().getId());
        String first = order.getId();
        order.addCustomItem(new Order.CustomItem("Scone", 2.25, 1, null));
        // The replace leaves one open order under a new id, with four items once the scone is
        // added.
        new SaveOrUpdateOpenOrder(sdk.orderRepository()).getObservable(order).blockingLast();

        List<OpenOrder> open = new GetOpenOrders(sdk.orderRepository()).getObservable().blockingFirst();
        assertEquals(1, open.size());
        assertTrue(!first.equals(open.get(0).getId()));
        assertEquals(4, open.get(0).getItemCount());
    }

    @Test
    public void renameOpenOrderThenDeleteOpenOrder() {
        sdkSignIn();
        String id = new SaveOrUpdateOpenOrder(sdk.orderRepository()).getObservable(order()).blockingFirst().getId();

        // The rename shows both in the returned order and on the server.
        OpenOrder renamed = new RenameOpenOrder(sdk.orderRepository()).getObservable(id, "Window seat").blockingFirst();
        assertEquals("Window seat", renamed.getName());
        assertEquals("Window seat", server.state().orders.get(id).name);

        // The delete answers with the order marked DELETED and removes it from the server.
        OpenOrder deleted = new DeleteOpenOrder(sdk.orderRepository()).getObservable(id).blockingFirst();
        assertEquals(OpenOrder.OPEN_ORDER_STATUS.DELETED, deleted.getStatus());
        assertTrue(server.state().orders.isEmpty());
    }

    @Test
    public void deleteOpenOrderRejectsAnEmptyId() {
        sdkSignIn();
        assertEquals("no_data", errorCode(new DeleteOpenOrder(sdk.orderRepository()).getObservable("")));
    }

    @Test
    public void captureSignature() {
        Order order = order();
        Payment sale = paidAndCached(order);
        // The tip is changed on the cached order after the sale; capturing the signature then
        // sends it, so the server and the local payment both show 4.00.
        order.setTip(4.00);
        ArrayList<int[][]> strokes = new ArrayList<>();
        strokes.add(new int[][]{{1, 2}, {3, 4}});
        // One stroke of two points; the server stores it under strokes[0].points, so the x of
        // point 1 is 3.
        new CaptureSignature(full.customerRepository()).getObservable(sale.getPaymentId(), strokes).blockingAwait();

        ApiState.Payment stored = stored(sale.getPaymentId());
        assertEquals(3, stored.signature.path("strokes").get(0).path("points").get(1).get(0).asInt());
        assertEquals(400, stored.tipAmount);
        assertEquals(4.00, order.getPayments().get(0).getTipCharged(), 0.001);
    }

    @Test
    public void sendReceipt() {
        Order order = order();
        paidAndCached(order);
        // An email, null as the second argument, and the paid order's id; the server records a
        // receipt naming both.
        new SendReceipt(full.customerRepository()).getObservable("buyer@example.com", null, order.getId()).blockingAwait();
        assertEquals(order.getId(), server.state().receipts.get(0).path("orderId").asText());
        assertEquals("buyer@example.com", server.state().receipts.get(0).path("email").asText());
    }

    @Test
    public void sendReceiptRejectsAnInvalidEmail() {
        sdkSignIn();
        // An address without an @ is rejected with invalid_email.
        assertEquals("invalid_email", errorCode(new SendReceipt(sdk.customerRepository())
                .getObservable("buyer-at-example", null, "ORD1")));
    }
}
