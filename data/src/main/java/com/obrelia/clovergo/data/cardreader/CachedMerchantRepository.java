/*
 * Keeps merchant data (tips, tax rates, discounts, carbon-copy contacts, the inventory catalog and
 * settings) in a local MerchantStore, and decides per category whether to read that copy or call
 * MerchantApi. Each category has a last-updated date in the store, keyed by a category string such
 * as "Tips". Readers turn that date into a stale flag with isStale, and when it is stale or
 * missing they fetch remotely, write the result back and stamp a new date. Write methods call the
 * API first and change the store only once the remote call completes. resetUpdateDates backdates
 * some dates so the next reads go remote, and migrateApp moves old preference values.
 */
package com.obrelia.clovergo.data.cardreader;

import com.obrelia.clovergo.data.employeemerchant.MerchantStore;
import com.obrelia.clovergo.data.order.MerchantApi;
import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.Catalog;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Settings;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Tips;
import com.obrelia.clovergo.domain.repository.MerchantRepository;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Readers and writers must pass exactly the same category string to observeLastUpdated and
 * setLastUpdated, or a write will not refresh the date the reader checks. "Discounts", "Inventory"
 * and "CarbonCopy" are stamped here but are not touched by resetUpdateDates.
 */
@Singleton
public class CachedMerchantRepository extends BaseRepository implements MerchantRepository {

    /**
     * Preference keys read only by migrateApp; a value under the device key is what makes
     * migrateApp do any work.
     */
    private static final String DEVICE_ID_PREF_KEY = "PrefDeviceId";
    private static final String EMPLOYEE_ID_PREF_KEY = "PrefEmployeeId";

    /**
     * class constructor
     */
    @Inject
    public CachedMerchantRepository() {
    }

    /**
     * Remote source for every read and write; it is package-visible so
     * CachedMerchantRepositoryMembersInjector can assign it directly.
     */
    @Inject
    MerchantApi merchantApi;

    /**
     * Local copy that the getters read while fresh and that is updated after a remote call
     * succeeds.
     */
    @Inject
    MerchantStore merchantDatabase;

    @Override
    public Completable sendCarbonCopyReceipt(String employeeId, String merchantId, String orderId, String msApiKey) {
        // Pass-through with no local side effect, so the store is unchanged whether the call
        // succeeds or fails.
        return merchantApi.sendCarbonCopyReceipt(employeeId, merchantId, orderId, msApiKey);
    }

    @Override
    public Completable updateCarbonCopyContacts(String merchantId, String sessionToken, List<CarbonCopyContact> carbonCopyContacts){
        // The local replace runs only after the server call completes, and the "CarbonCopy" date
        // is left as it was, so getCarbonCopyContacts keeps the staleness window it already had.
        return merchantApi.updateCarbonCopyContacts(merchantId,sessionToken,carbonCopyContacts).
                doOnComplete(() -> merchantDatabase.replaceCarbonCopyContacts(merchantId,carbonCopyContacts));
    }

    @Override
    public Observable<CarbonCopyContact> saveCarbonCopyContacts(String merchantId, String sessionToken,
                                                                List<String> emails, List<String> phoneNumbers){

         // Collects the contacts the server returns rather than the emails and phone numbers sent,
         // so the store mirrors the server's answer.
         List<CarbonCopyContact> carbonCopyContactList = new ArrayList<>();

         return  merchantApi.saveCarbonCopyContacts(merchantId,sessionToken,emails,phoneNumbers).doOnNext(
                 carbonCopyContact -> carbonCopyContactList.add(carbonCopyContact))
                         .doOnComplete(
                                 () -> {
                                     // Replacing rather than appending keeps the store equal to
                                     // the server's list, and because this runs only when the
                                     // whole stream completes, an error midway writes nothing.
                                     merchantDatabase.replaceCarbonCopyContacts(merchantId,carbonCopyContactList);
                                     merchantDatabase.setLastUpdated(merchantId,"CarbonCopy",new Date());
                                 }
                         );
    }

