/*
 * Realm-persisted form of an inventory item, with converters to and from the domain Inventory
 * model. Scalar fields are copied one-to-one in both directions. Tax rates and discounts are held
 * as RealmLists of TaxRateDO and DiscountDO and are converted by those classes' own helpers. The
 * list converters return null rather than an empty list for null or empty input, so callers must
 * null-check the result.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.TaxRate;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

public class InventoryDO extends RealmObject {

    @PrimaryKey
    private String id;

    private String name;

    private String alternateName;

    private String priceType;

    private int stockCount;

    private double price;

    private String productCode;

    private String sku;

    /**
     * Stored tax rates for this item; toInventory only sets the domain item's taxes when this list
     * is non-null, so an unset list leaves them as the Inventory constructor left them.
     */
    private RealmList<TaxRateDO> taxRates;

    private RealmList<DiscountDO> discounts;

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

    public String getAlternateName() {
        return alternateName;
    }

    public void setAlternateName(String alternateName) {
        this.alternateName = alternateName;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    public RealmList<TaxRateDO> getTaxRates() {
        return taxRates;
    }

    public void setTaxRates(RealmList<TaxRateDO> taxRates) {
        this.taxRates = taxRates;
    }

    public RealmList<DiscountDO> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(RealmList<DiscountDO> discounts) {
        this.discounts = discounts;
    }

    /**
     * Builds a new, unmanaged copy from a domain Inventory, which is not in any Realm until the
     * caller writes it. Tax rates and discounts end up as whatever TaxRateDO.from and
     * DiscountDO.from return for the item's lists.
     */
    public static InventoryDO from(Inventory inventory){
        InventoryDO inventoryDO = new InventoryDO();
        inventoryDO.setId(inventory.getId());
        inventoryDO.setName(inventory.getName());
        inventoryDO.setPrice(inventory.getPrice());
        inventoryDO.setPriceType(inventory.getPriceType());
        inventoryDO.setStockCount(inventory.getStockCount());
        inventoryDO.setAlternateName(inventory.getAlternateName());
        inventoryDO.setProductCode(inventory.getProductCode());
        inventoryDO.setSku(inventory.getSku());

        inventoryDO.setTaxRates(new RealmList<>());
        inventoryDO.setTaxRates(TaxRateDO.from(inventory.getInventoryTaxes()));

        inventoryDO.setDiscounts(new RealmList<>());
        inventoryDO.setDiscounts(DiscountDO.from(inventory.getInventoryDiscounts()));
        return inventoryDO;
    }

    /**
     * Converts each item in input order; a null or empty input yields null, not an empty
     * RealmList, so an empty list in gives null out.
     */
    public static RealmList<InventoryDO> from(List<Inventory> inventories){
        RealmList<InventoryDO> inventoryDOS = null;
        if (inventories!=null && !inventories.isEmpty()){
            inventoryDOS = new RealmList<>();
            for (Inventory inventory: inventories){
                inventoryDOS.add(from(inventory));
            }
        }
        return inventoryDOS;
    }

    /**
     * Mirror of the list from(): maps each stored item with the instance toInventory and returns
     * null for null or empty input.
     */
    public static List<Inventory> toInventory(List<InventoryDO> inventories){
        List<Inventory> inventoryList = null;
        if (inventories!=null && !inventories.isEmpty()){
            inventoryList = new ArrayList<>();
            for (InventoryDO inventoryDO : inventories){
                inventoryList.add(inventoryDO.toInventory());
            }
        }
        return inventoryList;
    }

    /**
     * Discounts go into the constructor through DiscountDO.toDiscount, while tax rates are mapped
     * afterwards one by one with TaxRateDO.toTaxRate and set on the result.
     */
    public Inventory toInventory(){
        Inventory inventory = new Inventory(id, name, price, priceType, stockCount, alternateName, productCode, sku, DiscountDO.toDiscount(discounts));
        // Skipped when no tax list was stored; an empty but non-null list still sets an empty tax
        // list on the domain item.
        if (taxRates != null) {
            List<TaxRate> ts = new ArrayList<>();
            for (TaxRateDO taxRateDO : taxRates){
                ts.add(taxRateDO.toTaxRate());
            }
            inventory.setInventoryTaxes(ts);
        }
        return inventory;
    }
}
