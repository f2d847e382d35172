/*
 * Describes a sellable item whose id, names, price, price type and stock count are fixed at
 * construction. Taxes, discounts, product code and sku can be replaced later through setters. The
 * class is final, so it cannot be subclassed.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;
import java.util.List;

public final class Inventory implements Serializable {

    private String id;
    private String name;
    private String alternateName;
    /**
     * Held as a double, so a price such as 0.1 is stored as a binary approximation rather than an
     * exact decimal.
     */
    private double price;
    private String priceType;
    private int stockCount;
    private List<TaxRate> inventoryTaxes;
    private List<Order.Discount> inventoryDiscounts;
    private String productCode;
    private String sku;

    /**
     * Delegates to the four-argument constructor for id, name, price and discounts, then sets the
     * rest; alternateName comes after stockCount in the parameter list, not next to name.
     */
    public Inventory(String id, String name, double price, String priceType, int stockCount,
                     String alternateName, String productCode, String sku, List<Order.Discount> inventoryDiscounts) {
        this(id, name, price, inventoryDiscounts);
        this.priceType = priceType;
        this.stockCount = stockCount;
        this.alternateName = alternateName;
        this.productCode = productCode;
        this.sku = sku;
    }

    /**
     * Leaves priceType, alternateName, productCode and sku null and stockCount at 0; under either
     * constructor, inventoryTaxes stays null until setInventoryTaxes runs.
     */
    public Inventory(String id, String name, double price, List<Order.Discount> inventoryDiscounts) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.inventoryDiscounts = inventoryDiscounts;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlternateName() {
        return alternateName;
    }

    public double getPrice() {
        return price;
    }

    public int getStockCount() {
        return stockCount;
    }

    public List<TaxRate> getInventoryTaxes() {
        return inventoryTaxes;
    }

    public void setInventoryTaxes(List<TaxRate> inventoryTaxes) {
        this.inventoryTaxes = inventoryTaxes;
    }

    public List<Order.Discount> getInventoryDiscounts() {
        return inventoryDiscounts;
    }

    public void setInventoryDiscounts(List<Order.Discount> inventoryDiscounts) {
        this.inventoryDiscounts = inventoryDiscounts;
    }


    public String getPriceType() {
        return priceType;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }
}
