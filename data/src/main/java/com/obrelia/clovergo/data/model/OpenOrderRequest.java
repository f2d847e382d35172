/*
 * Jackson-serialised body for an open order: an order-level name, total and discount list, plus
 * line items that each carry their own quantity, price, tax rate and discounts. Callers fill it
 * through setters, and Jackson writes each field under the key in its @JsonProperty. The outer
 * class and LineItemRequest each carry NON_NULL because a class's inclusion rule covers only its
 * own properties, not those of nested objects.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Body that saves, updates or renames an open order. Null fields are left out, so a rename sends
 * only the name. Amounts are in cents.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class OpenOrderRequest {

    @JsonProperty("name")
    private String orderName;

    /**
     * Held as text rather than a number, so a total of 1250 cents is set as "1250"; a null total
     * drops the key.
     */
    @JsonProperty("total")
    private String orderTotal;

    /**
     * NON_NULL drops only null: an empty list is still written as "discounts": [], so null and
     * empty send different JSON.
     */
    @JsonProperty("discounts")
    private List<DiscountRequest> discounts;

    @JsonProperty("line_items")
    private List<LineItemRequest> lineItemRequests;

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public List<DiscountRequest> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<DiscountRequest> discounts) {
        this.discounts = discounts;
    }

    public List<LineItemRequest> getLineItemRequests() {
        return lineItemRequests;
    }

    public void setLineItemRequests(List<LineItemRequest> lineItemRequests) {
        this.lineItemRequests = lineItemRequests;
    }

    /**
     * An inventory line sends its item id; a custom line sends its name, price and tax rate id.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class LineItemRequest {

        @JsonProperty("item_id")
        private String itemId;

        /**
         * A primitive int is never null, so NON_NULL never drops it: a line whose quantity was not
         * set goes out with quantity 0.
         */
        @JsonProperty("quantity")
        private int quantity;

        @JsonProperty("name")
        private String name;

        /**
         * The key is tax_rate_id; the field and its accessors keep the spelling taxeRateId, and
         * the annotation alone gives the JSON name.
         */
        @JsonProperty("tax_rate_id")
        private String taxeRateId;

        @JsonProperty("price")
        private String price;

        /**
         * Discounts for this line only, written inside the line item and kept apart from the
         * order-level discounts list.
         */
        @JsonProperty("discounts")
        private List<DiscountRequest> discounts;

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTaxeRateId() {
            return taxeRateId;
        }

        public void setTaxeRateId(String taxeRateId) {
            this.taxeRateId = taxeRateId;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<DiscountRequest> getDiscounts() {
            return discounts;
        }

        public void setDiscounts(List<DiscountRequest> discounts) {
            this.discounts = discounts;
        }
    }
}
