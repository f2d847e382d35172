package com.obrelia.clovergo.domain.repository;

import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.TransactionHistory;
import com.obrelia.clovergo.domain.model.TransactionSearch;

import io.reactivex.Observable;

import java.util.List;

/**
 * Order lookups and open-order edits. Most methods take employeeId, merchantId and then the
 * session token. getOrder takes sessionToken first instead, and getOpenOrderInfo names the token
 * sessionId. All are Strings, so a misordered call still compiles. getOpenOrders emits the whole
 * list as one value, not one order per emission.
 */
public interface OrderRepository extends Repository {

    /**
     * Gets all the current open orders the merchant has
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @return Observable<List<OpenOrder>>
     */
    Observable<List<OpenOrder>> getOpenOrders(String employeeId, String merchantId, String sessionToken);

    /**
     * Gets the payment based on orderId
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param orderId
     * @return Observable<Payment>
     */
    Observable<Payment> getPayment(String employeeId, String merchantId, String sessionToken, String orderId);


    /**
     * Gets order info for a payment id
     *
     * @param employeeId
     * @param merchantId
     * @param sessionId
     * @param paymentId
     * @return Observable<Order>
     */
    Observable<Order> getOpenOrderInfo(String employeeId, String merchantId, String sessionId, String paymentId);

    /**
     * Deletes an open order
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param openOrderId
     * @return Observable<OpenOrder>
     */
    Observable<OpenOrder> deleteOpenOrder(String employeeId, String merchantId, String sessionToken, String openOrderId);

    /**
     * Renames an open order
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param openOrderId
     * @return Observable<OpenOrder>
     */
    Observable<OpenOrder> renameOpenOrder(String employeeId, String merchantId, String sessionToken, String openOrderId, String orderName);

    /**
     * Updates open order
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param order
     * @return Observable<OpenOrder>
     */
    Observable<OpenOrder> saveOrUpdateOpenOrder(String employeeId, String merchantId, String sessionToken, Order order);


    /**
     * Get the order transaction history for the merchant.
     *
     * @param employeeId
     * @param merchantId
     * @param sessionToken
     * @param transactionSearch
     * @return Observable<TransactionHistory>
     */
    Observable<TransactionHistory> getTransactionHistory(String employeeId, String merchantId, String sessionToken, TransactionSearch transactionSearch);

    /**
     * gets order from the transaction Id
     * @param sessionToken
     * @param employeeId
     * @param merchantId
     * @param transactionId
     * @return Observable<Order>
     */
    Observable<Order> getOrder(String sessionToken, String employeeId, String merchantId, String transactionId);
}
