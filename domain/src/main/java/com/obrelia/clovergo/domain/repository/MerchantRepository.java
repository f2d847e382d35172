package com.obrelia.clovergo.domain.repository;

import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.Catalog;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Settings;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Tips;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;

/**
 * Merchant data and settings. Argument order is not uniform. getTips, getTaxes, getDiscounts and
 * getInventory take merchantId then employeeId. The carbon-copy, settings and updateDefaultTax
 * methods take employeeId then merchantId. All are Strings, so a swap compiles silently.
 * CacheCurrentOrder uses this interface only for its cache. resetUpdateDates clears the merchant's
 * update dates, so the next login for that merchant syncs every object again.
 */
public interface MerchantRepository extends Repository {

    /**
     * Gets tips configuration defined for a merchant
     *
     * @param merchantId
     * @param employeeId
     * @param sessionToken
     * @return Observable<Tips>
     */
    Observable<Tips> getTips(String merchantId, String employeeId, String sessionToken);

    /**
     * Gets defined taxes for a merchant
     *
     * @param merchantId
     * @param employeeId
     * @param sessionToken
     * @return Observable<TaxRate>
     */
    Observable<TaxRate> getTaxes(String merchantId, String employeeId, String sessionToken);

    /**
     * Gets discounts defined for a merchant
     *
     * @param merchantId
     * @param employeeId
     * @param sessionToken
     * @return Observable<Order.Discount>
     */
    Observable<Order.Discount> getDiscounts(String merchantId, String employeeId, String sessionToken, boolean activeOnly);

    /**
     * Gets the defined inventory for a merchant
     *
     * @param merchantId
     * @param employeeId
     * @param sessionToken
     * @return Observable<Catalog>
     */
    Observable<Catalog> getInventory(String merchantId, String employeeId, String sessionToken, boolean activeOnly);

    /**
     * Syncs all employees for all merchants that they are associated with
     */
    Observable<EmployeeMerchant> syncEmployees();

    /**
     * Migrates a merchant app to clover go app
     *
     * @return Completable
     */
    Completable migrateApp();

    /**
     * Sets update date to null for the merchant to ensure that all objects are synced
     * from the server when the employee logs in to the next time of this merchant.
     *
     * @param merchantId
     * @return Completable
     */
    Completable resetUpdateDates(String merchantId);

    /**
     * Updates default tax id for the merchant
     *
     * @param employeeId
     * @param merchantId
     * @param defaultTaxId
     */
    Completable updateDefaultTax(String employeeId, String merchantId, String defaultTaxId);

    /**
     * Gets saved cc contacts
     * @return Observable<CarbonCopyContact>
     */
    Observable<CarbonCopyContact> getCarbonCopyContacts(String sessionToken, String merchantId);

    /**
     * Emits no value; completion alone signals that the contacts were deleted.
     */
    Completable deleteCarbonCopyContacts(String merchantId, String sessionToken, List<CarbonCopyContact> contacts);

    /**
     *
     * @param merchantId
     * @param sessionToken
     * @param emails
     * @param phones
     * @return Observable<CarbonCopyContact>
     */
    Observable<CarbonCopyContact> saveCarbonCopyContacts(String merchantId, String sessionToken, List<String> emails, List<String> phones);

    /**
     * Update contacts
     * @param merchantId
     * @param sessionToken
     * @param contacts
     * @return Completable
     */
    Completable updateCarbonCopyContacts(String merchantId, String sessionToken, List<CarbonCopyContact> contacts);

    /**
     * Sends carbon copy receipt to email address/phone number specified
     * @param employeeId
     * @param merchantId
     * @param transactionId
     * @param destination
     * @return Completable
     */
    Completable sendCarbonCopyReceipt(String employeeId, String merchantId, String transactionId, String destination);

    /**
     * get the merchant settings
     */
    Observable<Settings> getSettings(String employeeId, String merchantId, String sessionToken, boolean activeOnly);

    /**
     * Save settings for the merchant
     */
    Completable saveSettings(String employeeId, String merchantId, String sessionToken, Settings settings);
}
