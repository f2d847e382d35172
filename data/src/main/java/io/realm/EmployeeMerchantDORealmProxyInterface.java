/*
 * Accessor pairs for a stored record that joins one employee to one merchant. The record also
 * holds values that belong to that pairing: a role, a PIN flag, a default tax rate and a setup
 * flag.
 */
package io.realm;

import com.obrelia.clovergo.data.dbmodel.EmployeeDO;
import com.obrelia.clovergo.data.dbmodel.MerchantDO;
import com.obrelia.clovergo.data.dbmodel.TaxRateDO;

public interface EmployeeMerchantDORealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * The employee and merchant getters return links to stored objects, so edits made through them
     * change the shared records.
     */
    public EmployeeDO realmGet$employee();
    public void realmSet$employee(EmployeeDO value);
    public MerchantDO realmGet$merchant();
    public void realmSet$merchant(MerchantDO value);
    public String realmGet$role();
    public void realmSet$role(String value);
    public boolean realmGet$pinMerchant();
    public void realmSet$pinMerchant(boolean value);
    /**
     * The default tax rate is a link to a stored TaxRateDO, so one tax rate can be shared across
     * many records.
     */
    public TaxRateDO realmGet$defaultTaxRate();
    public void realmSet$defaultTaxRate(TaxRateDO value);
    public boolean realmGet$needsSetup();
    public void realmSet$needsSetup(boolean value);
}
