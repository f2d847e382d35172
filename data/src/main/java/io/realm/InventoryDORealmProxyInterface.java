/*
 * Declares the paired realmGet$ and realmSet$ accessors through which Realm reads and writes each
 * stored field of an inventory item. These cover its text identifiers, price type, stock count and
 * price, plus linked lists of tax rates and discounts.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.DiscountDO;
import com.obrelia.clovergo.data.dbmodel.TaxRateDO;

public interface InventoryDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$alternateName();
    public void realmSet$alternateName(String value);
    public String realmGet$priceType();
    public void realmSet$priceType(String value);
    /**
     * Stock count and price use primitive int and double, so unlike the string fields they cannot
     * hold null.
     */
    public int realmGet$stockCount();
    public void realmSet$stockCount(int value);
    public double realmGet$price();
    public void realmSet$price(double value);
    public String realmGet$productCode();
    public void realmSet$productCode(String value);
    public String realmGet$sku();
    public void realmSet$sku(String value);
    public RealmList<TaxRateDO> realmGet$taxRates();
    public void realmSet$taxRates(RealmList<TaxRateDO> value);
    public RealmList<DiscountDO> realmGet$discounts();
    public void realmSet$discounts(RealmList<DiscountDO> value);
}
