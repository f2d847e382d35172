/*
 * Wraps the order web service for open orders, payments, order details and transaction history,
 * and turns each response into the app's domain models as RxJava Observables. Every public method
 * reads the device id from the inherited preference store and sends it with the caller's auth
 * token, merchant id and employee id. Each one maps the response inside map, then turns any
 * failure in onErrorResumeNext into a domain Error. When the failure is an HTTP error, that Error
 * takes its code and message from the server's JSON error body. Money is sent as cent strings and
 * read back as cents divided by 100.0, and tax rates arrive scaled and are divided by 100000.0.
 * toOpenOrderRequest feeds the save and update calls, toOrderDiscounts is shared by the two
 * order-detail readers, and no state is kept between calls beyond the injected service.
 */
package com.obrelia.clovergo.data.order;

import android.text.TextUtils;

import com.obrelia.clovergo.data.model.ErrorResponse;
import com.obrelia.clovergo.data.model.ExternalPaymentResponse;
import com.obrelia.clovergo.data.model.OpenOrderRequest;
import com.obrelia.clovergo.data.model.OrderDetailsResponse;
import com.obrelia.clovergo.data.model.OrderRequest;
import com.obrelia.clovergo.data.model.OrderResponse;
import com.obrelia.clovergo.data.net.services.OrderService;
import com.obrelia.clovergo.data.utils.DateTimeUtil;
import com.obrelia.clovergo.data.utils.DiscountMapper;
import com.obrelia.clovergo.domain.model.Card;
import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.OpenOrder;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Payment;
import com.obrelia.clovergo.domain.model.Refund;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Transaction;
import com.obrelia.clovergo.domain.model.TransactionHistory;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.converter.jackson.JacksonConverterFactory;

import timber.log.Timber;

@Singleton
public class OrderRepository2 extends BaseRepository {

    /**
     * Set by field injection after construction, so it is still null inside the constructor; every
     * public method calls through it.
     */
    @Inject
    protected OrderService orderService;

    @Inject
    public OrderRepository2() {

    }

    /**
     * Builds the request body shared by saveOpenOrder and updateOpenOrder. Inventory lines carry
     * only the item id, quantity and discounts, while custom lines also send a name, a cent price
     * and at most one tax rate id. A null item list is skipped, so an order with neither list
     * yields an empty line list rather than a null one.
     */
    private OpenOrderRequest toOpenOrderRequest(Order order) {
        Timber.i("get open order request");
        OpenOrderRequest openOrderRequest = new OpenOrderRequest();
        openOrderRequest.setOrderName(order.getName());
        openOrderRequest.setDiscounts(DiscountMapper.toDiscountRequests(order.getDiscounts()));
        // amounts are sent in cents
        openOrderRequest.setOrderTotal(String.valueOf(Math.round(order.getTotalAmount() * 100.0)));
        List<OpenOrderRequest.LineItemRequest> lineItemRequests = new ArrayList<>();
        if (order.getInventoryItems() != null) {
            // Each inventory item becomes one line request with its quantity taken as is;
            // quantities are not split into one line per unit here.
            for (Order.InventoryItem inventoryItem: order.getInventoryItems()) {
                OpenOrderRequest.LineItemRequest lineItemRequest = new OpenOrderRequest.LineItemRequest();
                lineItemRequest.setItemId(inventoryItem.getInventory().getId());
                lineItemRequest.setQuantity(inventoryItem.getQuantity());
                lineItemRequest.setDiscounts(DiscountMapper.toDiscountRequests(inventoryItem.getDiscounts()));
                lineItemRequests.add(lineItemRequest);
            }
        }
        if (order.getCustomItems() != null) {
            for (Order.CustomItem customItem: order.getCustomItems()) {
                OpenOrderRequest.LineItemRequest lineItemRequest = new OpenOrderRequest.LineItemRequest();
                lineItemRequest.setName(customItem.getName());
                lineItemRequest.setQuantity(customItem.getQuantity());
                // A custom item holds one tax rate, so only its id is sent, and a null rate sends
                // a null id.
                lineItemRequest.setTaxeRateId(customItem.getTaxRate() != null ? customItem.getTaxRate().getId() : null);
                // Math.round rather than a cast keeps binary fractions from losing a cent: 12.34
                // times 100 may come out as 1233.9999999999998, which rounds to 1234 but would
                // truncate to 1233. The order total above is converted the same way.
                lineItemRequest.setPrice(String.valueOf(Math.round(customItem.getPrice() * 100.0)));
                lineItemRequest.setDiscounts(DiscountMapper.toDiscountRequests(customItem.getDiscounts()));
                lineItemRequests.add(lineItemRequest);
            }
        }
        openOrderRequest.setLineItemRequests(lineItemRequests);
        return openOrderRequest;
    }

