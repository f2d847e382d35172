/*
 * Jackson-bound holder for one tip option, filled through its setters; JSON keys other than id,
 * name and percentage are ignored rather than failing the read.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One tip suggestion of the merchant.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TipsResponse {

    private String id;
    private String name;
    /**
     * A primitive double, so it reads as 0.0 when the key is absent.
     */
    private double percentage;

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

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
}
