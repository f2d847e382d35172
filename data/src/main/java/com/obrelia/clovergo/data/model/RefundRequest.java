/*
 * Describes the JSON body of a refund call in one of two shapes, chosen by constructor: a flat
 * amount with a currency code, or a list of per-transaction requests. Each per-transaction request
 * carries its own amounts and an optional order of line items. An app tracker can be attached
 * afterwards through its setter. Every class here except the tracker uses NON_DEFAULT inclusion,
 * so a field left unset is dropped from the JSON instead of being written as null, which lets both
 * shapes share one class.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * NON_DEFAULT on the class compares each property against a default-built instance, which the
 * private no-arg constructor provides, so null strings and null lists are left out of the output.
 */
@JsonInclude(Include.NON_DEFAULT)
public class RefundRequest {
    @JsonProperty(value = "transaction_type")
    private String transactionType;
    @JsonProperty(value = "amount")
    private String amount;
    @JsonProperty(value = "currency_code")
    private String currencyCode;
    @JsonProperty(value = "app_tracker")
    private AppTracker appTracker;
    /**
     * The key is camel-case transactionRequests, unlike the snake_case keys beside it, so renaming
     * the field must not change this string.
     */
    @JsonProperty(value = "transactionRequests")
    private ArrayList<TransactionRequest> refundPaymentRequest;

    /**
     * Private, so callers must pick one of the two shapes below; Jackson can still use it to build
     * the default instance that NON_DEFAULT compares against.
     */
    private RefundRequest(){}

    /**
     * Flat shape: amount and currency are strings, so the caller formats them, and the transaction
     * list stays null and is omitted.
     */
    public RefundRequest(String transactionType, String amount, String currencyCode) {
        this.transactionType = transactionType;
        this.amount = amount;
        this.currencyCode = currencyCode;
    }

    /**
     * Per-transaction shape: the top-level amount and currency stay null and are omitted, so the
     * amounts travel inside each TransactionRequest.
     */
    public RefundRequest(String transactionType, ArrayList<TransactionRequest> refundPaymentRequest) {
        this.transactionType = transactionType;
        this.refundPaymentRequest = refundPaymentRequest;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public AppTracker getAppTracker() {
        return appTracker;
    }

    public void setAppTracker(AppTracker appTracker) {
        this.appTracker = appTracker;
    }

    /**
     * Returns the stored list itself, so adding to it changes what gets serialized.
     */
    public ArrayList<TransactionRequest> getRefundPaymentRequest() {
        return refundPaymentRequest;
    }

    public void setRefundPaymentRequest(ArrayList<TransactionRequest> refundPaymentRequest) {
        this.refundPaymentRequest = refundPaymentRequest;
    }
    /**
     * One entry of the transaction list, with amount, tax and tip held as strings. The getters use
     * underscore names while the setters use camel-case ones, so check both when renaming.
     */
    @JsonInclude(Include.NON_DEFAULT)
    public static class TransactionRequest {
        @JsonProperty(value = "transaction_id")
        private String transaction_id;
        @JsonProperty(value = "transaction_type")
        private String transaction_type;
        @JsonProperty(value = "amount")
        private String amount;
        @JsonProperty(value = "tax_amount")
        private String tax_amount;
        @JsonProperty(value = "tip_amount")
        private String tip_amount;
        @JsonProperty(value = "currency_code")
        private String currency_code;
        @JsonProperty(value = "order")
        private Order order;

        public String getTransaction_id() {
            return transaction_id;
        }

        public void setTransactionId(String transaction_id) {
            this.transaction_id = transaction_id;
        }

        public String getTransaction_type() {
            return transaction_type;
        }

        public void setTransactionType(String transaction_type) {
            this.transaction_type = transaction_type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTax_amount() {
            return tax_amount;
        }

        public void setTaxAmount(String tax_amount) {
            this.tax_amount = tax_amount;
        }

        public String getTip_amount() {
            return tip_amount;
        }

        public void setTipAmount(String tip_amount) {
            this.tip_amount = tip_amount;
        }

        public String getCurrency_code() {
            return currency_code;
        }

        public void setCurrencyCode(String currency_code) {
            this.currency_code = currency_code;
        }

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }

        /**
         * Holds only the line items; with none set it serializes with no keys.
         */
        @JsonInclude(Include.NON_DEFAULT)
        public static class Order {
            @JsonProperty(value = "line_items")
            private ArrayList<LineItem> lineItems;

            public ArrayList<LineItem> getLineItems() {
                return lineItems;
            }

            public void setLineItems(ArrayList<LineItem> lineItems) {
                this.lineItems = lineItems;
            }

            /**
             * Java names and JSON keys are crossed here: itemId is written as id and inventoryId
             * as item_id. Price is an int, so a price of 0 equals the default and is left out of
             * the JSON.
             */
            @JsonInclude(Include.NON_DEFAULT)
            public static class LineItem {
                @JsonProperty("id")
                private String itemId;
                @JsonProperty("item_id")
                private String inventoryId;
                @JsonProperty("tax_rate_id")
                private String taxRateId;
                @JsonProperty("price")
                private int price;

                public String getItemId() {
                    return itemId;
                }

                public void setItemId(String itemId) {
                    this.itemId = itemId;
                }

                public String getInventoryId() {
                    return inventoryId;
                }

                public void setInventoryId(String inventoryId) {
                    this.inventoryId = inventoryId;
                }

                public String getTaxRateId() {
                    return taxRateId;
                }

                public void setTaxRateId(String taxRateId) {
                    this.taxRateId = taxRateId;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }
            }
        }
    }
    /**
     * Uses NON_NULL instead of NON_DEFAULT, so only null fields are skipped and an empty string is
     * still written.
     */
    @JsonInclude(Include.NON_NULL)
    public static class AppTracker {
        @JsonProperty(value = "source_sdk")
        private String sourceSdk;
        @JsonProperty(value = "source_sdk_version")
        private String sourceSdkVersion;

        public String getSourceSdk() {
            return sourceSdk;
        }

        public void setSourceSdk(String sourceSdk) {
            this.sourceSdk = sourceSdk;
        }

        public String getSourceSdkVersion() {
            return sourceSdkVersion;
        }

        public void setSourceSdkVersion(String sourceSdkVersion) {
            this.sourceSdkVersion = sourceSdkVersion;
        }
    }
}
