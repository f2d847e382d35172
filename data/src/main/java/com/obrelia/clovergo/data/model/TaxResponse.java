package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One tax rate of the merchant. The rate is scaled by 100000, so 8.25 % arrives as 825000.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TaxResponse {

    private String id;
    private String name;
    private long rate;
    private boolean isDefault;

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

    public long getRate() {
        return rate;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    /**
     * The key is "isDefault". The accessors carry it, because Jackson would derive "default" from
     * their names.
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
