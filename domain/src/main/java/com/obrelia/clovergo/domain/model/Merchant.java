/*
 * Describes a merchant account, built through three static factories that fill different subsets
 * of fields for sign-in, for login, or for a bare id. All other fields stay null or 0 until their
 * setters run. A nested RoleBasedPermissions value holds four permission flags that are fixed at
 * construction.
 */
package com.obrelia.clovergo.domain.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so every non-transient field type it holds, such as MerchantAddress and
 * KeyInfo, must also be serializable for writing a Merchant to succeed.
 */
public class Merchant implements Serializable{

    private String id;
    private String alternateMid;
    private String name;
    private MerchantAddress merchantAddress;
    private String supportPhoneNo;
    private List<String> features;
    private MerchantPlan merchantPlan;
    private MerchantBoardingInfo merchantBoardingInfo;
    /**
     * Only createMerchantForSignIn sets this field, so merchants from the other factories report a
     * pin length of 0 until setPinLength is called.
     */
    private int pinLength;
    private String mccCode;
    private KeyInfo keyInfo;
    private String partnerId;
    private RoleBasedPermissions roleBasedPermissions;

    /**
     * Instances are created only through the static create methods.
     */
    private Merchant() {}

    /**
     * Sets the id, name and pinLength only; address, plan, features and the remaining fields are
     * left null.
     */
    public static Merchant createMerchantForSignIn(String id, String name, int pinLength) {
        Merchant merchant = new Merchant();
        merchant.id = id;
        merchant.name = name;
        merchant.pinLength = pinLength;
        return merchant;
    }

    /**
     * Sets the id, address, plan and features; name stays null and pinLength 0, so neither this
     * form nor the sign-in form alone carries both name and address.
     */
    public static Merchant createMerchantForLogin(String id, MerchantAddress merchantAddress,
                                                  MerchantPlan merchantPlan, List<String> features) {
        Merchant merchant = new Merchant();
        merchant.id = id;
        merchant.merchantAddress = merchantAddress;
        merchant.merchantPlan = merchantPlan;
        merchant.features = features;
        return merchant;
    }

    /**
     * The parameter holds the merchant id; everything else is left at its default.
     */
    public static Merchant createMerchant(String merchant) {
        Merchant merchantObj = new Merchant();
        merchantObj.id = merchant;
        return merchantObj;
    }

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

    public MerchantAddress getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantAddress(MerchantAddress merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getSupportPhoneNo() {
        return supportPhoneNo;
    }

    public void setSupportPhoneNo(String supportPhoneNo) {
        this.supportPhoneNo = supportPhoneNo;
    }

    public List<String> getFeatures() {
        return features;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getFeatures.
     */
    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public MerchantPlan getMerchantPlan() {
        return merchantPlan;
    }

    public void setMerchantPlan(MerchantPlan merchantPlan) {
        this.merchantPlan = merchantPlan;
    }

    public MerchantBoardingInfo getMerchantBoardingInfo() {
        return merchantBoardingInfo;
    }

    public void setMerchantBoardingInfo(MerchantBoardingInfo merchantBoardingInfo) {
        this.merchantBoardingInfo = merchantBoardingInfo;
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public KeyInfo getKeyInfo() {
        return keyInfo;
    }

    public void setKeyInfo(KeyInfo keyInfo) {
        this.keyInfo = keyInfo;
    }

    public String getAlternateMid() {
        return alternateMid;
    }

    public void setAlternateMid(String alternateMid) {
        this.alternateMid = alternateMid;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public RoleBasedPermissions getRoleBasedPermissions() {
        return roleBasedPermissions;
    }

    public void setRoleBasedPermissions(RoleBasedPermissions roleBasedPermissions) {
        this.roleBasedPermissions = roleBasedPermissions;
    }

    /**
     * Static nested, so it can be created without a Merchant, and Serializable, so it can travel
     * inside one. Its flags have no setters and stay fixed once built.
     */
    public static class RoleBasedPermissions implements Serializable {

        private boolean canAddOrderOrItemLevelCustomDiscounts;
        private boolean canAddOrderLevelPresetDiscounts;
        private boolean canAddCustomItem;
        private boolean canAddItemLevelPresetDiscounts;

        /**
         * The parameter names differ from the fields they fill, so argument order matters. The
         * first argument sets order- or item-level custom discounts, the second order-level preset
         * discounts, the third custom items and the fourth item-level preset discounts. Swapping
         * two booleans still compiles.
         */
        public RoleBasedPermissions(boolean addCustomDiscount, boolean editOrderDiscount,
                                    boolean canAddCustomItem, boolean editItemDiscount) {
            this.canAddOrderOrItemLevelCustomDiscounts = addCustomDiscount;
            this.canAddOrderLevelPresetDiscounts = editOrderDiscount;
            this.canAddCustomItem = canAddCustomItem;
            this.canAddItemLevelPresetDiscounts = editItemDiscount;
        }


        /**
         * Each accessor is named like its field, without an is or get prefix, and returns the
         * value passed at construction.
         */
        public boolean canAddOrderOrItemLevelCustomDiscounts() {
            return canAddOrderOrItemLevelCustomDiscounts;
        }

        public boolean canAddOrderLevelPresetDiscounts() {
            return canAddOrderLevelPresetDiscounts;
        }

        public boolean canAddCustomItem() {
            return canAddCustomItem;
        }

        public boolean canAddItemLevelPresetDiscounts() {
            return canAddItemLevelPresetDiscounts;
        }
    }
}