    /**
     * Converts response discounts into domain discounts. A null or empty input returns an empty
     * list, never null, so callers can store the result directly.
     */
    private List<Order.Discount> toOrderDiscounts(ArrayList<OrderDetailsResponse.Discount> discountsResponse) {
        Timber.i("order discounts from paid order discounts");
        List<Order.Discount> orderDiscounts = new ArrayList<>();
        if (discountsResponse != null && discountsResponse.size() > 0) {
            for (OrderDetailsResponse.Discount discountResponse : discountsResponse) {
                // Each discount gets the fixed id DUMMY_DISCOUNT_ID and the history-only type. A
                // negative amount marks a fixed-amount discount and anything else a percentage, so
                // an amount of -500 gives AMOUNT, while 0 with percentage 10 gives PERCENT; both
                // numbers pass through unchanged.
                Order.Discount discount = new Order.Discount("DUMMY_DISCOUNT_ID", Order.Discount.DiscountType.ORDER_HISTORY__NO_TYPE_AVAILABLE, discountResponse.getName(),
                        (discountResponse.getAmount() < 0) ? Order.Discount.ValueType.AMOUNT : Order.Discount.ValueType.PERCENT,
                        discountResponse.getAmount(), discountResponse.getPercentage());

                orderDiscounts.add(discount);
            }
        }

        return orderDiscounts;
    }

    /**
     * Requests open orders created from 29 days before now, newest first, up to 1000, and keeps
     * only those holding at least one item. Totals arrive in cents, so 1999 becomes 19.99, and
     * each result starts with the DEFAULT status.
     */
    public Observable<List<OpenOrder>> getOpenOrders(String authToken, String merchantId, String employeeId) {
        Timber.i("get open orders");
        OrderRequest orderRequest = new OrderRequest();
        Calendar cal = Calendar.getInstance();
        // Going back 29 days makes the window today plus the 29 days before it.
        cal.add(Calendar.DAY_OF_YEAR, -29);
        orderRequest.setFrom(DateTimeUtil.getDateFormatString(cal.getTime()));
        orderRequest.setLimit("1000");
        orderRequest.setOpenOrders(true);
        // The leading minus asks for descending createdTime, the same toggle getTransactionHistory
        // uses, so the newest open orders come first.
        orderRequest.setSort("-createdTime");
        // The same loadOrderHistory call serves getTransactionHistory; setOpenOrders(true) is what
        // narrows it to open orders here.
        return orderService.loadOrderHistory(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, orderRequest)
                .map(orderResponse -> {
                    Timber.i("get open orders success");
                    List<OpenOrder> openOrders = new ArrayList<>();
                    for (OrderResponse.Order order: orderResponse.getOrderList()) {
                        // Orders with an item count of zero are dropped, so an open order with no
                        // lines never appears in the list.
                        if (order.getItemCount() > 0)
                            openOrders.add(new OpenOrder(order.getOrderId(), OpenOrder.OPEN_ORDER_STATUS.DEFAULT, order.getOrderName(), order.getOrderTotal() / 100.0, order.getCreatedTime(), order.getModifiedTime(), order.getItemCount()));
                    }
                    return openOrders;
                })
                .onErrorResumeNext(throwable -> {
                    Timber.i("get open orders error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            // A new Jackson converter is created each time the handler runs,
                            // outside any Retrofit instance, with the annotation and Retrofit
                            // arguments passed as null.
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode(throwable.getMessage());
                        error.setMessage(throwable.getMessage());
                    }
                    // Returning Observable.error keeps the stream failing, so subscribers get the
                    // domain Error in onError instead of the raw network exception.
                    return Observable.error(error);
                });
    }

