/*
 * Reads a set of role permission flags from JSON by their snake_case keys and skips any other keys
 * in the response.
 */
package com.obrelia.clovergo.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleBasedPermissions {

    /**
     * Flags are boxed Boolean, so a key missing from the response stays null rather than false;
     * callers must handle null before unboxing.
     */
    @JsonProperty(value = "add_custom_discount")
    private Boolean addCustomDiscount;
    @JsonProperty(value = "edit_order_discount")
    private Boolean editOrderDiscount;
    @JsonProperty(value = "add_custom_item")
    private Boolean addCustomItem;
    @JsonProperty(value = "edit_item_discount")
    private Boolean editItemDiscount;

    public Boolean getAddCustomDiscount() {
        return addCustomDiscount;
    }

    public void setAddCustomDiscount(Boolean addCustomDiscount) {
        this.addCustomDiscount = addCustomDiscount;
    }

    public Boolean getEditOrderDiscount() {
        return editOrderDiscount;
    }

    public void setEditOrderDiscount(Boolean editOrderDiscount) {
        this.editOrderDiscount = editOrderDiscount;
    }

    public Boolean getAddCustomItem() {
        return addCustomItem;
    }

    public void setAddCustomItem(Boolean addCustomItem) {
        this.addCustomItem = addCustomItem;
    }

    public Boolean getEditItemDiscount() {
        return editItemDiscount;
    }

    public void setEditItemDiscount(Boolean editItemDiscount) {
        this.editItemDiscount = editItemDiscount;
    }

}
