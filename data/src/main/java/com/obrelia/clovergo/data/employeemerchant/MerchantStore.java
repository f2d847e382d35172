/*
 * A local store for per-merchant data and sign-in records, backed by Realm. Each read is a cold
 * Observable that opens its own Realm on every subscription, turns managed rows into domain
 * models, and closes the Realm in finally. Each write opens a Realm and runs one transaction. It
 * cancels the transaction on any exception, and the caller gets no error back. Most setters
 * replace one merchant's list wholesale, so they need a merchant row that already exists, such as
 * the one saveEmployeeMerchant stores at sign-in. Most reads turn failures into an empty completed
 * stream; observePinEmployeeMerchants is the one that reports onError.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.dbmodel.CarbonCopyContactDO;
import com.obrelia.clovergo.data.dbmodel.CategoryDO;
import com.obrelia.clovergo.data.dbmodel.DiscountDO;
import com.obrelia.clovergo.data.dbmodel.EmployeeDO;
import com.obrelia.clovergo.data.dbmodel.EmployeeMerchantDO;
import com.obrelia.clovergo.data.dbmodel.EulaDO;
import com.obrelia.clovergo.data.dbmodel.InventoryDO;
import com.obrelia.clovergo.data.dbmodel.MerchantDO;
import com.obrelia.clovergo.data.dbmodel.SettingDO;
import com.obrelia.clovergo.data.dbmodel.TaxRateDO;
import com.obrelia.clovergo.data.dbmodel.TipsDO;
import com.obrelia.clovergo.domain.model.CarbonCopyContact;
import com.obrelia.clovergo.domain.model.Catalog;
import com.obrelia.clovergo.domain.model.Category;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Inventory;
import com.obrelia.clovergo.domain.model.Order;
import com.obrelia.clovergo.domain.model.Settings;
import com.obrelia.clovergo.domain.model.TaxRate;
import com.obrelia.clovergo.domain.model.Tips;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MerchantStore extends EmployeeLocalStore {

    /**
     * Nothing is set here: realmConfiguration and the other fields are set by field injection
     * after construction. Methods used on a bare instance, before injection, have no configuration
     * to open Realm with.
     */
    @Inject
    public MerchantStore() {

    }

    public Observable<EmployeeMerchant> observePinEmployeeMerchants() {
        // The lambda runs again on each subscription, so every subscriber gets a fresh query with
        // its own Realm instance.
        return Observable.create(emitter -> {
            // The Realm is closed in finally. Every row must be converted to a domain model before
            // then, because managed rows cannot be read after close.
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                RealmResults<EmployeeMerchantDO> employeeMerchants = realm.where(EmployeeMerchantDO.class)
                        .equalTo("pinMerchant", true)
                        .findAll();
                // If the subscriber has already disposed, nothing is emitted, but the Realm is
                // still closed in finally.
                if (!emitter.isDisposed()) {
                    // With no PIN link rows, the stream fails with a sign-in error instead of
                    // completing empty. Callers can read that as "no signed-in employee".
                    if (employeeMerchants == null || employeeMerchants.isEmpty()) {
                        emitter.onError(new com.obrelia.clovergo.domain.model.Error("no_employee_sign_in",
                                "Please Sign in"));
                    } else {
                        for (EmployeeMerchantDO employeeMerchantDO : employeeMerchants) {
                            // Each matching link is emitted as its own item, and completion
                            // follows only after all of them.
                            emitter.onNext(employeeMerchantDO.toEmployeeMerchant());
                        }
                        emitter.onComplete();
                    }
                }
            } catch (Exception e) {
                // This method, unlike the other reads, passes exceptions on as onError.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                realm.close();
            }
        });

    }

    public Observable<Catalog> observeCatalog(String merchantId) {
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                        .findFirst();
                if (!emitter.isDisposed()) {
                    // An item is emitted when at least one of the two lists has rows. For example,
                    // 3 inventories and 0 categories still emit a Catalog, but 0 and 0 just
                    // complete with no item.
                    if (!merchant.getInventories().isEmpty() || !merchant.getCategories().isEmpty()) {
                        emitter.onNext(new Catalog(InventoryDO.toInventory(merchant.getInventories()),
                                CategoryDO.toCategory(merchant.getCategories())));
                    }
                }

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                // Any exception, a missing merchant included, ends the stream with onComplete, so
                // subscribers see an empty result rather than an error.
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } finally {
                realm.close();
            }
        });
    }

    public Observable<Settings> observeSettings(String merchantId){
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                        .findFirst();
                if (!emitter.isDisposed()) {
                    // With no settings row linked, the stream completes without an item.
                    if (merchant.getSettingDO()!= null){
                        emitter.onNext(merchant.getSettingDO().toSettings());
                    }
                }

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Swaps the merchant's settings for a newly stored row in one transaction, so either both the
     * delete and the insert happen or neither does.
     */
    public void setSettings(String merchantId, Settings settings) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                    .findFirst();
            // The old settings row is deleted, not just unlinked, so a replacement does not leave
            // the previous row in the database.
            if (merchant.getSettingDO() != null)
                merchant.getSettingDO().deleteFromRealm();

            // The new row is stored first and the managed copy it returns is linked to the
            // merchant.
            merchant.setSettingDO(realm.copyToRealm(SettingDO.from(settings)));
            realm.copyToRealmOrUpdate(merchant);
            realm.commitTransaction();
        } catch (Exception e) {
            // A missing merchant, or any failure, rolls back the whole transaction and the old
            // settings stay in place.
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the merchant's inventory and category lists. Null or empty leaves that list empty
     * rather than unchanged. clear() only unlinks rows and does not delete them.
     */
    public void setCatalog(String merchantId, List<Inventory> inventories, List<Category> categories) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            // If findFirst returns null, the clear calls below throw, the transaction is cancelled
            // and the stored catalog is left unchanged.
            MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                    .findFirst();
            merchant.getInventories().clear();
            merchant.getCategories().clear();
            if (inventories != null && !inventories.isEmpty()) {
                merchant.getInventories().addAll(InventoryDO.from(inventories));
            }

            if (categories != null) {
                merchant.getCategories().addAll(CategoryDO.from(categories));
            }
            realm.copyToRealmOrUpdate(merchant);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces the discount list in the same way as the other setters. Null or empty leaves it
     * empty.
     */
    public void setDiscounts(String merchantId, List<Order.Discount> discounts) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                    .findFirst();
            // clear() only unlinks the discount rows from this merchant; the rows stay in the
            // database.
            merchant.getDiscounts().clear();
            if (discounts != null && !discounts.isEmpty()) {
                merchant.getDiscounts().addAll(DiscountDO.from(discounts));
            }
            realm.copyToRealmOrUpdate(merchant);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Unlinks and refills the tax rate list, and null or empty leaves it empty. The rows themselves stay,
     * so a default tax rate that links to one of them still resolves.
     */
    public void setTaxRates(String merchantId, List<TaxRate> taxRates) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                    .findFirst();
            merchant.getTaxRates().clear();
            if (taxRates != null && !taxRates.isEmpty()) {
                merchant.getTaxRates().addAll(TaxRateDO.from(taxRates));
            }

            realm.copyToRealmOrUpdate(merchant);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }


    /**
     * Unlinks and refills the tips list, and null or empty leaves it empty.
     */
    public void setTips(String merchantId, List<Tips> tips) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                    .findFirst();
            merchant.getTips().clear();
            if (tips != null && !tips.isEmpty()) {
                merchant.getTips().addAll(TipsDO.from(tips));
            }
            realm.copyToRealmOrUpdate(merchant);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    public void setCarbonCopyContacts(String merchantId, List<CarbonCopyContact> carbonCopyContacts) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                    .findFirst();
            // Unlike the other setters, this call deletes the contact rows themselves, not just
            // the links. Any other list that points at them loses those entries.
            merchant.getCarbonCopyContacts().deleteAllFromRealm();

            if (carbonCopyContacts != null && !carbonCopyContacts.isEmpty()) {
                merchant.getCarbonCopyContacts().addAll(CarbonCopyContactDO.from(carbonCopyContacts));
            }

            realm.copyToRealmOrUpdate(merchant);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Upserts the link between an employee and a merchant. It creates the employee and merchant
     * rows on first sign-in and refreshes their details on later ones.
     */
    public void saveEmployeeMerchant(EmployeeMerchant employeeMerchant) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            // However the AND and OR group, the last condition alone already matches. So any link
            // row for this employee is found, whether or not it points at the same merchant.
            EmployeeMerchantDO employeeMerchantDO = realm
                    .where(EmployeeMerchantDO.class)
                    .equalTo("employee.id", employeeMerchant.getEmployee().getId())
                    .equalTo("merchant.id", employeeMerchant.getMerchant().getId())
                    .or()
                    .equalTo("employee.id", employeeMerchant.getEmployee().getId())
                    .findFirst();


            if (employeeMerchantDO == null) {
                EmployeeDO e1 = EmployeeDO.createEmployeeForSignIn(employeeMerchant.getEmployee().getId(),
                        employeeMerchant.getEmployee().getName(),
                        employeeMerchant.getEmployee().getEmail(),
                        employeeMerchant.getEmployee().isActive(),
                        employeeMerchant.getEmployee().isPinSet(),
                        employeeMerchant.getEmployee().getEula() != null ?
                                EulaDO.from(employeeMerchant.getEmployee().getEula()) : null);

                employeeMerchantDO = EmployeeMerchantDO.createEmployeeMerchant(e1,
                        MerchantDO.createMerchantForSignIn(employeeMerchant.getMerchant().getId(),
                                employeeMerchant.getMerchant().getName(),
                                employeeMerchant.getMerchant().getPinLength()),
                        employeeMerchant.isPinMerchant());

                // An employee with no EULA gets eulaAccepted false. Otherwise it takes the EULA's
                // own accepted flag.
                e1.setEulaAccepted(employeeMerchant.getEmployee().getEula() != null ?
                        employeeMerchant.getEmployee().getEula().isAccepted() : false);
            } else {
                // The employee is already stored: its name is updated in place inside the open
                // transaction.
                employeeMerchantDO.getEmployee().setName(employeeMerchant.getEmployee().getName());
                if (employeeMerchant.getEmployee().getEula() != null) {
                    // The EULA is upserted first, and the employee is linked to the managed row
                    // that comes back.
                    EulaDO eulaDO = realm.copyToRealmOrUpdate(EulaDO
                            .from(employeeMerchant.getEmployee().getEula()));
                    employeeMerchantDO.getEmployee().setEula(eulaDO);
                }

                // If the stored link points at a different merchant, or at none, a new link is
                // built that pairs the existing employee with a newly created merchant row.
                if (employeeMerchantDO.getMerchant() == null ||
                        !employeeMerchantDO.getMerchant().getId().equals(employeeMerchant.getMerchant().getId())) {
                    MerchantDO merchantDO = MerchantDO.createMerchantForSignIn(employeeMerchant.getMerchant().getId(),
                            employeeMerchant.getMerchant().getName(),
                            employeeMerchant.getMerchant().getPinLength());
                    employeeMerchantDO = EmployeeMerchantDO.createEmployeeMerchant(employeeMerchantDO.getEmployee(),
                            merchantDO, employeeMerchant.isPinMerchant());
                } else {
                    // The merchant is the same, so only its PIN length is refreshed on the stored
                    // row.
                    employeeMerchantDO.getMerchant().setPinLength(employeeMerchant.getMerchant().getPinLength());
                }
            }

            // The upsert also copies the linked employee and merchant objects. This is how the new
            // rows from either branch reach the database.
            realm.copyToRealmOrUpdate(employeeMerchantDO);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Replaces contacts by id, not the whole list. For example, a merchant holding A and B, given
     * B' and C, first loses B (and any stored C), then gains B' and C, ending with A, B' and C.
     */
    public void replaceCarbonCopyContacts(String merchantId, List<CarbonCopyContact> carbonCopyContacts) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();

            // A null list throws here, before any change, and the transaction is cancelled.
            String[] ccIds = new String[carbonCopyContacts.size()];

            for (int i = 0; i < carbonCopyContacts.size(); i++) {
                ccIds[i] = carbonCopyContacts.get(i).getId();
            }

            //remove them temporarily,
            realm.where(CarbonCopyContactDO.class).in("id", ccIds).findAll()
                    .deleteAllFromRealm();

            // Deleting the rows above also drops them from this merchant's list, so adding them
            // back does not leave duplicate entries.
            MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                    .findFirst();

            if (carbonCopyContacts != null) {
                merchant.getCarbonCopyContacts().addAll(CarbonCopyContactDO.from(carbonCopyContacts));
            }

            realm.copyToRealmOrUpdate(merchant);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Emits each of the merchant's contacts in list order. An unknown merchant id completes with
     * no items.
     */
    public Observable<CarbonCopyContact> observeCarbonCopyContacts(String merchantId) {
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                        .findFirst();
                if (!emitter.isDisposed()) {
                    if (merchant != null) {
                        for (CarbonCopyContactDO carbonCopyContactDO : merchant.getCarbonCopyContacts()) {
                            emitter.onNext(carbonCopyContactDO.toCarbonCopyContact());
                        }
                    }
                }

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }

            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Points the employee-merchant link at a stored tax rate. The rate is looked up by id across
     * all tax rate rows, not only this merchant's list.
     */
    public void updateDefaultTax(String employeeId, String merchantId, String defaultTaxRateId) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            TaxRateDO taxRateDO = realm.where(TaxRateDO.class).equalTo("id", defaultTaxRateId).findFirst();
            EmployeeMerchantDO employeeMerchant = realm.where(EmployeeMerchantDO.class)
                    .equalTo("employee.id", employeeId)
                    .equalTo("merchant.id", merchantId)
                    .findFirst();
            // If no rate has that id, findFirst gives null and the default is cleared. If no link
            // matches, the call throws and the transaction is cancelled.
            employeeMerchant.setDefaultTaxRate(taxRateDO);
            realm.copyToRealmOrUpdate(employeeMerchant);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Emits the merchant's tax rates as seen by one employee. Each rate is flagged as default when
     * it is that employee's chosen default.
     */
    public Observable<TaxRate> observeTaxRates(String employeeId, String merchantId) {
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                EmployeeMerchantDO employeeMerchant = realm.where(EmployeeMerchantDO.class)
                        .equalTo("employee.id", employeeId)
                        .equalTo("merchant.id", merchantId)
                        .findFirst();

                MerchantDO merchantDO = employeeMerchant.getMerchant();
                if (!emitter.isDisposed()) {
                    if (merchantDO != null) {

                        for (TaxRateDO taxRateDO : merchantDO.getTaxRates()) {
                            TaxRate taxRate = taxRateDO.toTaxRate();

                            String defaultRateId = taxRate.getId();
                            // The default is read from the link row, so two employees of the same
                            // merchant can each have a different default.
                            String comparingDefaultRate = employeeMerchant.getDefaultTaxRate() != null ? employeeMerchant.getDefaultTaxRate().getId() : null;

                            // With default id "r2" and rates r1, r2 and r3, only r2 is emitted
                            // with defaultTax true. With no default set, the comparison is against
                            // null and no rate is flagged.
                            if (defaultRateId.equals(comparingDefaultRate)) {
                                taxRate.setDefaultTax(true);
                            }
                            emitter.onNext(taxRate);
                        }
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Emits the merchant's discounts. It reaches them through an employee-merchant link, not the
     * merchant row.
     */
    public Observable<Order.Discount> observeDiscounts(String merchantId) {
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {

                // The first link for this merchant is used, whichever employee it belongs to. If
                // there is none, getMerchant throws and the stream completes empty.
                EmployeeMerchantDO employeeMerchantDO = realm.where(EmployeeMerchantDO.class)
                        .equalTo("merchant.id", merchantId)
                        .findFirst();

                MerchantDO merchantDO = employeeMerchantDO.getMerchant();

                if (!emitter.isDisposed()) {
                    if (merchantDO != null) {

                        for (DiscountDO discountDO : merchantDO.getDiscounts()) {
                            emitter.onNext(discountDO.toDiscount());
                        }
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Emits the merchant's tips in list order. An unknown merchant id completes with no items.
     */
    public Observable<Tips> observeTips(String merchantId) {
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                MerchantDO merchant = realm.where(MerchantDO.class).equalTo("id", merchantId)
                        .findFirst();
                if (!emitter.isDisposed()) {

                    if (merchant != null) {
                        for (TipsDO tipsDO : merchant.getTips()) {
                            emitter.onNext(tipsDO.toTips());
                        }
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Deletes the contact rows with the given ids, whatever merchant holds them. Realm also
     * removes those entries from every list that refers to them.
     */
    public void deleteCarbonCopyContacts(List<CarbonCopyContact> deleted) {
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();

            String[] ccIds = new String[deleted.size()];

            for (int i = 0; i < deleted.size(); i++) {
                ccIds[i] = deleted.get(i).getId();
            }

            // Ids with no stored row are ignored, because the query only returns rows that exist.
            realm.where(CarbonCopyContactDO.class).in("id", ccIds).findAll()
                    .deleteAllFromRealm();
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }
}
