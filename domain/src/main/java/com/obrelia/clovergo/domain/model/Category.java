/*
 * Holds a category's id, name and inventory list, all set by the public constructor and exposed
 * only through getters.
 */
package com.obrelia.clovergo.domain.model;

import java.util.List;

public class Category {
    private String id;
    private String name;
    private List<Inventory> inventoryList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Inventory> getInventoryList() {
        return inventoryList;
    }

    /**
     * Leaves all three fields null; being private, it forces outside code to use the
     * three-argument constructor.
     */
    private Category() {}

    public Category(String id, String name, List<Inventory> inventoryList) {
        this.id = id;
        this.name = name;
        this.inventoryList = inventoryList;
    }
}
