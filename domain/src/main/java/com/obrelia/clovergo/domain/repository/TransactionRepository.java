package com.obrelia.clovergo.domain.repository;

import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.RefundSuccess;
import com.obrelia.clovergo.domain.model.RefundedCredit;
import com.obrelia.clovergo.domain.model.Tender;
import com.obrelia.clovergo.domain.model.TransactionMultiRefund;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Payment calls. tipAdjust is true only when the merchant's features list contains "tip_adjust"
 * (see AuthTransaction); a null list means false. Amounts and tips are double here, unlike the int
 * amounts in CardReaderRepository. refundTransaction breaks the usual argument order: it has no
 * employeeId, and its first argument is an id placed before merchantId. addTips, voidTransaction
 * and refundPayment identify the payment by token or id, not by Order. After addTips completes,
 * AddTips writes the tip onto the last payment of the cached order and replaces the order's tip
 * rather than adding to it.
 */
public interface TransactionRepository extends Repository {

    /**
     * Authorizes a cardholder for goods/services for a specified amount
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param tipAdjust
     * @param order
     * @param tender
     * @return Observable<Payment>
     */
    Observable<Payment> preauthTransaction(String employeeId, String merchantId, String sessionToken, boolean tipAdjust, Order order, Tender tender);

    /**
     * Authorizes a cardholder for goods/services for a specified amount
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param tipAdjust
     * @param order
     * @param tender
     * @return Observable<Payment>
     */
    Observable<Payment> authTransaction(String employeeId, String merchantId, String sessionToken, boolean tipAdjust, Order order, Tender tender);

    /**
     * Sale revenue transaction
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param tipAdjust
     * @param order
     * @param tender
     * @return Observable<Payment>
     */
    Observable<Payment> saleTransaction(String employeeId, String merchantId, String sessionToken, boolean tipAdjust, Order order, Tender tender);

    /**
     * Vaults cardholder information
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param tipAdjust
     * @param order
     * @param tender
     * @return Observable<Payment>
     */
    Observable<Payment> vaultCardTransaction(String employeeId, String merchantId, String sessionToken, boolean tipAdjust, Order order, Tender tender);

    /**
     * Manually refunds a transaction without the original transaction
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param order
     * @param tender
     * @return Observable<RefundedCredit>
     */
    Observable<RefundedCredit> manualRefundTransaction(String employeeId, String merchantId, String sessionToken, Order order, Tender tender);

    /**
     * Captures funds against a specified transaction
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param transactionId
     * @param amount
     * @param tipAmount
     * @return Observable<Payment>
     */
    Observable<Payment> captureTransaction(String employeeId, String merchantId, String sessionToken, String transactionId, double amount, double tipAmount);

    /**
     * Adds tips to an existing transaction
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param transactionToken
     * @param tipAmount
     * @return Completable
     */
    Completable addTips(String employeeId, String merchantId, String sessionToken, String transactionToken, double tipAmount);

    /**
     * Voids a transaction with the transaction reversal reason
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param transactionToken
     * @param reason
     * @return Completable
     */
    Completable voidTransaction(String employeeId, String merchantId, String sessionToken, String transactionToken, String reason);

    /**
     * refunds a payment
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param id
     * @param reason
     * @return Observable<RefundSuccess>
     */
    Observable<RefundSuccess> refundPayment(String employeeId, String merchantId, String sessionToken, String id, String reason);

    /**
     *
     * @param id
     * @param merchantId
     * @param sessionToken
     * @param orderRefundsList
     * @return Observable<List<RefundSuccess>>
     */
    Observable<List<RefundSuccess>> refundTransaction(String id, String merchantId, String sessionToken, TransactionMultiRefund orderRefundsList);

}
