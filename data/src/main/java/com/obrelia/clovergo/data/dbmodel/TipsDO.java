/*
 * Realm storage form of a tip option (id, name, percentage), with converters to and from the
 * domain Tips, both for single objects and for lists. A row can be built from a Tips in two ways,
 * the copying constructor and the static from(Tips), and both set the same three fields. The list
 * converters keep element order and return null for null or empty input instead of an empty list.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Tips;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class TipsDO extends RealmObject {

    @PrimaryKey
    private String id;

    private String name;

    private double percentage;

    public TipsDO() {
    }

    /**
     * Copies the fields directly. The result has the same values as from(Tips) below, and a null
     * argument fails on the first getter.
     */
    public TipsDO(Tips tips) {
        this.id = tips.getId();
        this.name = tips.getName();
        this.percentage = tips.getPercentage();
    }

    public static TipsDO from(Tips tip) {
        TipsDO tipsDO = new TipsDO();
        tipsDO.setId(tip.getId());
        tipsDO.setName(tip.getName());
        tipsDO.setPercentage(tip.getPercentage());
        return tipsDO;
    }


    /**
     * A list of three Tips gives a RealmList of three unmanaged TipsDO rows in the same order.
     * Each element must be non-null, because from(Tips) reads its getters.
     */
    public static RealmList<TipsDO> from(List<Tips> tips) {
        if (tips != null && !tips.isEmpty()) {
            RealmList<TipsDO> realmTips = new RealmList<>();
            for (Tips tip : tips) {
                realmTips.add(from(tip));
            }
            return realmTips;
        } else {
            return null;
        }
    }

    /**
     * Does the reverse of from(List), calling toTips() on each row. Null or empty input gives
     * null, not an empty list.
     */
    public static List<Tips> toTips(List<TipsDO> tipsDOs) {
        if (tipsDOs != null && !tipsDOs.isEmpty()) {
            List<Tips> tips = new ArrayList<>();
            for (TipsDO tipsDO : tipsDOs) {
                tips.add(tipsDO.toTips());
            }
            return tips;
        } else {
            return null;
        }
    }

    public Tips toTips( ) {
        return new Tips(this.id, this.name, this.percentage);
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

    public double getPercentage() {
        return percentage;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }
}
