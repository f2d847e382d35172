/*
 * Pairs a key with a value of one of four types, each kept in its own field; only the field
 * matching the constructor argument is set, and the others keep their Java defaults.
 */
package com.obrelia.clovergo.domain.model;

public class KeyValue {

    private String key;
    private String strValue;
    private int intValue;
    private boolean boolValue;
    private double doubleValue;

    public KeyValue(String key, String value) {
        this.key = key;
        this.strValue = value;
    }

    public KeyValue(String key, int value) {
        this.key = key;
        this.intValue = value;
    }

    public KeyValue(String key, boolean value) {
        this.key = key;
        this.boolValue = value;
    }

    public KeyValue(String key, double value) {
        this.key = key;
        this.doubleValue = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The overload is chosen by the argument's static type, so setValue(5) writes intValue while
     * setValue(5.0) writes doubleValue. Setting one type never clears the others, so all four
     * fields can hold values at once.
     */
    public void setValue(int value) {
        this.intValue = value;
    }

    public void setValue(boolean value) {
        this.boolValue = value;
    }

    public void setValue(double value) {
        this.doubleValue = value;
    }

    public void setValue(String value) {
        this.strValue = value;
    }


    public int getIntValue() {
        return intValue;
    }

    public boolean isBoolValue() {
        return boolValue;
    }

    public double getDoubleValue() {
        return doubleValue;
    }

    public String getStrValue() {
        return strValue;
    }
}
