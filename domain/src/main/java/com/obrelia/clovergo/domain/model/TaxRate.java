/*
 * Describes a named tax rate whose ID, name and rate are fixed by the constructor; only the
 * default flag can change later.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

/**
 * rate is a percent: 8.25 means 8.25%.
 */
public class TaxRate implements Serializable {

    private String id;
    private String name;
    /**
     * To get the tax, divide by 100: a rate of 8.25 on 200.00 gives 200.00 * 8.25 / 100 = 16.50.
     */
    private double rate;
    private boolean defaultTax;

    public TaxRate(String id, String name, double rate, boolean isDefault) {
        this.id = id;
        this.name = name;
        this.rate = rate;
        this.defaultTax = isDefault;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public boolean isDefaultTax() {
        return defaultTax;
    }

    /**
     * Nothing here clears the flag on other rates, so keeping one default is left to the caller.
     */
    public void setDefaultTax(boolean defaultTax) {
        this.defaultTax = defaultTax;
    }
}
