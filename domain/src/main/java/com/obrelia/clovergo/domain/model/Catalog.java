/*
 * Bundles an inventory list and a category list passed in once at construction; with no setters
 * the references stay fixed, though the lists are stored and returned as given, not copied.
 */
package com.obrelia.clovergo.domain.model;

import java.util.List;

public class Catalog {
    private List<Inventory> inventoryList;
    private List<Category> categoryList;

    public Catalog(List<Inventory> inventoryList, List<Category> categoryList) {
        this.inventoryList = inventoryList;
        this.categoryList = categoryList;
    }

    public List<Inventory> getInventoryList() {
        return inventoryList;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }
}