    @Override
    public Completable deleteCarbonCopyContacts(String merchantId, String sessionToken, List<CarbonCopyContact> carbonCopyContacts){
        return merchantApi.deleteCarbonCopyContacts(merchantId,sessionToken,carbonCopyContacts).
                doOnComplete(() -> {
                    // Removes only the given contacts, and only after the server confirms the
                    // delete.
                    merchantDatabase.deleteCarbonCopyContacts(carbonCopyContacts);
                    merchantDatabase.setLastUpdated(merchantId,"CarbonCopy",new Date());
                });
    }

    @Override
    public Completable updateDefaultTax(String employeeId, String merchantId, String defaultTaxrate){
        return merchantApi.updateDefaultTax(employeeId,merchantId,defaultTaxrate).
                doOnComplete(() -> {
                    // Stamping "Taxes" after the local update makes the new value count as fresh
                    // for the next getTaxes.
                    merchantDatabase.updateDefaultTax(employeeId,merchantId,defaultTaxrate);
                    merchantDatabase.setLastUpdated(merchantId,"Taxes",new Date());
                });
    }

    @Override
    public Completable resetUpdateDates(String merchantId) {
        // Nothing happens until subscription, and each subscription repeats the backdating.
        return new Completable(){

            @Override
            protected void subscribeActual(CompletableObserver observer) {
                // 31,536,000,000 ms is 365 × 86,400,000, one year back, which is past every
                // threshold used here (the longest is 7 days). So the next getTaxes, getTips and
                // getSettings calls all fetch remotely.
                Date d = new Date(new Date().getTime() - 31536000000L);
                merchantDatabase.setLastUpdated(merchantId,"Taxes",d);
                merchantDatabase.setLastUpdated(merchantId,"Tips",d);
                merchantDatabase.setLastUpdated(merchantId,"Settings",d);
                observer.onComplete();
            }
        };
    }

    /**
     * True only when strictly more than ms has passed. With ms = 259,200,000 (3 days), a date
     * exactly 3 days old still counts as fresh, and a date in the future gives a negative
     * difference and is never stale.
     */
    private boolean isStale(Date lastUpdated, long ms) {
        return (System.currentTimeMillis() - lastUpdated.getTime()) > ms;
    }

    @Override
    public Observable<Tips> getTips(String employeeId, String merchantId, String apiKey) {
        List<Tips> tipsList = new ArrayList<>();
        // 3 × 86,400,000 = 259,200,000 ms, i.e. 3 days. defaultIfEmpty(true) makes a missing date,
        // as on first use, count as stale, so the data comes from the API.
        return merchantDatabase.observeLastUpdated(merchantId,"Tips")
                .map(d -> isStale(d, 3 * (60 * 60 * 24000L)))
                .defaultIfEmpty(true)
                .flatMap(isStale -> {
                    if (isStale) {
                        // Tips pass straight downstream while also being collected. The store and
                        // date are written only when the API stream completes, so an error leaves
                        // the date stale and the next call retries remotely.
                        return merchantApi.getTips(employeeId,merchantId,apiKey)
                                .doOnNext(tips -> tipsList.add(tips))
                                .doOnComplete(() -> {
                                    merchantDatabase.setTips(merchantId, tipsList);
                                    merchantDatabase.setLastUpdated(merchantId,"Tips",new Date());
                                });
                    } else {
                        return merchantDatabase.observeTips(merchantId);
                    }
                });
    }

