/*
 * Realm row for one typed key-value pair, with a slot each for a string, an int, a boolean and a
 * double. Converting from KeyValue fills every slot. Converting back picks one slot by a fixed
 * precedence, since the row does not record which type was meant.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.KeyValue;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class KeyValueDO extends RealmObject {

    /**
     * The key to identify the value.
     */
    private String key;

    /**
     * String Value
     */
    private String strValue;

    /**
     * Integer Value
     */
    private int intValue;

    /**
     * Boolean Value
     */
    private boolean boolValue;

    /**
     * Double Value
     */
    private double doubleValue;

    public KeyValueDO() {
    }

    public String getKey() {
        return key;
    }

    public static KeyValueDO from(KeyValue keyValue) {
        KeyValueDO keyValueDO = new KeyValueDO();
        keyValueDO.key = keyValue.getKey();
        keyValueDO.boolValue = keyValue.isBoolValue();
        keyValueDO.doubleValue = keyValue.getDoubleValue();
        keyValueDO.intValue = keyValue.getIntValue();
        keyValueDO.strValue = keyValue.getStrValue();
        return keyValueDO;
    }

    /**
     * Returns null, not an empty list, for null or empty input; otherwise converts each entry in
     * order with from.
     */
    public static List<KeyValueDO> fromKeyValues(List<KeyValue> keyValues) {
        List<KeyValueDO> list = null;
        if (keyValues != null && !keyValues.isEmpty()) {
            list = new ArrayList<>();
            for (KeyValue keyValue : keyValues) {
                list.add(from(keyValue));
            }
        }
        return list;
    }

    public static List<KeyValue> to(List<KeyValueDO> keyValueDOS) {
        List<KeyValue> list = null;
        if (keyValueDOS != null && !keyValueDOS.isEmpty()) {
            list = new ArrayList<>();
            for (KeyValueDO keyValueDO : keyValueDOS) {
                list.add(keyValueDO.to());
            }
        }
        return list;
    }

    /**
     * Picks the first set slot: a non-empty string, then an int above zero, then a double above
     * zero, and otherwise the boolean. For example, an empty strValue, intValue 0 and doubleValue
     * 2.5 give the double form. A value stored as int 0, or as a negative number, falls through to
     * the boolean form.
     */
    public KeyValue to() {
        KeyValue keyValue;
        if (strValue != null && !strValue.isEmpty()) {
            keyValue = new KeyValue(key, strValue);
        } else {
            if (intValue > 0) {
                keyValue = new KeyValue(key, intValue);
            } else {
                if (doubleValue > 0) {
                    keyValue = new KeyValue(key, doubleValue);
                } else {
                    keyValue = new KeyValue(key, boolValue);
                }
            }
        }
        return keyValue;
    }
}
