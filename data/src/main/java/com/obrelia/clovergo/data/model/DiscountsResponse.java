/*
 * Holds the merchant's preset discounts as Jackson reads them: one discounts array whose entries
 * bind by field name to id, name, amount and percentage through the setters, with unknown keys
 * skipped at both levels.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * The merchant's preset discounts.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DiscountsResponse {

    /**
     * Null when the reply has no discounts key, and an empty list for an empty array.
     */
    private List<Discount> discounts;

    public List<Discount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<Discount> discounts) {
        this.discounts = discounts;
    }

    /**
     * A percentage above 0 makes a percent discount. Otherwise amount is a fixed discount in
     * currency units, negative, and passed on unconverted.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Discount {

        private String id;
        private String name;
        /**
         * A double, unlike the int amount of DiscountRequest, so a value such as -2.5 keeps its
         * fraction.
         */
        private double amount;
        /**
         * An absent key leaves 0, which falls in the fixed-amount case.
         */
        private int percentage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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
}
