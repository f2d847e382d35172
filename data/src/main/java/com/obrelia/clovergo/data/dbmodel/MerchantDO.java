/*
 * Realm row for a merchant, with address, plan name, key and features flattened into its own
 * columns alongside lists of tax rates, discounts, tips, inventories, categories and carbon copy
 * contacts. toMerchant rebuilds the domain Merchant from the scalar fields. It regroups the
 * address columns into a MerchantAddress, the plan name into a MerchantPlan, the key into a
 * KeyInfo and the features through RealmString. The related lists, timeZone and settingDO have
 * getters and setters but are read by no converter here.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.KeyInfo;
import com.obrelia.clovergo.domain.model.Merchant;
import com.obrelia.clovergo.domain.model.MerchantAddress;
import com.obrelia.clovergo.domain.model.MerchantPlan;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class MerchantDO extends RealmObject {

    /**
     * Realm primary key, so there is one row per merchant id; toMerchant also passes it to
     * Merchant.createMerchant.
     */
    @PrimaryKey
    private String id;

    private String partnerId;

    private String name;

    private String mccCode;

    private String timeZone;

    private String addressLine1;

    private String addressLine2;

    private String city;

    private String country;

    private String state;

    private String zip;

    private String phoneNumber;

    private String supportPhoneNumber;

    private String alternateMid;

    /**
     * Passed as-is into a new KeyInfo by toMerchant, so a null key still yields a KeyInfo object.
     */
    private String key;

    /**
     * Set at sign-in by createMerchantForSignIn and carried into Merchant.setPinLength; it stays 0
     * if never set.
     */
    private int pinLength;

    private String planName;

    /**
     * A list of Features
     */
    private RealmList<RealmString> features;

    /**
     * List of Carbon Copy Contacts
     */
    private RealmList<CarbonCopyContactDO> carbonCopyContacts;

    private RealmList<TaxRateDO> taxRates;

    private RealmList<DiscountDO> discounts;

    private RealmList<TipsDO> tips;

    private RealmList<InventoryDO> inventories;

    private RealmList<CategoryDO> categories;

    /**
     * Merchant settings kept as a single linked object; none of the converters here read it.
     */
    private SettingDO settingDO;

    /**
     * Builds an unmanaged row holding only the id, name and PIN length for sign-in. Every other
     * field stays at its default: null for strings and lists, and 0 for numbers.
     */
    public static MerchantDO createMerchantForSignIn(String id, String name, int pinLength) {
        MerchantDO merchantDO = new MerchantDO();
        merchantDO.setId(id);
        merchantDO.setName(name);
        merchantDO.setPinLength(pinLength);
        return merchantDO;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMccCode() {
        return mccCode;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSupportPhoneNumber() {
        return supportPhoneNumber;
    }

    public void setSupportPhoneNumber(String supportPhoneNumber) {
        this.supportPhoneNumber = supportPhoneNumber;
    }

    public int getPinLength() {
        return pinLength;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public SettingDO getSettingDO() {
        return settingDO;
    }

    public void setSettingDO(SettingDO settingDO) {
        this.settingDO = settingDO;
    }

    public String getAlternateMid() {
        return alternateMid;
    }

    public void setAlternateMid(String alternateMid) {
        this.alternateMid = alternateMid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RealmList<RealmString> getFeatures() {
        return features;
    }

    public void setFeatures(RealmList<RealmString> features) {
        this.features = features;
    }

    public RealmList<CarbonCopyContactDO> getCarbonCopyContacts() {
        return carbonCopyContacts;
    }

    public void setCarbonCopyContacts(RealmList<CarbonCopyContactDO> carbonCopyContacts) {
        this.carbonCopyContacts = carbonCopyContacts;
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

    public RealmList<TipsDO> getTips() {
        return tips;
    }

    public void setTips(RealmList<TipsDO> tips) {
        this.tips = tips;
    }

    public RealmList<InventoryDO> getInventories() {
        return inventories;
    }

    public void setInventories(RealmList<InventoryDO> inventories) {
        this.inventories = inventories;
    }

    public RealmList<CategoryDO> getCategories() {
        return categories;
    }

    public void setCategories(RealmList<CategoryDO> categories) {
        this.categories = categories;
    }

    /**
     * Argument order must match the MerchantAddress constructor, where phoneNumber comes fifth,
     * between country and state; all arguments are strings, so a reordering on either side would
     * swap values without a compile error.
     */
    public MerchantAddress toMerchantAddress() {
        return new MerchantAddress(
                addressLine1,
                addressLine2,
                city,
                country,
                phoneNumber,
                state,
                zip
        );
    }

    /**
     * Only the plan name is stored, so the domain plan is rebuilt from that single column.
     */
    public MerchantPlan toMerchantPlan() {
        return new MerchantPlan(planName);
    }

    /**
     * Delegates to RealmString.to to turn the stored RealmString list into plain strings.
     */
    public List<String> toFeatures() {
        return RealmString.to(features);
    }

    /**
     * Starts from Merchant.createMerchant(id) and copies scalar fields through setters.
     * supportPhoneNumber goes to setSupportPhoneNo, while phoneNumber reaches the domain object
     * only inside the MerchantAddress.
     */
    public Merchant toMerchant() {
        Merchant merchant = Merchant.createMerchant(id);
        merchant.setPartnerId(partnerId);
        merchant.setName(name);
        merchant.setSupportPhoneNo(supportPhoneNumber);
        merchant.setMccCode(mccCode);
        merchant.setPinLength(pinLength);
        merchant.setAlternateMid(alternateMid);
        merchant.setKeyInfo(new KeyInfo(key));
        merchant.setMerchantPlan(toMerchantPlan());
        merchant.setMerchantAddress(toMerchantAddress());
        merchant.setMerchantAddress(toMerchantAddress());
        merchant.setSupportPhoneNo(supportPhoneNumber);
        merchant.setFeatures(toFeatures());
        return merchant;
    }
}
