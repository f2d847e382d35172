/*
 * Stores a product category and its list of inventory records in Realm, and maps it to and from
 * the domain Category. Conversion recurses in both directions: a category's inventories go through
 * InventoryDO.from when it is written and InventoryDO.toInventory when it is read, so one call
 * copies the category together with its inventory list. The list helpers return null for null or
 * empty lists.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.Category;

import io.realm.CategoryDORealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

public class CategoryDO extends RealmObject implements CategoryDORealmProxyInterface {
    @PrimaryKey
    private String id;
    private String name;

    /**
     * A Realm link list of InventoryDO records; from fills it and toCategory reads it back.
     */
    private RealmList<InventoryDO> inventories;

    public CategoryDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public static List<Category> toCategory(List<CategoryDO> listCategoryDO) {
        List<Category> categories = null;
        // Returns null, not an empty list, when given null or an empty list.
        if (listCategoryDO != null && !listCategoryDO.isEmpty()) {
            categories = new ArrayList<>();
            for (CategoryDO categoryDO : listCategoryDO) {
                categories.add(categoryDO.toCategory());
            }
        }
        return categories;
    }

    public static RealmList<CategoryDO> from(List<Category> categoryList) {
        RealmList<CategoryDO> listCategoryDO = null;
        // Follows the same rule as toCategory: null or empty input gives a null RealmList, so a
        // category list with no entries produces no list at all.
        if (categoryList != null && !categoryList.isEmpty()) {
            listCategoryDO = new RealmList<CategoryDO>();
            for (Category category : categoryList) {
                listCategoryDO.add(from(category));
            }
        }
        return listCategoryDO;
    }

    public static CategoryDO from(Category category) {
        CategoryDO categoryDO = new CategoryDO();
        categoryDO.setId(category.getId());
        categoryDO.setName(category.getName());
        // Inventories are converted before they are attached, so this record holds InventoryDO
        // objects and never domain ones.
        categoryDO.setInventories(InventoryDO.from(category.getInventoryList()));
        return categoryDO;
    }

    public Category toCategory() {
        return new Category(getId(), getName(), InventoryDO.toInventory(getInventories()));
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<InventoryDO> getInventories() {
        return realmGet$inventories();
    }

    public void setInventories(RealmList<InventoryDO> inventories) {
        realmSet$inventories(inventories);
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * The inventories accessors use the raw RealmList type; getInventories and setInventories
     * convert it unchecked to and from a list of InventoryDO.
     */
    @Override
    public RealmList realmGet$inventories() {
        return inventories;
    }

    @Override
    public void realmSet$inventories(RealmList inventories) {
        this.inventories = inventories;
    }
}
