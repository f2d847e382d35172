/*
 * Jackson model of one order read from the server: the order's own fields, plus nested lists of
 * discounts, of line items with their tax rates and discounts, and of payments with their card
 * transaction and refunds. Every class ignores unknown keys, so extra keys in the response are
 * skipped instead of failing the read. Fields without @JsonProperty are matched by their bean
 * names, such as createdTime or manualTransaction; fields with one are renamed, as "id" is to
 * orderId. Payment reuses the tender and employee types of ExternalPaymentResponse.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Date;

/**
 * One order with its line items, discounts and payments. The caller passes the amounts here on
 * unconverted, so they arrive in currency units (12.5), not cents; tax rates are scaled by 100000.
 * Times are epoch milliseconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderDetailsResponse {

    /**
     * The order's "id" key; OpenOrderRequest carries no id field of its own.
     */
    @JsonProperty("id")
    private String orderId;

    /**
     * Read from "name", the same key that OpenOrderRequest writes the order name to.
     */
    @JsonProperty("name")
    private String orderName;

    /**
     * Dates stay null when their key is absent, while primitive numbers and booleans fall back to
     * 0 and false, so a missing amount or flag reads the same as a real zero or false.
     */
    private Date createdTime;
    private Date clientCreatedTime;
    private Date modifiedTime;
    /**
     * Read from the key manualTransaction through isManualTransaction/setManualTransaction; false
     * when absent.
     */
    private boolean manualTransaction;
    /**
     * The lists are null, not empty, when their key is absent, so callers have to check for null
     * before iterating.
     */
    private ArrayList<Discount> discounts;
    private ArrayList<LineItem> lineItems;
    private ArrayList<Payment> payments;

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

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public Date getClientCreatedTime() {
        return clientCreatedTime;
    }

    public void setClientCreatedTime(Date clientCreatedTime) {
        this.clientCreatedTime = clientCreatedTime;
    }

    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public boolean isManualTransaction() {
        return manualTransaction;
    }

    public void setManualTransaction(boolean manualTransaction) {
        this.manualTransaction = manualTransaction;
    }

    public ArrayList<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(ArrayList<Discount> discounts) {
        this.discounts = discounts;
    }

    public ArrayList<LineItem> getLineItems() {
        return lineItems;
    }

    public void setLineItems(ArrayList<LineItem> lineItems) {
        this.lineItems = lineItems;
    }

    public ArrayList<Payment> getPayments() {
        return payments;
    }

    public void setPayments(ArrayList<Payment> payments) {
        this.payments = payments;
    }

    /**
     * A negative amount is a fixed discount; otherwise the percentage applies.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Discount {

        private String name;
        /**
         * Read as a double in currency units, so a fixed discount of 2.50 arrives as -2.5; an
         * absent amount reads 0, which is not negative, so the percentage is the one that applies.
         */
        private double amount;
        /**
         * Whole number; a missing key also reads 0, so a discount with neither key reads as zero
         * either way.
         */
        private int percentage;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public int getPercentage() {
            return percentage;
        }

        public void setPercentage(int percentage) {
            this.percentage = percentage;
        }
    }

    /**
     * One line of the order. Its id is the line item's own id; the inventory item id is null or
     * empty for a custom item.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LineItem {

        /**
         * The line item's "id" key lands in a field named itemId; the inventory item id comes from
         * a separate key and is read into inventoryItemId.
         */
        @JsonProperty("id")
        private String itemId;

        private String inventoryItemId;
        private String name;
        private double price;
        /**
         * Reads 0 when the key is missing.
         */
        private int quantity;
        /**
         * False both when the line was not refunded and when the key is missing.
         */
        private boolean refunded;
        /**
         * Each line carries its own list of tax rates, possibly several; the list is null when the
         * key is absent.
         */
        private ArrayList<TaxRate> taxRates;
        /**
         * Discounts on this line only, using the same Discount class as the order-level list.
         */
        private ArrayList<Discount> discounts;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getInventoryItemId() {
            return inventoryItemId;
        }

        public void setInventoryItemId(String inventoryItemId) {
            this.inventoryItemId = inventoryItemId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public boolean isRefunded() {
            return refunded;
        }

        public void setRefunded(boolean refunded) {
            this.refunded = refunded;
        }

        public ArrayList<TaxRate> getTaxRates() {
            return taxRates;
        }

        public void setTaxRates(ArrayList<TaxRate> taxRates) {
            this.taxRates = taxRates;
        }

        public ArrayList<Discount> getDiscounts() {
            return discounts;
        }

        public void setDiscounts(ArrayList<Discount> discounts) {
            this.discounts = discounts;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class TaxRate {

            @JsonProperty("id")
            private String taxRateid;

            private String name;
            /**
             * Scaled like TaxResponse.rate: a rate of 7 percent arrives as 700000, and dividing by
             * 100000 gives back 7.
             */
            private long rate;
            private boolean isDefault;

            public String getTaxRateid() {
                return taxRateid;
            }

            public void setTaxRateid(String taxRateid) {
                this.taxRateid = taxRateid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public long getRate() {
                return rate;
            }

            public void setRate(long rate) {
                this.rate = rate;
            }

            /**
             * Both accessors carry the key, because Jackson would otherwise take the name
             * "default" from isDefault/setDefault; with the annotation, the key read is
             * "isDefault", as in TaxResponse.
             */
            @JsonProperty("isDefault")
            public boolean isDefault() {
                return isDefault;
            }

            @JsonProperty("isDefault")
            public void setDefault(boolean isDefault) {
                this.isDefault = isDefault;
            }
        }
    }

    /**
     * One payment of the order. The tender is needed for every payment, and the card transaction
     * for card tenders.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Payment {

        /**
         * The payment's "id" key, renamed to paymentId; Refund below keeps a plain field named id
         * instead.
         */
        @JsonProperty("id")
        private String paymentId;

        /**
         * Amount, tax and tip are separate doubles in currency units, and each reads 0 when its
         * key is absent.
         */
        private double amount;
        private double taxAmount;
        private double tipAmount;
        /**
         * createdTime and clientCreatedTime are two separate Dates, and each is null when its key
         * is absent.
         */
        private Date createdTime;
        private Date clientCreatedTime;
        /**
         * Kept as the raw string from the response; no set of values is enforced here.
         */
        private String result;
        /**
         * Shares its type with ExternalPaymentResponse, so any change to that class also changes
         * how tenders are read here.
         */
        private ExternalPaymentResponse.TenderResponse tender;
        /**
         * Null when the key is absent, so code reading last4 or cardType must check it first.
         */
        private CardTransaction cardTransaction;
        private ExternalPaymentResponse.Employee employee;
        /**
         * Null when the payment has no refunds key; each Refund carries its own amount and tax
         * amount.
         */
        private ArrayList<Refund> refunds;

        public String getPaymentId() {
            return paymentId;
        }

        public void setPaymentId(String paymentId) {
            this.paymentId = paymentId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(double taxAmount) {
            this.taxAmount = taxAmount;
        }

        public double getTipAmount() {
            return tipAmount;
        }

        public void setTipAmount(double tipAmount) {
            this.tipAmount = tipAmount;
        }

        public Date getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Date createdTime) {
            this.createdTime = createdTime;
        }

        public Date getClientCreatedTime() {
            return clientCreatedTime;
        }

        public void setClientCreatedTime(Date clientCreatedTime) {
            this.clientCreatedTime = clientCreatedTime;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public ExternalPaymentResponse.TenderResponse getTender() {
            return tender;
        }

        public void setTender(ExternalPaymentResponse.TenderResponse tender) {
            this.tender = tender;
        }

        public CardTransaction getCardTransaction() {
            return cardTransaction;
        }

        public void setCardTransaction(CardTransaction cardTransaction) {
            this.cardTransaction = cardTransaction;
        }

        public ExternalPaymentResponse.Employee getEmployee() {
            return employee;
        }

        public void setEmployee(ExternalPaymentResponse.Employee employee) {
            this.employee = employee;
        }

        public ArrayList<Refund> getRefunds() {
            return refunds;
        }

        public void setRefunds(ArrayList<Refund> refunds) {
            this.refunds = refunds;
        }

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CardTransaction {

            /**
             * last4, cardType and authCode are read as text from keys with the same names.
             */
            private String last4;
            private String cardType;
            private String authCode;

            /**
             * "no" hides the card brand logo; any other value, or none, shows it.
             */
            @JsonProperty("show_logo")
            private String showLogo;

            public String getLast4() {
                return last4;
            }

            public void setLast4(String last4) {
                this.last4 = last4;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getAuthCode() {
                return authCode;
            }

            public void setAuthCode(String authCode) {
                this.authCode = authCode;
            }

            public String getShowLogo() {
                return showLogo;
            }

            public void setShowLogo(String showLogo) {
                this.showLogo = showLogo;
            }
        }

        /**
         * One refund of the payment; its amount and tax are doubles in currency units like the
         * payment's, and its times use the same Date mapping.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Refund {

            /**
             * A plain field read from "id" under its own name, with no rename.
             */
            private String id;
            private double amount;
            private double taxAmount;
            private Date createdTime;
            private Date clientCreatedTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public double getTaxAmount() {
                return taxAmount;
            }

            public void setTaxAmount(double taxAmount) {
                this.taxAmount = taxAmount;
            }

            public Date getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(Date createdTime) {
                this.createdTime = createdTime;
            }

            public Date getClientCreatedTime() {
                return clientCreatedTime;
            }

            public void setClientCreatedTime(Date clientCreatedTime) {
                this.clientCreatedTime = clientCreatedTime;
            }
        }
    }
}