    /**
     * Fetches an order's external payment records and emits only the first one, converted by its
     * own toPayment. The service result is cast to a list of ExternalPaymentResponse before
     * indexing. An empty list throws inside map, and that exception reaches the handler below as a
     * non-HTTP throwable, so its message becomes both code and message.
     */
    public Observable<Payment> getPayment(String authToken, String merchantId, String employeeId, String orderId) {
        Timber.i("get payment");
        return orderService.getPaymentDetails(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, orderId)
                .map(externalPaymentResponses -> ((List<ExternalPaymentResponse>)externalPaymentResponses).get(0))
                .map(externalPaymentResponse -> externalPaymentResponse.toPayment())
                .onErrorResumeNext(throwable -> {
                    Timber.i("get payment error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode(throwable.getMessage());
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Loads an open order's details and rebuilds an editable Order from them, with its id, name,
     * order discounts and items. Lines tied to an inventory item are merged by that id, while each
     * line without one becomes its own custom item. Unlike getOrder, refund flags, payments and
     * timestamps are not read, and a line counts as inventory whenever its inventory id is
     * non-null, even if empty.
     */
    public Observable<Order> getOpenOrderInfo(String authToken, String merchantId, String employeeId, String orderId) {
        Timber.i("get open order info");
        return orderService.getOrderDetails(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, true, orderId)
                .map(orderResponse -> {
                    Timber.i("get open order info success");
                    Order orderCopy = new Order();
                    orderCopy.setId(orderResponse.getOrderId());
                    orderCopy.setName(orderResponse.getOrderName());
                    orderCopy.setDiscounts(toOrderDiscounts(orderResponse.getDiscounts()));
                    List<OrderDetailsResponse.LineItem> lineItems = orderResponse.getLineItems();
                    // If getLineItems returns null, this loop throws and the error handler reports
                    // the exception.
                    for (OrderDetailsResponse.LineItem item : lineItems) {
                        if (item.getInventoryItemId() != null) {
                            // each line item counts as one unit of its inventory item
                            boolean add = true;
                            // Scans the items built so far; a match adds one to its quantity, so
                            // three lines with the same item id end as one entry of quantity 3.
                            for (Order.InventoryItem inventoryItem : orderCopy.getInventoryItems()) {
                                if (inventoryItem.getInventory().getId().equals(item.getInventoryItemId())) {
                                    inventoryItem.setQuantity(inventoryItem.getQuantity() + 1);
                                    add = false;
                                }
                            }
                            if (add) {
                                List<Order.Discount> discounts = toOrderDiscounts(item.getDiscounts());
                                // Built only from the first line of an inventory id; the name,
                                // price, discounts and taxes of later lines with that id do not
                                // change it.
                                Inventory inventory = new Inventory(item.getInventoryItemId(),
                                        item.getName(), item.getPrice(), discounts);

                                // All tax rates of the line are kept for inventory items, and the
                                // raw rate is divided by 100000.0, so 825000 becomes 8.25. When
                                // the line has no tax list, the inventory's taxes stay unset
                                // rather than empty.
                                if (item.getTaxRates() != null) {
                                    List<TaxRate> inventoryTaxes = new ArrayList<>();
                                    for (OrderDetailsResponse.LineItem.TaxRate taxRateResponse : item.getTaxRates()) {
                                        inventoryTaxes.add(new TaxRate(taxRateResponse.getTaxRateid(), taxRateResponse.getName(),
                                                taxRateResponse.getRate() / 100000.0, taxRateResponse.isDefault()));
                                    }
                                    inventory.setInventoryTaxes(inventoryTaxes);
                                }

                                // A new group starts at quantity 1, matching the one-per-line
                                // increment above.
                                Order.InventoryItem inventoryItem = new Order.InventoryItem(inventory, 1);
                                orderCopy.addInventoryItem(inventoryItem);
                            }
                        } else {
                            // Only the first tax rate on a custom line is used, because the custom
                            // item holds one; any others are dropped.
                            OrderDetailsResponse.LineItem.TaxRate taxRateResponse = item.getTaxRates() != null && !item.getTaxRates().isEmpty() ?
                                    item.getTaxRates().get(0) : null;
                            TaxRate taxRate = null;
                            if (taxRateResponse != null) {
                                taxRate = new TaxRate(taxRateResponse.getTaxRateid(), taxRateResponse.getName(),
                                        taxRateResponse.getRate() / 100000.0, taxRateResponse.isDefault());
                            }
                            List<Order.Discount> discounts = toOrderDiscounts(item.getDiscounts());
                            // Custom lines are added one per response line with the server's own
                            // quantity, and equal lines are not merged as they are in getOrder.
                            orderCopy.addCustomItem(new Order.CustomItem(item.getName(), item.getPrice(), item.getQuantity(), taxRate, discounts));
                        }
                    }
                    return orderCopy;
                })
                .onErrorResumeNext(throwable -> {
                    Timber.i("get open order info error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode(throwable.getMessage());
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Deletes an open order and reports it as an OpenOrder with DELETED status. The response is
     * treated as a list whose first element is the marker deleted_order and whose second is the
     * id.
     */
    public Observable<OpenOrder> deleteOpenOrder(String authToken, String merchantId, String employeeId, String orderId) {
        Timber.i("delete open order");
        return orderService.deleteOpenOrder(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, orderId)
                .map(stringStringMap -> {
                    Timber.i("delete open order success");
                    // The service result is cast to a list of strings despite the lambda's name;
                    // get(0) on an empty list throws and goes to the error handler.
                    List<String> map = (List<String>)stringStringMap;
                    String deletedOrderId = null;
                    if (map != null && map.get(0).equals("deleted_order")) {
                        deletedOrderId = map.get(1);
                    }
                    // The status is DELETED in every success case; a null list or a different
                    // first element only leaves the id null.
                    return new OpenOrder(deletedOrderId, OpenOrder.OPEN_ORDER_STATUS.DELETED);
                })
                .onErrorResumeNext(throwable -> {
                    Timber.i("delete open order error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode(throwable.getMessage());
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Sends only the new name in an OpenOrderRequest. It reads the renamed order's id from the
     * renamed_order key and the name from the name key of the map reply, so callers get the name
     * the server returned.
     */
    public Observable<OpenOrder> renameOpenOrder(String authToken, String merchantId, String employeeId, String orderId, String newName) {
        Timber.i("rename open order");
        OpenOrderRequest openOrderRequest = new OpenOrderRequest();
        openOrderRequest.setOrderName(newName);
        return orderService.renameOpenOrder(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, orderId, openOrderRequest)
                .map(stringStringMap -> new OpenOrder(stringStringMap.get("renamed_order"), OpenOrder.OPEN_ORDER_STATUS.RENAMED, stringStringMap.get("name")))
                .onErrorResumeNext(throwable -> {
                    Timber.i("rename open order error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode(throwable.getMessage());
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Serialises the whole order with toOpenOrderRequest and sends it against the order's existing
     * id, which must therefore be set. The reply's updated_order value becomes the id of an
     * UPDATED OpenOrder.
     */
    public Observable<OpenOrder> updateOpenOrder(String authToken, String merchantId, String employeeId, Order order) {
        Timber.i("update open order");
        OpenOrderRequest openOrderRequest = toOpenOrderRequest(order);
        return orderService.updateOpenOrder(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, order.getId(), openOrderRequest)
                .map(stringStringMap -> new OpenOrder(stringStringMap.get("updated_order"), OpenOrder.OPEN_ORDER_STATUS.UPDATED))
                .onErrorResumeNext(throwable -> {
                    Timber.i("update open order error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode(throwable.getMessage());
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Creates a new open order from the same request body as updateOpenOrder but without an id.
     * The created_order value of the reply is the new order's id, returned with CREATED status.
     */
    public Observable<OpenOrder> saveOpenOrder(String authToken, String merchantId, String employeeId, Order order) {
        Timber.i("save open order");
        OpenOrderRequest openOrderRequest = toOpenOrderRequest(order);
        return orderService.saveOpenOrder(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, openOrderRequest)
                .map(stringStringMap -> new OpenOrder(stringStringMap.get("created_order"), OpenOrder.OPEN_ORDER_STATUS.CREATED))
                .onErrorResumeNext(throwable -> {
                    Timber.i("save open order error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode(throwable.getMessage());
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }
    
    /**
     * Loads one page of up to 100 paid orders plus day totals for a date range and an optional
     * card filter, turning cents into amounts. An empty fromDate defaults to six days ago and an
     * empty toDate to now, so with neither set the range covers today and the six days before.
     * isLidoVersionHigh picks newest first when true and oldest first when false.
     */
    public Observable<TransactionHistory> getTransactionHistory(String authToken, String merchantId, String employeeId, String fromDate,
                                                                String toDate, String last4, int offset, boolean isLidoVersionHigh) {
        Timber.i("get transaction history");
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.setLimit("100");
        orderRequest.setExpand("cardTransaction,order,tender,employee,refunds");
        orderRequest.setGetTotals("true");
        // The device's default time zone id is read at call time and sent with each request, so a
        // change to the device zone affects the next call.
        orderRequest.setTimezone(TimeZone.getDefault().getID());
        if (!TextUtils.isEmpty(fromDate)) {
            orderRequest.setFrom(fromDate);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, -6);
            orderRequest.setFrom(DateTimeUtil.getDateFormatString(cal.getTime()));
        }
        if (!TextUtils.isEmpty(toDate)) {
            orderRequest.setTo(toDate);
        } else {
            orderRequest.setTo(DateTimeUtil.getDateFormatString(Calendar.getInstance().getTime()));
        }
        orderRequest.setSort(isLidoVersionHigh ? "-createdTime" : "createdTime");
        // Offset is sent only when positive, so 0 and negative values both ask for the first page.
        if (offset > 0) {
            orderRequest.setOffset(offset);
        }

        if (!TextUtils.isEmpty(last4)) {
            // Card digits filter the results only when non-empty; null and empty both mean no card
            // filter.
            orderRequest.setLast4(last4);
        }

        return orderService.loadOrderHistory(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, orderRequest)
                .map(orderResponse -> {
                    Timber.i("get transaction history success");
                    List<TransactionHistory.DayTotal> totals = new ArrayList<>();
                    // Day totals are optional, and a missing list yields an empty totals list.
                    // Amounts and refund amounts arrive in cents and are divided by 100.0, while
                    // counts pass through unchanged.
                    if (orderResponse != null && orderResponse.getDayTotalsList() != null) {
                        for (OrderResponse.DayTotal dayTotalResponse : orderResponse.getDayTotalsList()) {
                            TransactionHistory.DayTotal dayTotal = new TransactionHistory.DayTotal(dayTotalResponse.getDate(),
                                        dayTotalResponse.getCount(), dayTotalResponse.getAmount() / 100.0,
                                        dayTotalResponse.getRefundCount(), dayTotalResponse.getRefundAmount() / 100.0);
                            totals.add(dayTotal);
                        }
                    }

                    // transactions end at the first order without a payment time
                    List<Transaction> transactions = new ArrayList<>();
                    for (OrderResponse.Order order: orderResponse.getOrderList()) {
                        // Underscores in the transaction type are replaced by spaces, so A_B shows
                        // as A B, and a null type becomes an empty string. Amount, order total and
                        // refund amount are each divided by 100.0.
                        if (order.getLastPaymentTime() != null)
                            transactions.add(new Transaction(order.getOrderId(), order.getTransactionType() != null ? order.getTransactionType().replace("_", " ") : "",
                                order.getLast4(), order.getPaymentNote(), order.getAmount() / 100.0, order.getOrderTotal() / 100.0, order.getRefundAmount() / 100.0, order.getCreatedTime(), order.getLastPaymentTime(), order.isRefundedOrder()));
                        else
                            break;
                    }
                    // The totals, the transactions and the server's moreAvailable flag are bundled
                    // together so the caller can decide whether to ask for a later page.
                    TransactionHistory transactionHistory = new TransactionHistory(totals, transactions, orderResponse.isMoreAvailable());
                    return transactionHistory;
                }).onErrorResumeNext(throwable -> {
                    Timber.i("get transaction history error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }

    /**
     * Rebuilds a full order for display: timestamps, quick-mode flag, discounts, each payment that
     * did not fail with its card and refunds, and line items split into sold and refunded groups.
     * Inventory lines are grouped by inventory item id and custom lines by a composite key, with
     * each group keeping the ids of all its lines. Groups are emitted by iterating HashMap key
     * sets, so the item order in the result need not follow the response.
     */
    public Observable<Order> getOrder(String authToken, String merchantId, String employeeId, String orderId) {
        Timber.i("get order");
        return orderService.getOrderDetails(preferenceUtil.getStringValue("Device_ID"), authToken, merchantId, employeeId, true, orderId)
                .map(orderDetailsResponse -> {
                    Timber.i("get order success");
                    Order order = new Order();
                    order.setId(orderDetailsResponse.getOrderId());
                    order.setCreatedTime(orderDetailsResponse.getCreatedTime());
                    order.setClientCreatedTime(orderDetailsResponse.getClientCreatedTime());
                    order.setModifiedTime(orderDetailsResponse.getModifiedTime());
                    order.setQuickMode(orderDetailsResponse.isManualTransaction());
                    // The order's name is the name of the first payment's employee; with no
                    // payments the name stays unset.
                    if (orderDetailsResponse.getPayments() != null && !orderDetailsResponse.getPayments().isEmpty()) {
                        order.setName(orderDetailsResponse.getPayments().get(0).getEmployee().getName());
                    }
                    order.setDiscounts(toOrderDiscounts(orderDetailsResponse.getDiscounts()));

                    // Null payment and line lists are replaced by empty ones, so an order without
                    // them still maps to an Order with no payments or items.
                    ArrayList<OrderDetailsResponse.Payment> paymentsResponse = orderDetailsResponse.getPayments() != null ?
                            orderDetailsResponse.getPayments() :
                            new ArrayList<>();
                    for (OrderDetailsResponse.Payment paymentResponse : paymentsResponse) {
                        // Payments whose result is fail, in any letter case, are skipped together
                        // with their refunds; every other result is kept and copied onto the
                        // payment.
                        if ("fail".equalsIgnoreCase(paymentResponse.getResult())) {
                            continue;
                        }

                        Payment payment = new Payment();
                        payment.setPaymentId(paymentResponse.getPaymentId());
                        payment.setAmountCharged(paymentResponse.getAmount());
                        payment.setTaxCharged(paymentResponse.getTaxAmount());
                        payment.setTipCharged(paymentResponse.getTipAmount());
                        payment.setCreatedTime(paymentResponse.getCreatedTime());
                        payment.setClientCreatedTime(paymentResponse.getClientCreatedTime());
                        payment.setModifiedTime(paymentResponse.getClientCreatedTime());
                        payment.setResult(paymentResponse.getResult());

                        // Tender labels are matched ignoring case. The six card-like labels give
                        // tender type 1 with a Card read from the payment's card transaction, cash
                        // gives 0, and any other label gives 2.
                        if (paymentResponse.getTender().getLabel().equalsIgnoreCase("credit card")
                                || paymentResponse.getTender().getLabel().equalsIgnoreCase("debit card")
                                || paymentResponse.getTender().getLabel().equalsIgnoreCase("value link")
                                || paymentResponse.getTender().getLabel().equalsIgnoreCase("valuelink")
                                || paymentResponse.getTender().getLabel().equalsIgnoreCase("giftcard")
                                || paymentResponse.getTender().getLabel().equalsIgnoreCase("gift card")) {
                            payment.setTenderType(1);
                            Card card = new Card();
                            card.setCardNumber(paymentResponse.getCardTransaction().getLast4());
                            card.setCardType(paymentResponse.getCardTransaction().getCardType());
                            card.setAuthCode(paymentResponse.getCardTransaction().getAuthCode());
                            // The logo shows unless showLogo equals no in any case, so a null or
                            // any other value still shows it.
                            card.setShowLogo(!"no".equalsIgnoreCase(paymentResponse.getCardTransaction().getShowLogo()));
                            payment.setCard(card);
                        } else if (paymentResponse.getTender().getLabel().equalsIgnoreCase("cash")) {
                            payment.setTenderType(0);
                        } else {
                            payment.setTenderType(2);
                        }
                        // A missing refund list counts as none; each refund keeps its id, amount,
                        // tax amount and both timestamps.
                        ArrayList<OrderDetailsResponse.Payment.Refund> refundsResponse = paymentResponse.getRefunds() != null ?
                                paymentResponse.getRefunds() :
                                new ArrayList<>();

                        for (OrderDetailsResponse.Payment.Refund refundResponse : refundsResponse) {
                            Refund refund = new Refund(refundResponse.getId(), refundResponse.getAmount(), refundResponse.getTaxAmount(),
                                    refundResponse.getCreatedTime(), refundResponse.getClientCreatedTime());
                            payment.addRefund(refund);
                        }

                        order.addPayment(payment);
                    }

                    // Sold and refunded lines use separate maps, so the same inventory id or
                    // custom key can appear in both results. Each id map shares its keys with the
                    // matching inventory map.
                    Map<String, ArrayList<String>> inventoryItemIds = new HashMap<>();
                    Map<String, ArrayList<String>> refundedInventoryItemIds = new HashMap<>();
                    Map<String, Inventory> inventoryItems = new HashMap<>();
                    Map<String, Inventory> refundedInventoryItems = new HashMap<>();
                    Map<String, Order.CustomItem> customItems = new HashMap<>();
                    Map<String, Order.CustomItem> refundedCustomItems = new HashMap<>();
                    ArrayList<OrderDetailsResponse.LineItem> lineItemsResponse = orderDetailsResponse.getLineItems() != null ?
                            orderDetailsResponse.getLineItems() :
                            new ArrayList<>();

                    for (OrderDetailsResponse.LineItem lineItemResponse : lineItemsResponse) {
                        List<Order.Discount> discounts = toOrderDiscounts(lineItemResponse.getDiscounts());

                        // Here an empty inventory item id, not only a null one, sends the line to
                        // the custom branch.
                        if (!TextUtils.isEmpty(lineItemResponse.getInventoryItemId())) {
                            if (!lineItemResponse.isRefunded()) {
                                // The first line seen for an inventory id fixes the Inventory's
                                // name, price, discounts and taxes. Later lines only add their
                                // line item id, so four lines of one item give one Inventory with
                                // four ids.
                                if (inventoryItems.get(lineItemResponse.getInventoryItemId()) == null) {
                                    Inventory inventory = new Inventory(lineItemResponse.getInventoryItemId(), lineItemResponse.getName(), lineItemResponse.getPrice(), discounts);
                                    List<TaxRate> taxRates = new ArrayList<>();

                                    ArrayList<OrderDetailsResponse.LineItem.TaxRate> taxRateResponses = lineItemResponse.getTaxRates() != null ?
                                            lineItemResponse.getTaxRates() :
                                            new ArrayList<>();
                                    // Tax rates are divided by 100000.0 as in getOpenOrderInfo,
                                    // but here a null list gives an empty tax list instead of
                                    // leaving taxes unset.
                                    for (OrderDetailsResponse.LineItem.TaxRate taxRateResponse : taxRateResponses) {
                                        taxRates.add(new TaxRate(taxRateResponse.getTaxRateid(), taxRateResponse.getName(),
                                                taxRateResponse.getRate() / 100000.0, taxRateResponse.isDefault()));
                                    }
                                    inventory.setInventoryTaxes(taxRates);
                                    ArrayList<String> lineItemIds = new ArrayList<>();
                                    lineItemIds.add(lineItemResponse.getItemId());
                                    inventoryItems.put(lineItemResponse.getInventoryItemId(), inventory);
                                    inventoryItemIds.put(lineItemResponse.getInventoryItemId(), lineItemIds);
                                } else {
                                    inventoryItemIds.get(lineItemResponse.getInventoryItemId()).add(lineItemResponse.getItemId());
                                }
                            } else {
                                // Refunded lines follow the sold branch step for step but fill the
                                // refunded maps.
                                if (refundedInventoryItems.get(lineItemResponse.getInventoryItemId()) == null) {
                                    Inventory inventory = new Inventory(lineItemResponse.getInventoryItemId(), lineItemResponse.getName(), lineItemResponse.getPrice(), discounts);
                                    List<TaxRate> taxRates = new ArrayList<>();

                                    ArrayList<OrderDetailsResponse.LineItem.TaxRate> taxRateResponses = lineItemResponse.getTaxRates() != null ?
                                            lineItemResponse.getTaxRates() :
                                            new ArrayList<>();
                                    for (OrderDetailsResponse.LineItem.TaxRate taxRateResponse : taxRateResponses) {
                                        taxRates.add(new TaxRate(taxRateResponse.getTaxRateid(), taxRateResponse.getName(),
                                                taxRateResponse.getRate() / 100000.0, taxRateResponse.isDefault()));
                                    }
                                    inventory.setInventoryTaxes(taxRates);
                                    ArrayList<String> lineItemIds = new ArrayList<>();
                                    lineItemIds.add(lineItemResponse.getItemId());
                                    refundedInventoryItems.put(lineItemResponse.getInventoryItemId(), inventory);
                                    refundedInventoryItemIds.put(lineItemResponse.getInventoryItemId(), lineItemIds);
                                } else {
                                    refundedInventoryItemIds.get(lineItemResponse.getInventoryItemId()).add(lineItemResponse.getItemId());
                                }
                            }
                        } else {
                            // custom items are grouped by name, price and first tax rate
                            String key = lineItemResponse.getName() + lineItemResponse.getPrice();
                            // Only the first tax rate id is appended, so a line with a tax rate
                            // and an otherwise equal line without one land in separate groups.
                            if (lineItemResponse.getTaxRates() != null && lineItemResponse.getTaxRates().size() > 0) {
                                key += lineItemResponse.getTaxRates().get(0).getTaxRateid();
                            }
                            TaxRate taxRate = null;
                            // Only the first tax rate is converted, the same one whose id went
                            // into the key.
                            if (lineItemResponse.getTaxRates() != null && !lineItemResponse.getTaxRates().isEmpty()) {
                                OrderDetailsResponse.LineItem.TaxRate taxRateResponse = lineItemResponse.getTaxRates().get(0);
                                taxRate = new TaxRate(taxRateResponse.getTaxRateid(), taxRateResponse.getName(),
                                        taxRateResponse.getRate() / 100000.0, taxRateResponse.isDefault());
                            }
                            if (!lineItemResponse.isRefunded()) {
                                // The first line for a key creates the item with that line's id;
                                // each further line adds its id and raises the quantity by one.
                                // The server's per-line quantity is not read here, unlike in
                                // getOpenOrderInfo.
                                if (customItems.get(key) == null) {
                                    // Arrays.asList alone is fixed-size, so it is copied into an
                                    // ArrayList that can grow as later lines add their ids.
                                    ArrayList<String> ids = new ArrayList<>(Arrays.asList(lineItemResponse.getItemId()));
                                    Order.CustomItem customItem = new Order.CustomItem(ids, lineItemResponse.getName(), lineItemResponse.getPrice(), taxRate, discounts);
                                    customItems.put(key, customItem);
                                } else {
                                    customItems.get(key).getIds().add(lineItemResponse.getItemId());
                                    customItems.get(key).setQuantity(customItems.get(key).getQuantity() + 1);
                                }
                            } else {
                                // Refunded custom lines are grouped by the same key into
                                // refundedCustomItems.
                                if (refundedCustomItems.get(key) == null) {
                                    ArrayList<String> ids = new ArrayList<>(Arrays.asList(lineItemResponse.getItemId()));
                                    Order.CustomItem customItem = new Order.CustomItem(ids, lineItemResponse.getName(), lineItemResponse.getPrice(), taxRate, discounts);
                                    refundedCustomItems.put(key, customItem);
                                } else {
                                    refundedCustomItems.get(key).getIds().add(lineItemResponse.getItemId());
                                    refundedCustomItems.get(key).setQuantity(refundedCustomItems.get(key).getQuantity() + 1);
                                }
                            }
                        }
                    }

                    // Each sold group becomes one InventoryItem built from its list of line item
                    // ids and its Inventory.
                    for (String inventoryItemId: inventoryItems.keySet()) {
                        Inventory inventory = inventoryItems.get(inventoryItemId);
                        Order.InventoryItem inventoryItem = new Order.InventoryItem(inventoryItemIds.get(inventoryItemId), inventory);
                        order.addInventoryItem(inventoryItem);
                    }

                    // Refunded groups go to the order's refunded list, kept apart from the sold
                    // items.
                    for (String refundInventoryItemId: refundedInventoryItems.keySet()) {
                        Inventory inventory = refundedInventoryItems.get(refundInventoryItemId);
                        Order.InventoryItem inventoryItem = new Order.InventoryItem(refundedInventoryItemIds.get(refundInventoryItemId), inventory);
                        order.addRefundedInventoryItem(inventoryItem);
                    }

                    // Custom items are added as stored, with their ids and quantity already
                    // accumulated.
                    for (String customItemId: customItems.keySet()) {
                        Order.CustomItem customItem = customItems.get(customItemId);
                        order.addCustomItem(customItem);
                    }

                    for (String refundedCustomItemId: refundedCustomItems.keySet()) {
                        Order.CustomItem customItem = refundedCustomItems.get(refundedCustomItemId);
                        order.addRefundedCustomItem(customItem);
                    }

                    return order;
                })
                .onErrorResumeNext(throwable -> {
                    Timber.i("get order error");
                    com.obrelia.clovergo.domain.model.Error error = new com.obrelia.clovergo.domain.model.Error();
                    if (throwable instanceof HttpException) {
                        HttpException exception = (HttpException) throwable;
                        try {
                            Converter<ResponseBody, ?> errorConverter =
                                    JacksonConverterFactory.create().responseBodyConverter(ErrorResponse.class,
                                            null, null);
                            ErrorResponse response = (ErrorResponse) errorConverter.convert(exception.response().errorBody());
                            error.setCode(response.getCode());
                            error.setMessage(response.getMessage());
                        } catch (IOException e) {
                            error.setMessage(exception.getMessage());
                            error.setCode("unknown_error");
                        }
                    } else {
                        error.setCode("unknown_error");
                        error.setMessage(throwable.getMessage());
                    }
                    return Observable.error(error);
                });
    }
}
