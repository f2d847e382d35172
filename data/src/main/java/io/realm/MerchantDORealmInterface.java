/*
 * Declares the realmGet$ and realmSet$ accessor pairs Realm uses for a merchant record. These
 * cover identity and contact strings, address parts, plan details and a PIN length. They also
 * cover linked lists of features, copy contacts, tax rates, discounts, tips, inventory items and
 * categories, plus one linked settings object. Each list setter replaces the whole RealmList at
 * once rather than adding single entries.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.CarbonCopyContactDO;
import com.obrelia.clovergo.data.dbmodel.CategoryDO;
import com.obrelia.clovergo.data.dbmodel.DiscountDO;
import com.obrelia.clovergo.data.dbmodel.InventoryDO;
import com.obrelia.clovergo.data.dbmodel.RealmString;
import com.obrelia.clovergo.data.dbmodel.SettingDO;
import com.obrelia.clovergo.data.dbmodel.TaxRateDO;
import com.obrelia.clovergo.data.dbmodel.TipsDO;

public interface MerchantDORealmInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$partnerId();
    public void realmSet$partnerId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$mccCode();
    public void realmSet$mccCode(String value);
    public String realmGet$timeZone();
    public void realmSet$timeZone(String value);
    public String realmGet$addressLine1();
    public void realmSet$addressLine1(String value);
    public String realmGet$addressLine2();
    public void realmSet$addressLine2(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$state();
    public void realmSet$state(String value);
    public String realmGet$zip();
    public void realmSet$zip(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
    public String realmGet$supportPhoneNumber();
    public void realmSet$supportPhoneNumber(String value);
    public String realmGet$alternateMid();
    public void realmSet$alternateMid(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    /**
     * PIN length is a primitive int, so an unset value reads as zero rather than null.
     */
    public int realmGet$pinLength();
    public void realmSet$pinLength(int value);
    public String realmGet$planName();
    public void realmSet$planName(String value);
    /**
     * Feature names are kept as RealmString objects, so each string is read through that wrapper
     * rather than as a plain String.
     */
    public RealmList<RealmString> realmGet$features();
    public void realmSet$features(RealmList<RealmString> value);
    public RealmList<CarbonCopyContactDO> realmGet$carbonCopyContacts();
    public void realmSet$carbonCopyContacts(RealmList<CarbonCopyContactDO> value);
    /**
     * Tax rate and discount lists use the same TaxRateDO and DiscountDO types that inventory items
     * link to.
     */
    public RealmList<TaxRateDO> realmGet$taxRates();
    public void realmSet$taxRates(RealmList<TaxRateDO> value);
    public RealmList<DiscountDO> realmGet$discounts();
    public void realmSet$discounts(RealmList<DiscountDO> value);
    public RealmList<TipsDO> realmGet$tips();
    public void realmSet$tips(RealmList<TipsDO> value);
    public RealmList<InventoryDO> realmGet$inventories();
    public void realmSet$inventories(RealmList<InventoryDO> value);
    public RealmList<CategoryDO> realmGet$categories();
    public void realmSet$categories(RealmList<CategoryDO> value);
    /**
     * Settings are a single linked object rather than a list, so a merchant holds at most one
     * settings record through this field.
     */
    public SettingDO realmGet$settingDO();
    public void realmSet$settingDO(SettingDO value);
}
