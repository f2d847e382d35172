/*
 * Accessor pairs for a stored category: its id, its name and a list of linked inventory objects.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.InventoryDO;

public interface CategoryDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * The list holds links to stored InventoryDO objects, not copies of them.
     */
    public RealmList<InventoryDO> realmGet$inventories();
    public void realmSet$inventories(RealmList<InventoryDO> value);
}
