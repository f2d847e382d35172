/*
 * Wraps a single string in a Realm object so that lists of strings can be stored as RealmList
 * fields, and converts whole lists in both directions; null or empty lists become null.
 */
package com.obrelia.clovergo.data.dbmodel;

import io.realm.RealmStringRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no primary key, so equal strings are stored as separate objects.
 */
public class RealmString extends RealmObject implements RealmStringRealmProxyInterface {
    private String value;

    public static RealmString from(String value) {
        return new RealmString(value);
    }

    /**
     * Keeps input order; a null string element becomes a RealmString holding null.
     */
    public static RealmList<RealmString> from(List<String> list) {
        RealmList<RealmString> realmStrings = null;
        if (list != null && !list.isEmpty()) {
            realmStrings = new RealmList<>();
            for (String s : list) {
                realmStrings.add(RealmString.from(s));
            }
        }
        return realmStrings;
    }

    public static List<String> to(RealmList<RealmString> realmStrings) {
        List<String> stringList = null;
        if (realmStrings != null && !realmStrings.isEmpty()) {
            stringList = new ArrayList<>();
            for (RealmString realmString : realmStrings) {
                stringList.add(realmString.realmGet$value());
            }
        }
        return stringList;
    }

    public RealmString() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Used by from(String); unlike the public constructor, it does no proxy context injection.
     */
    private RealmString(String value) {
        realmSet$value(value);
    }

    /**
     * Reads the value of the argument, not of this instance.
     */
    public String to(RealmString realmString) {
        return realmString.realmGet$value();
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
