/*
 * Stores the link between an employee and a merchant as one Realm record keyed by the pair. The
 * record also holds the employee's role at that merchant, the PIN flag, the setup state and a
 * default tax rate. createEmployeeMerchant sets both links and derives the key, and role,
 * needsSetup and the tax rate are set afterwards through their setters. toEmployeeMerchant
 * converts both linked records to domain objects and copies role and needsSetup onto the result.
 */
package com.obrelia.clovergo.data.dbmodel;

import com.obrelia.clovergo.domain.model.EmployeeMerchant;

import io.realm.EmployeeMerchantDORealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class EmployeeMerchantDO extends RealmObject implements EmployeeMerchantDORealmProxyInterface {

    @PrimaryKey
    private String id;
    /**
     * Links to EmployeeDO and MerchantDO records; toEmployeeMerchant needs both to be non-null.
     */
    private EmployeeDO employee;
    private MerchantDO merchant;
    private String role;
    private boolean pinMerchant;
    /**
     * Stored and readable through getDefaultTaxRate, but toEmployeeMerchant does not copy it.
     */
    private TaxRateDO defaultTaxRate;
    private boolean needsSetup;

    public EmployeeMerchantDO() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The id is computed from the two objects passed in, not read back from the stored links.
     */
    public static EmployeeMerchantDO createEmployeeMerchant(EmployeeDO employee, MerchantDO merchant,
                                                            boolean pinMerchant) {
        EmployeeMerchantDO employeeMerchant = new EmployeeMerchantDO();
        employeeMerchant.setEmployee(employee);
        employeeMerchant.setMerchant(merchant);
        employeeMerchant.setPinMerchant(pinMerchant);
        // The key is the employee id, a colon, then the merchant id: employee "E1" and merchant
        // "M9" give "E1:M9", so the same pair always maps to the same key. A null employee or
        // merchant throws here.
        employeeMerchant.setId(employee.getId() + ":" + merchant.getId());
        return employeeMerchant;
    }

    public void setRole(String role) {
        realmSet$role(role);
    }

    public void setNeedsSetup(boolean needsSetup) {
        realmSet$needsSetup(needsSetup);
    }

    public void setDefaultTaxRate(TaxRateDO defaultTaxRate) {
        realmSet$defaultTaxRate(defaultTaxRate);
    }

    public MerchantDO getMerchant() {
        return realmGet$merchant();
    }

    public EmployeeDO getEmployee() {
        return realmGet$employee();
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setEmployee(EmployeeDO employee) {
        realmSet$employee(employee);
    }

    public void setMerchant(MerchantDO merchant) {
        realmSet$merchant(merchant);
    }

    public String getRole() {
        return realmGet$role();
    }

    public boolean isPinMerchant() {
        return realmGet$pinMerchant();
    }

    public void setPinMerchant(boolean pinMerchant) {
        realmSet$pinMerchant(pinMerchant);
    }

    public TaxRateDO getDefaultTaxRate() {
        return realmGet$defaultTaxRate();
    }

    public boolean isNeedsSetup() {
        return realmGet$needsSetup();
    }

    /**
     * These realmGet$/realmSet$ pairs are the only paths to the fields that a Realm proxy
     * overrides, so the public accessors above must keep calling them rather than touching the
     * fields.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public EmployeeDO realmGet$employee() {
        return employee;
    }

    @Override
    public void realmSet$employee(EmployeeDO employee) {
        this.employee = employee;
    }

    @Override
    public MerchantDO realmGet$merchant() {
        return merchant;
    }

    @Override
    public void realmSet$merchant(MerchantDO merchant) {
        this.merchant = merchant;
    }

    @Override
    public String realmGet$role() {
        return role;
    }

    @Override
    public void realmSet$role(String role) {
        this.role = role;
    }

    @Override
    public boolean realmGet$pinMerchant() {
        return pinMerchant;
    }

    @Override
    public void realmSet$pinMerchant(boolean pinMerchant) {
        this.pinMerchant = pinMerchant;
    }

    @Override
    public TaxRateDO realmGet$defaultTaxRate() {
        return defaultTaxRate;
    }

    @Override
    public void realmSet$defaultTaxRate(TaxRateDO defaultTaxRate) {
        this.defaultTaxRate = defaultTaxRate;
    }

    @Override
    public boolean realmGet$needsSetup() {
        return needsSetup;
    }

    @Override
    public void realmSet$needsSetup(boolean needsSetup) {
        this.needsSetup = needsSetup;
    }

    public EmployeeMerchant toEmployeeMerchant() {
        // Both links are dereferenced, so a record missing its employee or merchant throws a
        // NullPointerException. The pinMerchant flag goes into the factory, and role and
        // needsSetup are set afterwards.
        EmployeeMerchant employeeMerchant = EmployeeMerchant.createEmployeeMerchant(realmGet$employee().toEmployee(),
                realmGet$merchant().toMerchant(), realmGet$pinMerchant());
        employeeMerchant.setRole(realmGet$role());
        employeeMerchant.setNeedsSetup(realmGet$needsSetup());
        return employeeMerchant;
    }
}
