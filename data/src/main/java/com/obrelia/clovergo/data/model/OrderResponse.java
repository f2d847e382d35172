/*
 * Jackson model of one page of an order search: a list of orders, optional per-day totals and a
 * flag that tells whether more results exist. All three classes skip unknown keys, and fields
 * without @JsonProperty are matched by their bean names. Unlike OrderDetailsResponse, the amounts
 * here are whole longs rather than doubles.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;
import java.util.List;

/**
 * One page of an order search, with per-day totals when they were asked for. Amounts are in
 * cents and times in epoch milliseconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderResponse {

    /**
     * Held under the Java name orderList; null rather than empty when the response has no "orders"
     * key.
     */
    @JsonProperty("orders")
    private List<Order> orderList;

    /**
     * Null when the "dayTotals" key is missing, so check it before iterating.
     */
    @JsonProperty("dayTotals")
    private List<DayTotal> dayTotalsList;

    /**
     * Reads false when the key is missing, which looks the same as a last page.
     */
    private boolean moreAvailable;

    public List<Order> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<Order> orderList) {
        this.orderList = orderList;
    }

    public List<DayTotal> getDayTotalsList() {
        return dayTotalsList;
    }

    public void setDayTotalsList(List<DayTotal> dayTotalsList) {
        this.dayTotalsList = dayTotalsList;
    }

    public boolean isMoreAvailable() {
        return moreAvailable;
    }

    public void setMoreAvailable(boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }

    /**
     * An open order fills the item count; a paid order fills the payment fields, and its last
     * payment time is set.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Order {

        @JsonProperty("id")
        private String orderId;

        @JsonProperty("name")
        private String orderName;

        /**
         * A whole number of cents in a long, so 1250 stands for 12.50; OpenOrderRequest sends its
         * total as a string instead.
         */
        @JsonProperty("total")
        private long orderTotal;

        private Date createdTime;
        private Date modifiedTime;
        /**
         * Reads 0 whenever the key is missing, so 0 can mean an empty open order or an order that
         * reports no count.
         */
        private int itemCount;
        /**
         * transactionType, last4 and paymentNote are read as raw strings and stay null when their
         * keys are absent.
         */
        private String transactionType;
        private String last4;
        private String paymentNote;
        /**
         * amount and refundAmount are longs in cents, like orderTotal; a refundAmount of 500
         * against an amount of 2000 stands for 5.00 refunded out of 20.00.
         */
        private long amount;
        private long refundAmount;
        /**
         * Null whenever the key is absent; createdTime and modifiedTime follow the same rule.
         */
        private Date lastPaymentTime;
        /**
         * Read from the key refundedOrder through isRefundedOrder/setRefundedOrder; false when
         * absent.
         */
        private boolean refundedOrder;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderName() {
            return orderName;
        }

        public void setOrderName(String orderName) {
            this.orderName = orderName;
        }

        public long getOrderTotal() {
            return orderTotal;
        }

        public void setOrderTotal(long orderTotal) {
            this.orderTotal = orderTotal;
        }

        public Date getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Date createdTime) {
            this.createdTime = createdTime;
        }

        public Date getModifiedTime() {
            return modifiedTime;
        }

        public void setModifiedTime(Date modifiedTime) {
            this.modifiedTime = modifiedTime;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getLast4() {
            return last4;
        }

        public void setLast4(String last4) {
            this.last4 = last4;
        }

        public String getPaymentNote() {
            return paymentNote;
        }

        public void setPaymentNote(String paymentNote) {
            this.paymentNote = paymentNote;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public long getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(long refundAmount) {
            this.refundAmount = refundAmount;
        }

        public Date getLastPaymentTime() {
            return lastPaymentTime;
        }

        public void setLastPaymentTime(Date lastPaymentTime) {
            this.lastPaymentTime = lastPaymentTime;
        }

        public boolean isRefundedOrder() {
            return refundedOrder;
        }

        public void setRefundedOrder(boolean refundedOrder) {
            this.refundedOrder = refundedOrder;
        }
    }

    /**
     * Payments and refunds of one day ("yyyy-MM-dd").
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DayTotal {

        /**
         * The day is kept as text, not a Date, so it stays exactly as sent and is not shifted by
         * time zone.
         */
        private String date;
        /**
         * count and amount cover the day's payments, and refundCount and refundAmount cover its
         * refunds; each reads 0 when absent.
         */
        private int count;
        /**
         * Cents in a long: a day with amount 10000 and refundAmount 1500 took in 100.00 and
         * refunded 15.00.
         */
        private long amount;
        private int refundCount;
        private long refundAmount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public long getAmount() {
            return amount;
        }

        public void setAmount(long amount) {
            this.amount = amount;
        }

        public int getRefundCount() {
            return refundCount;
        }

        public void setRefundCount(int refundCount) {
            this.refundCount = refundCount;
        }

        public long getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(long refundAmount) {
            this.refundAmount = refundAmount;
        }
    }
}
