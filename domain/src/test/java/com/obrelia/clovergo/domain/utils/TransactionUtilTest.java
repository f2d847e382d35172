/*
 * Drives TransactionUtil's sale and refund transformers over a one-shot upstream that stands for
 * the server call, and checks what they do before and after that call. The failure cases check
 * that a refused sale or refund surfaces a domain Error with the expected code and never
 * subscribes upstream. The success cases check how the sale folds returned payments into the order
 * and which key and salt a manual card is given. They also check that a refund leaves the order
 * untouched. The upstream counter is an instance field, so each test method starts it at zero.
 */
package com.obrelia.clovergo.domain.utils;

import com.obrelia.clovergo.domain.model.Application;
import com.obrelia.clovergo.domain.model.CreditCard;
import com.obrelia.clovergo.domain.model.Employee;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;
import com.obrelia.clovergo.domain.model.KeyInfo;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Tender;

import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class TransactionUtilTest {

    /**
     * Tolerance for comparing the double amounts an order reports.
     */
    private static final double DELTA = 0.00001;

    /**
     * Counts how often the upstream callable ran; it only grows across calls within one test, so
     * assertFails, which expects zero, must run before any call that reaches upstream in the same
     * test.
     */
    private final AtomicInteger upstreamCalls = new AtomicInteger();

    /**
     * Built fresh on every call, so a test may change the merchant (as the no-key case does)
     * without touching other cases; the key and alternate MID here are what the key and salt
     * assertions compare against.
     */
    private static EmployeeMerchant employeeMerchant() {
        Merchant merchant = Merchant.createMerchant("MERCHANT1");
        merchant.setKeyInfo(new KeyInfo("merchant-key"));
        merchant.setAlternateMid("123456789012");
        return EmployeeMerchant.createEmployeeMerchant(Employee.createEmployee("EMPLOYEE1"), merchant, true);
    }

    private static Application application() {
        Application application = new Application();
        application.setKeyInfo(new KeyInfo("app-key", null));
        return application;
    }

    /**
     * One custom item of quantity 1 with no tax rate, so the order's amount comes from the price
     * alone.
     */
    private static Order order(double price) {
        Order order = new Order();
        order.addCustomItem(new Order.CustomItem("item", price, 1, null));
        return order;
    }

    private static Payment payment(String orderId, double amount, double tax) {
        Payment payment = new Payment();
        payment.setOrderId(orderId);
        payment.setAmountCharged(amount);
        payment.setTaxCharged(tax);
        return payment;
    }

    @SuppressWarnings("unchecked")
    private TestObserver<Payment> run(ObservableTransformer transformer, Payment result) {
        // fromCallable defers the work, so the counter rises only when the transformer actually
        // subscribes upstream, not when the stream is built.
        Observable<Payment> upstream = Observable.fromCallable(() -> {
            upstreamCalls.incrementAndGet();
            return result;
        });
        return ((Observable<Payment>) upstream.compose(transformer)).test();
    }

    private void assertFails(ObservableTransformer transformer, String code) {
        TestObserver<Payment> observer = run(transformer, payment("O1", 1, 0));
        // The error must be the domain Error type and carry exactly the expected code; any other
        // throwable fails the assertion.
        observer.assertError(throwable -> throwable instanceof Error && code.equals(((Error) throwable).getCode()));
        assertEquals("the request must not be sent", 0, upstreamCalls.get());
    }

    private static String futureExpiry() {
        return CreditCardUtilTest.expiry(12);
    }

    @Test
    public void saleIsRefusedBeforeItIsSentWhenEmployeeOrOrderIsWrong() {
        assertFails(TransactionUtil.processTransaction(null, application(), order(10), Tender.cashTender()),
                DomainConstants.ERROR_CODE_NO_EMPLOYEE_LOGGED_IN);
        assertFails(TransactionUtil.processTransaction(employeeMerchant(), application(), null, Tender.cashTender()),
                DomainConstants.ERROR_CODE_INVALID_ORDER);

        Order order = order(10);
        // Both ids are rejected: one is short and has a hyphen, the other is 34 characters; the
        // 32-character id used in the folding test is accepted.
        for (String externalId : Arrays.asList("abc-123", "a234567890123456789012345678901234")) {
            order.setExternalPaymentId(externalId);
            assertFails(TransactionUtil.processTransaction(employeeMerchant(), application(), order, Tender.cashTender()),
                    DomainConstants.ERROR_CODE_INVALID_EXT_PAY_ID);
        }
    }

    @Test
    public void manualCardMustPassLuhnAndExpiry() {
        // The first number fails the Luhn check; the second case has a valid number but an expiry
        // built with a negative offset; the refund path applies the same card check.
        assertFails(TransactionUtil.processTransaction(employeeMerchant(), application(), order(10),
                new CreditCard("4111111111111112", futureExpiry(), "123")), DomainConstants.ERROR_CODE_INVALID_CARD);
        assertFails(TransactionUtil.processTransaction(employeeMerchant(), application(), order(10),
                new CreditCard("4111111111111111", CreditCardUtilTest.expiry(-12), "123")), DomainConstants.ERROR_CODE_INVALID_CARD);
        assertFails(TransactionUtil.processRefundTransaction(employeeMerchant(), application(), order(10),
                new CreditCard("4111111111111112", futureExpiry(), "123")), DomainConstants.ERROR_CODE_INVALID_CARD);
    }

    @Test
    public void paymentsAreFoldedIntoTheOrderUntilItIsPaid() {
        // Total of 100 paid in two steps, 40 then 60, to pass through the partial state before
        // closing.
        Order order = order(100);
        order.setExternalPaymentId("a2345678901234567890123456789012");
        Payment first = payment("ORDER1", 40, 0);
        run(TransactionUtil.processTransaction(employeeMerchant(), application(), order, Tender.cashTender()), first)
                .assertValue(first);
        assertEquals(60, order.getPendingAuthAmount(), DELTA);
        assertEquals(Order.STATUS_PARTIAL_PAYMENT, order.getStatus());
        assertEquals("ORDER1", order.getId());

        // The second payment of 60 covers the remaining 60, so nothing is pending, the order
        // closes and holds both payments.
        run(TransactionUtil.processTransaction(employeeMerchant(), application(), order, Tender.cashTender()),
                payment("ORDER1", 60, 0)).assertComplete();
        assertEquals(0, order.getPendingAuthTotal(), DELTA);
        assertEquals(Order.STATUS_CLOSED, order.getStatus());
        assertEquals(2, order.getPayments().size());
    }

    @Test
    public void manualCardGetsTheKeyAndSaltItIsEncryptedWith() {
        CreditCard card = new CreditCard("4111111111111111", futureExpiry(), "123");
        run(TransactionUtil.processTransaction(employeeMerchant(), application(), order(10), card),
                payment("ORDER1", 10, 0)).assertComplete();
        // A keyed card on a fresh order is given the merchant's key, and the salt is the last
        // eight characters of the alternate MID 123456789012.
        assertEquals("merchant-key", card.getKey());
        assertEquals("56789012", card.getSaltKey());

        // A value-link card skips the card checks and takes the application's key.
        CreditCardUtil.setCardExclusionRanges(Arrays.asList("601056-601099"));
        CreditCard valueLink = new CreditCard("6010560000000001", "0000", null);
        run(TransactionUtil.processTransaction(employeeMerchant(), application(), order(10), valueLink),
                payment("ORDER1", 10, 0)).assertComplete();
        assertEquals("app-key", valueLink.getKey());
        assertNull(valueLink.getSaltKey());

        // On a partly paid order every manual card takes the merchant's key and salt.
        Order partlyPaid = order(10);
        partlyPaid.setStatus(Order.STATUS_PARTIAL_PAYMENT);
        CreditCard nextValueLink = new CreditCard("6010560000000001", "0000", null);
        run(TransactionUtil.processTransaction(employeeMerchant(), application(), partlyPaid, nextValueLink),
                payment("ORDER1", 10, 0)).assertComplete();
        assertEquals("merchant-key", nextValueLink.getKey());
        assertEquals("56789012", nextValueLink.getSaltKey());

        // Without a merchant key the card is sent unencrypted.
        EmployeeMerchant noKey = employeeMerchant();
        // Dropping the merchant's key info is the only change from the first case.
        noKey.getMerchant().setKeyInfo(null);
        CreditCard plain = new CreditCard("4111111111111111", futureExpiry(), "123");
        run(TransactionUtil.processTransaction(noKey, application(), order(10), plain),
                payment("ORDER1", 10, 0)).assertComplete();
        assertNull(plain.getKey());
        assertNull(plain.getSaltKey());
    }

    @Test
    public void refundNeedsAPositiveOrderTotalAndLeavesTheOrderAlone() {
        assertFails(TransactionUtil.processRefundTransaction(null, application(), order(10), Tender.cashTender()),
                DomainConstants.ERROR_CODE_NO_EMPLOYEE_LOGGED_IN);
        // An order with no items has no positive total, so the refund is refused before sending.
        assertFails(TransactionUtil.processRefundTransaction(employeeMerchant(), application(), new Order(),
                Tender.cashTender()), DomainConstants.ERROR_CODE_INVALID_ORDER_TOTAL);

        Order order = order(10);
        Payment refund = payment("ORDER1", 10, 0);
        // The refund passes the upstream payment through as its value.
        run(TransactionUtil.processRefundTransaction(employeeMerchant(), application(), order, Tender.cashTender()), refund)
                .assertValue(refund);
        // Unlike a sale, the refund adds no payment to the order and does not set its id.
        assertEquals(0, order.getPayments().size());
        assertNull(order.getId());
    }
}
