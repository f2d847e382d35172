/*
 * Forwards open-order, payment, order and transaction-history requests to an order api client,
 * logging each call. Every method except saveOrUpdateOpenOrder returns the client's observable
 * unchanged, with no retry or fallback added. Merchant id, auth token and instance id are passed
 * through on every call rather than stored. saveOrUpdateOpenOrder chains a save with a delete of
 * the earlier copy when the order already has an id.
 */
package com.obrelia.clovergo.data.cardreader;

import android.text.TextUtils;

import com.obrelia.clovergo.data.order.OrderRepository2;
import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.TransactionHistory;
import com.obrelia.clovergo.domain.model.TransactionSearch;
import com.obrelia.clovergo.domain.repository.OrderRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Order repository backed by the order api client.
 */
@Singleton
public class OrderDataSource extends BaseRepository implements OrderRepository {

    /**
     * Our order api client.
     */
    @Inject
    OrderRepository2 orderApi;

    /**
     * Class constructor.
     */
    @Inject
    public OrderDataSource() {
    }

    /**
     * Get the list of open orders.
     *
     * @return the open orders.
     */
    @Override
    public Observable<List<OpenOrder>> getOpenOrders(String merchantId, String authToken, String instanceId) {
        Timber.i("get open orders");
        return orderApi.getOpenOrders(merchantId, authToken, instanceId);
    }


    @Override
    public Observable<Payment> getPayment(String merchantId, String authToken, String instanceId, String paymentId) {
        Timber.i("get payment");
        return orderApi.getPayment(merchantId, authToken, instanceId, paymentId);
    }

    @Override
    public Observable<Order> getOpenOrderInfo(String merchantId, String authToken, String instanceId, String orderId) {
        Timber.i("get open order info");
        return orderApi.getOpenOrderInfo(merchantId, authToken, instanceId, orderId);
    }

    /**
     * Delete the custom open order.
     */
    @Override
    public Observable<OpenOrder> deleteOpenOrder(String merchantId, String authToken, String instanceId, String orderId) {
        Timber.i("delete open order");
        return orderApi.deleteOpenOrder(merchantId, authToken, instanceId, orderId);
    }


    @Override
    public Observable<OpenOrder> renameOpenOrder(String merchantId, String authToken, String instanceId, String orderId, String title) {
        Timber.i("rename open order");
        return orderApi.renameOpenOrder(merchantId, authToken, instanceId, orderId, title);
    }


    /**
     * Saves the order; an order that already has an id is then deleted under its old id.
     */
    @Override
    public Observable<OpenOrder> saveOrUpdateOpenOrder(String merchantId, String authToken, String instanceId, Order order) {
        Timber.i("save or update open order");
        // TextUtils.isEmpty treats both null and "" as empty, so an order whose id is "" takes the
        // plain save path.
        if (order.getId() == null || TextUtils.isEmpty(order.getId())) {
            return orderApi.saveOpenOrder(merchantId, authToken, instanceId, order);
        }

        // Both observables are only assembled here; nothing is sent until the returned observable
        // is subscribed.
        Observable<OpenOrder> saveOpenOrder = orderApi.saveOpenOrder(merchantId, authToken, instanceId, order);
        // skip(1) drops the first item the delete emits, so subscribers see only the saved order;
        // retry(2) resubscribes the delete up to two more times, three attempts in all, and a
        // third failure reaches the subscriber as an error after the saved order was already
        // emitted.
        Observable<OpenOrder> removeOpenOrder =  orderApi.deleteOpenOrder(merchantId, authToken, instanceId, order.getId())
                .skip(1)
                .retry(2);

        // concatWith subscribes to the delete only after the save completes, so a failed save
        // never deletes the old copy. Example: save emits order A and completes, delete emits B
        // which is skipped, and the subscriber sees A followed by completion.
        return saveOpenOrder.concatWith(removeOpenOrder);
    }

    @Override
    public Observable<TransactionHistory> getTransactionHistory(String merchantId,
                                                                String authToken,
                                                                String instanceId,
                                                                TransactionSearch transactionSearch) {
        Timber.i("get transaction history");
        // Throws NullPointerException if transactionSearch is null; its fields are passed
        // positionally in the client's parameter order.
        return orderApi.getTransactionHistory(merchantId,
                authToken,
                instanceId,
                transactionSearch.getDateFrom(),
                transactionSearch.getDateTo(),
                transactionSearch.getLast4(),
                transactionSearch.getOffset(),
                transactionSearch.isNewFirst());
    }

    @Override
    public Observable<Order> getOrder(String merchantId, String authToken, String instanceId, String orderId) {
        Timber.i("get order");
        return orderApi.getOrder(merchantId, authToken, instanceId, orderId);
    }

}