    @Override
    public Observable<TaxRate> getTaxes(String employeeId, String merchantId, String apiKey) {
        List<TaxRate> taxList = new ArrayList<>();
        // Same 3-day rule and missing-date handling as getTips.
        return merchantDatabase.observeLastUpdated(merchantId,"Taxes")
                    .map(d -> isStale(d, 3 * (60 * 60 * 24000L)))
                    .defaultIfEmpty(true)
                    .flatMap(isStale -> {
                        if (isStale) {
                            return merchantApi.getTaxes(employeeId,merchantId,apiKey).doOnNext(taxRate -> taxList.add(taxRate))
                                    .doOnComplete(() -> {
                                        merchantDatabase.setTaxRates(merchantId, taxList);
                                        merchantDatabase.setLastUpdated(merchantId,"Taxes",new Date());
                                    });
                        } else {
                            // The cached read is scoped by both employeeId and merchantId.
                            return merchantDatabase.observeTaxRates(employeeId,merchantId);
                        }
                    });

    }

    /**
     * Shared by the stale branch and the hardRefresh path of getDiscounts. The collected list
     * replaces the stored discounts and "Discounts" is stamped only after the API stream
     * completes.
     */
    private Observable<Order.Discount> fetchDiscounts(String employeeId, String merchantId, String deviceId) {

        List<Order.Discount> discounts = new ArrayList<>();
        return merchantApi.getDiscounts(employeeId, merchantId, deviceId)
                .doOnNext(discounts::add)
                .doOnComplete(() -> {
                    merchantDatabase.setDiscounts(merchantId, discounts);
                    merchantDatabase.setLastUpdated(merchantId,"Discounts", new Date());
                });
    }

    @Override
    public Observable<Order.Discount> getDiscounts(String employeeId, String merchantId, String deviceId, boolean hardRefresh) {
        // hardRefresh skips the date check entirely and always calls the API.
        if (hardRefresh) {
            return fetchDiscounts(employeeId, merchantId, deviceId);
        }
        return merchantDatabase.observeLastUpdated(merchantId, "Discounts")
                .map(d -> isStale(d, 3 * (60 * 60 * 24000L)))
                .defaultIfEmpty(true)
                .flatMap(isStale -> {
                    if (isStale) {
                        return fetchDiscounts(employeeId, merchantId, deviceId);
                    } else {
                        return merchantDatabase.observeDiscounts(merchantId);
                    }
                });
    }

    @Override
    public Completable migrateApp() {
        // This check and the copy to "Device_ID" run when migrateApp is called, not when the
        // Completable is subscribed. When the old key is absent, an already-completed Completable
        // is returned and nothing else changes.
        if (preferenceUtil.getStringValue(DEVICE_ID_PREF_KEY) != null) {
            // Copy the old device id to the key it is stored under now
            preferenceUtil.saveString("Device_ID",
                    preferenceUtil.getStringValue(DEVICE_ID_PREF_KEY));

            // Sync employees so that they are stored locally
            return merchantApi.syncEmployees()
                    .doOnNext(merchant -> {
                        // Keep the previously active employee active after migration
                        if (merchant.getEmployee().getId()
                                .equals(preferenceUtil.getStringValue(EMPLOYEE_ID_PREF_KEY)))
                            merchant.getEmployee().setActive(true);
                        // Saved once per synced employee-merchant, after the active flag is set,
                        // so the stored record carries that flag.
                        merchantDatabase.saveEmployeeMerchant(merchant);
                    })
                    .flatMapCompletable(employeeMerchant -> Completable.complete())
                    .doOnComplete(() -> {
                        // Runs only after every employee has been saved. The device id is read
                        // before clearAll and saved again afterwards so that it survives the wipe.
                        String deviceId = preferenceUtil.getStringValue(DEVICE_ID_PREF_KEY);
                        preferenceUtil.clearAll();
                        preferenceUtil.saveString("Device_ID", deviceId);
                    });
        }
        return Completable.complete();
    }

    @Override
    public Observable<EmployeeMerchant> syncEmployees() {
        // Each employee-merchant is saved before it reaches the subscriber.
        return merchantApi.syncEmployees()
                .doOnNext(merchant -> merchantDatabase.saveEmployeeMerchant(merchant));
    }

