package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.order.TransactionRepository2;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.RefundSuccess;
import com.obrelia.clovergo.domain.model.RefundedCredit;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.model.TransactionMultiRefund;
import com.obrelia.clovergo.domain.repository.TransactionRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Transaction repository backed by the transaction api client.
 */
@Singleton
public class TransactionDataSource extends BaseRepository implements TransactionRepository {

    /**
     * Our transaction api client.
     */
    @Inject
    TransactionRepository2 transactionApi;

    /**
     * Class constructor.
     */
    @Inject
    public TransactionDataSource() {
    }

    /**
     * Pre-authorize an order.
     * @param order the order to be authorized.
     * @return the pre authorized order payment.
     */
    @Override
    public Observable<Payment> preauthTransaction(String merchantId,  String authToken, String instanceId, boolean putOnTabValue, Order order, Tender tender) {
        // Logged when the Observable is assembled; a caller that never subscribes still produces
        // this line.
        Timber.i("preauth transaction");
        // All arguments are forwarded unchanged and in the same order; errors from the remote
        // source reach the subscriber without retry or fallback.
        return transactionApi.preauthTransaction(merchantId, authToken, instanceId, putOnTabValue, order, tender);
    }

    /**
     * Authorize an order.
     * @param order the order to be authorized.
     * @return the authorized order payment.
     */
    @Override
    public Observable<Payment> authTransaction(String merchantId,  String authToken, String instanceId, boolean putOnTabValue, Order order, Tender tender) {
        Timber.i("auth transaction");
        // Same arguments as preauth; only the remote call differs, so keep the parameter order of
        // the four card operations aligned.
        return transactionApi.authTransaction(merchantId, authToken, instanceId, putOnTabValue, order, tender);
    }


    /**
     * Charge an order.
     * @param order the order to sale from
     * @return the sale order payment.
     */
    @Override
    public Observable<Payment> saleTransaction(String merchantId,  String authToken, String instanceId, boolean putOnTabValue, Order order, Tender tender) {
        Timber.i("sale transaction");
        return transactionApi.saleTransaction(merchantId, authToken, instanceId, putOnTabValue, order, tender);
    }


    /**
     * Vault a card.
     */
    @Override
    public Observable<Payment> vaultCardTransaction(String merchantId,  String authToken, String instanceId, boolean putOnTabValue, Order order, Tender tender) {
        Timber.i("vault card transaction");
        // Shares the signature of the other card operations, including putOnTabValue, which is
        // forwarded as given.
        return transactionApi.vaultCardTransaction(merchantId, authToken, instanceId, putOnTabValue, order, tender);
    }


    @Override
    public Observable<com.obrelia.clovergo.domain.model.RefundedCredit> manualRefundTransaction(String merchantId, String authToken, String instanceId, Order order, Tender tender) {
        Timber.i("manual refund transaction");
        return transactionApi.manualRefundTransaction(merchantId, authToken, instanceId, order, tender);
    }

    /**
     * Given a payment, capture the payment.
     *
     * @param paymentId the payment ID
     * @param amount the payment amount
     * @return the captured payment.
     */
    @Override
    public Observable<Payment> captureTransaction(String merchantId, String authToken, String instanceId, String paymentId, double amount, double tipAmount) {
        Timber.i("capture transaction");
        // Amount and tip are doubles passed through with no rounding or validation here.
        return transactionApi.captureTransaction(merchantId, authToken, instanceId, paymentId, amount, tipAmount);
    }


    /**
     * Given a payment, void the payment
     *
     * @param orderId the order ID
     * @param paymentId the payment ID
     * @return void status.
     */
    @Override
    public Completable voidTransaction(String merchantId, String authToken, String instanceId, String orderId, String paymentId) {
        Timber.i("void transaction");
        // Completes without a value; success is signalled only by completion.
        return transactionApi.voidTransaction(merchantId, authToken, instanceId, orderId, paymentId);
    }

    /**
     * Given a payment, add tip to the payment
     *
     * @param paymentId the payment ID
     * @param amount the payment amount
     * @return void status.
     */
    @Override
    public Completable addTips(String merchantId, String authToken, String instanceId, String paymentId, double amount) {
        Timber.i("add tips");
        // The tip amount is forwarded as given; this layer does not check for zero or negative
        // values.
        return transactionApi.addTips(merchantId, authToken, instanceId, paymentId, amount);
    }

    @Override
    public Observable<RefundSuccess> refundPayment(String merchantId, String authToken, String instanceId, String orderId, String paymentId) {
        Timber.i("refund payment");
        // Emits a single RefundSuccess, whereas refundTransaction emits a List in one item.
        return transactionApi.refundPayment(merchantId, authToken, instanceId, orderId, paymentId);
    }

    @Override
    public Observable<List<RefundSuccess>> refundTransaction(String merchantId, String authToken, String instanceId, TransactionMultiRefund transactionMultiRefund) {
        Timber.i("refund transaction");
        // transactionMultiRefund is passed on without a null check.
        return transactionApi.refundTransaction(merchantId, authToken, instanceId, transactionMultiRefund);
    }
}
