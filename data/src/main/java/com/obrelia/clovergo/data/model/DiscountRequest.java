package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * One discount sent with an order or a line item: its name, and either an amount in cents or a
 * percentage. Null fields are left out.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class DiscountRequest {

    private String name;
    private int amount;
    private int percentage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPercentage() {
        return percentage;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }
}
