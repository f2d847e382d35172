/*
 * Holds a named tip option with its percentage; all three values are fixed at construction and
 * only read afterwards.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;

public class Tips implements Serializable {

    private String id;
    private String name;
    private double percentage;

    /**
     * No argument is checked, so null IDs or names are kept as given.
     */
    public Tips(String id, String name, double percentage) {
        this.id = id;
        this.name = name;
        this.percentage = percentage;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPercentage() {
        return percentage;
    }
}
