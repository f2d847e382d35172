/*
 * Accessor pairs for a stored discount: its id, its name, an amount and a percent.
 */
package io.realm;

public interface DiscountDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The amount is a primitive double and the percent a primitive int, so neither can be null and
     * an unset value reads as 0.
     */
    public double realmGet$amount();
    public void realmSet$amount(double value);
    public int realmGet$percent();
    public void realmSet$percent(int value);
}
