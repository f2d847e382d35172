/*
 * Realm storage form of a tax rate, with static converters to and from the domain TaxRate, both
 * for single objects and for lists. The list converters turn null or empty input into null rather
 * than an empty list, so callers reading rows back must handle null. Converting back always passes
 * false as TaxRate's fourth argument, so that value is never kept in this row.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.TaxRate;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class TaxRateDO extends RealmObject {

    @PrimaryKey
    private String id;

    private String name;

    private double rate;

    /**
     * Builds an unmanaged RealmList by passing each element through from(TaxRate), keeping the
     * order. A null element fails there when its getters are called.
     */
    public static RealmList<TaxRateDO> from(List<TaxRate> taxRates) {
        if (taxRates != null && !taxRates.isEmpty()) {
            RealmList<TaxRateDO> realmTaxRates = new RealmList<>();
            for (TaxRate taxRate : taxRates) {
                realmTaxRates.add(from(taxRate));
            }
            return realmTaxRates;
        } else {
            return null;
        }
    }

    public TaxRateDO() {
    }

    public static TaxRateDO from(TaxRate taxRate) {
        TaxRateDO taxRateDO = new TaxRateDO();
        taxRateDO.setId(taxRate.getId());
        taxRateDO.setName(taxRate.getName());
        taxRateDO.setRate(taxRate.getRate());
        return taxRateDO;
    }

    /**
     * Does the reverse of from(List): two stored rows give a two-element ArrayList in the same
     * order, and null or empty input gives null.
     */
    public static List<TaxRate> toTaxRate(List<TaxRateDO> taxRateDO) {
        if (taxRateDO != null && !taxRateDO.isEmpty()) {
            List<TaxRate> taxRates = new ArrayList<>();
            for (TaxRateDO item : taxRateDO) {
                taxRates.add(item.toTaxRate());
            }
            return taxRates;
        } else {
            return null;
        }
    }

    public TaxRate toTaxRate() {
        return new TaxRate(this.id, this.name, this.rate, false);
    }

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

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