    @Override
    public Observable<CarbonCopyContact> getCarbonCopyContacts(String sessionToken, String merchantId){
        List<CarbonCopyContact> ccContactList = new ArrayList<>();
        // 7 × 86,400,000 = 604,800,000 ms, one week; a missing date again means a remote fetch.
        return merchantDatabase.observeLastUpdated(merchantId,"CarbonCopy")
                .map(d -> isStale(d, 7 * (60 * 60 * 24000L)))
                .defaultIfEmpty(true)
                .flatMap(isStale -> {
                    if (isStale) {
                        return merchantApi.getCarbonCopyContacts(sessionToken,merchantId).
                                doOnNext(carbonCopyContact -> ccContactList.add(carbonCopyContact)).
                                doOnComplete(() -> {
                                    merchantDatabase.setCarbonCopyContacts(merchantId, ccContactList);
                                    merchantDatabase.setLastUpdated(merchantId,"CarbonCopy",new Date());
                                });
                    } else {
                        return merchantDatabase.observeCarbonCopyContacts(merchantId);
                    }
                });
    }

    @Override
    public Observable<Catalog> getInventory(String employeeId, String merchantId, String apiKey, boolean forceRefresh) {
        // forceRefresh bypasses the 7-day check and always fetches.
        if (forceRefresh) {
            return fetchInventory(employeeId, merchantId, apiKey);
        }
        return merchantDatabase.observeLastUpdated(merchantId,"Inventory")
                .map(d -> isStale(d, 7 * (60 * 60 * 24000L)))
                .defaultIfEmpty(true)
                .flatMap(isStale -> {
                    if (isStale) {
                        return fetchInventory(employeeId, merchantId, apiKey);
                    } else {
                        return merchantDatabase.observeCatalog(merchantId);
                    }
                });
    }

    private Observable<Catalog> fetchInventory(String employeeId, String merchantId, String apiKey) {
        // Unlike the list-based fetches, the store and the "Inventory" date are written for each
        // catalog as it arrives rather than on completion, so a later error leaves what was
        // already written in place.
        return merchantApi.getInventory(employeeId, merchantId, apiKey).doOnNext(catalog -> {
            merchantDatabase.setCatalog(merchantId, catalog.getInventoryList(), catalog.getCategoryList());
            merchantDatabase.setLastUpdated(merchantId,"Inventory",new Date());
        });
    }

    @Override
    public Completable saveSettings(String employeeId, String merchantId, String apiKey, Settings settings) {
        // Local settings and the "Settings" date change only after the server accepts the save,
        // after which getSettings reads the saved value from the store for up to a day.
        return merchantApi.saveSettings(employeeId, merchantId, apiKey, settings).doOnComplete(() -> {
            merchantDatabase.setSettings(merchantId, settings);
            merchantDatabase.setLastUpdated(merchantId,"Settings",new Date());
        });
    }

    @Override
    public Observable<Settings> getSettings(String employeeId, String merchantId, String apiKey, boolean forceRefresh) {
        if (forceRefresh) {
            return fetchSettings(employeeId, merchantId, apiKey);
        }
        // 24 × 3,600,000 = 86,400,000 ms, one day, the shortest window in this class.
        return merchantDatabase.observeLastUpdated(merchantId,"Settings")
                .map(d -> isStale(d, 24 * (60 * 60 * 1000L)))
                .defaultIfEmpty(true)
                .flatMap(isStale -> {
                    if (isStale) {
                        return fetchSettings(employeeId, merchantId, apiKey);
                    } else {
                        return merchantDatabase.observeSettings(merchantId);
                    }
                });
    }

    private Observable<Settings> fetchSettings(String employeeId, String merchantId, String apiKey) {
        // Like fetchInventory, this writes each emitted Settings immediately instead of waiting
        // for completion.
        return merchantApi.getSettings(employeeId, merchantId, apiKey).doOnNext(settings -> {
            merchantDatabase.setSettings(merchantId, settings);
            merchantDatabase.setLastUpdated(merchantId,"Settings",new Date());
        });
    }
}
