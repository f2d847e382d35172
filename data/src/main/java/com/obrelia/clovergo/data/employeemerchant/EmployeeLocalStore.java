/*
 * Base class for the employee stores: holds the injected RealmConfiguration that subclasses pass
 * to Realm.getInstance, and reads the selected employee-merchant rows and the per-employee sync
 * times. Sync history is keyed by an employee id and category pair; observeLastUpdated reads it
 * and setLastUpdated inserts or updates it. Each method opens a Realm, works on it and closes it
 * in finally, the reactive ones only on subscription. String constants for category names are also
 * held here.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.dbmodel.EmployeeMerchantDO;
import com.obrelia.clovergo.data.dbmodel.SyncHistoryDO;
import com.obrelia.clovergo.data.cardreader.BaseRepository;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.Date;

import javax.inject.Inject;

/**
 * Base Local store for information about the employees.
 */
public abstract class EmployeeLocalStore extends BaseRepository {

    /**
     * Instance fields rather than static constants, so they are read through a store instance.
     */
    public final String inventoryCategory = "Inventory";
    public final String tipsCategory = "Tips";
    public final String taxesCategory = "Taxes";
    public final String discountsCategory = "Discounts";
    public final String merchantsCategory = "Merchants";
    public final String merchantInfoCategory = "MerchantInfo";
    public final String carbonCopyCategory = "CarbonCopy";
    public final String readerDataCategory = "ReaderData";
    public final String settingsCategory = "Settings";
    public final String employeeNfcWarnCategory = "EmployeeNfcWarn";

    /**
     * Package-private so RealmConfigInjector can set it; every method here and in subclasses
     * passes it to Realm.getInstance, so it must be injected before any call.
     */
    @Inject
    RealmConfiguration realmConfiguration;

    public EmployeeLocalStore() {
    }

    /**
     * Returns the list of employee merchants marked as active.
     */
    public Observable<EmployeeMerchant> getAllActivatedEmployees() {
        // Emits every row with pinMerchant set, across all employees, then completes.
        return Observable.create(emitter -> {
            @SuppressWarnings("ConstantConditions") final Realm realm =
                    Realm.getInstance(realmConfiguration);
            try {
                final RealmResults<EmployeeMerchantDO> employees = realm.where(EmployeeMerchantDO.class)
                        .equalTo("pinMerchant", true)
                        .findAll();

                if (!emitter.isDisposed()) {
                    // An empty result becomes the "no_employee_sign_in" error rather than an empty
                    // completion.
                    if (employees != null && !employees.isEmpty()) {
                        for (EmployeeMerchantDO employeeMerchantDO : employees) {
                            emitter.onNext(employeeMerchantDO.toEmployeeMerchant());
                        }
                        emitter.onComplete();
                    } else {
                        emitter.onError(new Error("no_employee_sign_in",
                                "Please Sign in"));
                    }
                }

            } catch (Exception er) {
                //errors are passed to the subscriber as an error signal
                if (!emitter.isDisposed()) {
                    // The raw exception is passed on, whereas the subclass wraps failures as
                    // "unknown_error".
                    emitter.onError(er);
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Returns the recent sync time for the employees.
     *
     * @param employeeId The employee identifier to sync time information.
     * @param category   The category of the sync information.
     */
    public Observable<Date> observeLastUpdated(final String employeeId, final String category) {
        // Emits at most one date; with no record it completes without an item rather than
        // erroring.
        return Observable.create(emitter -> {
            @SuppressWarnings("ConstantConditions") final Realm realm =
                    Realm.getInstance(realmConfiguration);
            try {
                // Matches one record by the category and employee id pair.
                final SyncHistoryDO syncHistory = realm.where(SyncHistoryDO.class)
                        .equalTo("category", category)
                        .equalTo("id", employeeId)
                        .findFirst();
                if (!emitter.isDisposed()) {
                    if (syncHistory != null) {
                        emitter.onNext(syncHistory.getLastUpdated());
                        emitter.onComplete();
                    } else {
                        emitter.onComplete();
                    }
                }

            } catch (Exception error) {
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Utility to save the last synced date for employee merchants.
     *
     * @param employeeId The employee identifier.
     * @param category   The category to be updated.
     * @param date       To be saved in Realm.
     */
    public void setLastUpdated(String employeeId, String category, Date date) {
        // Runs synchronously on the caller's thread and swallows any failure.
        final Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            SyncHistoryDO history = realm.where(SyncHistoryDO.class)
                    .equalTo("id", employeeId)
                    .equalTo("category", category)
                    .findFirst();

            // An existing managed record is updated in place; otherwise a new unmanaged record is
            // created and inserted by copyToRealmOrUpdate below.
            if (history != null) {
                history.setLastUpdated(date);
            } else {
                history = new SyncHistoryDO(employeeId, category, date);
            }

            realm.copyToRealmOrUpdate(history);
            realm.commitTransaction();

        } catch (Exception e) {
            // Rolls back so a failed write leaves the previous timestamp in place.
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }
}
