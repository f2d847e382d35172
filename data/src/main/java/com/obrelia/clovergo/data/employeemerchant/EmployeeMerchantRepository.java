/*
 * Stores and reads employee–merchant links in Realm, and records per-employee and per-device
 * flags. Reads are RxJava observables that query when subscribed; writes run inside a transaction
 * that is cancelled and logged on failure rather than thrown. Each method opens its own Realm from
 * the inherited realmConfiguration and closes it in finally, so no Realm instance is shared
 * between calls. Both save methods look up the link by employee id and merchant id and either
 * update it or build a new one, creating a missing merchant with pin length 6 when the input
 * length is 0.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.dbmodel.EmployeeDO;
import com.obrelia.clovergo.data.dbmodel.EmployeeMerchantDO;
import com.obrelia.clovergo.data.dbmodel.MerchantDO;
import com.obrelia.clovergo.data.dbmodel.RealmString;
import com.obrelia.clovergo.data.dbmodel.SyncHistoryDO;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class EmployeeMerchantRepository extends EmployeeLocalStore {
    /**
     * The constructor sets nothing: realmConfiguration and preferenceUtil are filled in afterwards
     * by the generated factory's member injectors, and every method depends on them.
     */
    @Inject
    public EmployeeMerchantRepository() {
    }

    /**
     * Get the merchants the employee can access
     *
     * @param employeeId the id of the employee
     */
    public Observable<EmployeeMerchant> getMerchantsForEmployee(String employeeId) {
        Timber.i("get all merchants for employee");
        // Nothing runs until subscription; each subscriber triggers its own query on its own Realm
        // instance.
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                // Matches on the linked employee's id, so an unknown id gives an empty result and
                // the stream completes without items.
                RealmResults<EmployeeMerchantDO> emdos = realm.where(EmployeeMerchantDO.class)
                        .equalTo("employee.id", employeeId).findAll();

                // Each row is converted to a domain object before the finally block closes the
                // Realm, after which managed rows can no longer be read.
                if (!emitter.isDisposed()) {
                    for (EmployeeMerchantDO emdo : emdos) {
                        emitter.onNext(emdo.toEmployeeMerchant());
                    }
                    emitter.onComplete();
                }
            } catch (Exception e) {
                Timber.i("get all merchants for employee exception %s", e.getMessage());
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Get the Merchant for an employee
     *
     * @param employeeId the id of the employee
     * @param merchantId the id of the merchant
     */
    public Observable<EmployeeMerchant> getMerchantForEmployee(String employeeId, String merchantId) {
        Timber.i("get merchant for employee");
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                // Both conditions must match one link; when none does, findFirst gives null and
                // the stream completes empty instead of failing.
                EmployeeMerchantDO emdo = realm.where(EmployeeMerchantDO.class)
                        .equalTo("employee.id", employeeId)
                        .equalTo("merchant.id", merchantId)
                        .findFirst();

                if (!emitter.isDisposed()) {
                    if (emdo != null) {
                        emitter.onNext(emdo.toEmployeeMerchant());
                    }
                    emitter.onComplete();
                }
            } catch (Exception e) {
                Timber.i("get merchant for employee %s", e.getMessage());
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Save the relationship between the Employee and the Merchant
     *
     * @param employeeMerchant the entity to be saved
     */
    public void saveEmployeeMerchant(EmployeeMerchant employeeMerchant) {
        Timber.i("save employee merchant");
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            // The lookup runs inside the transaction so that the check and the write see the same
            // data.
            realm.beginTransaction();
            EmployeeMerchantDO emdo = realm.where(EmployeeMerchantDO.class)
                    .equalTo("employee.id", employeeMerchant.getEmployee().getId())
                    .equalTo("merchant.id", employeeMerchant.getMerchant().getId()).findFirst();

            // An existing link only gets its PIN flag, merchant name and partner id refreshed;
            // role, features and pin length are left as stored.
            if (emdo != null) { //merchant exists already for this employee
                emdo.setPinMerchant(employeeMerchant.isPinMerchant());
                emdo.getMerchant().setName(employeeMerchant.getMerchant().getName());
                emdo.getMerchant().setPartnerId(employeeMerchant.getMerchant().getPartnerId());
            } else { //create the employee_merchant link between employee and merchant
                //employee table
                EmployeeDO edo = realm.where(EmployeeDO.class)
                        .equalTo("id", employeeMerchant.getEmployee().getId()).findFirst();
                //merchant table
                MerchantDO mdo = realm.where(MerchantDO.class).equalTo("id", employeeMerchant.getMerchant().getId()).findFirst();
                if (mdo == null) {
                    // A pin length of 0 counts as unset: input 0 gives 6, input 4 gives 4. A
                    // merchant that already exists keeps its stored pin length and only gets its
                    // name refreshed.
                    mdo = MerchantDO.createMerchantForSignIn(
                            employeeMerchant.getMerchant().getId(),
                            employeeMerchant.getMerchant().getName(),
                            employeeMerchant.getMerchant().getPinLength() == 0
                                    ? 6 : employeeMerchant.getMerchant().getPinLength()
                    );
                } else {
                    mdo.setName(employeeMerchant.getMerchant().getName());
                }
                mdo.setPartnerId(employeeMerchant.getMerchant().getPartnerId());
                //link the two
                emdo = EmployeeMerchantDO.createEmployeeMerchant(edo, mdo, employeeMerchant.isPinMerchant());
            }
            // Persists the link in both branches, whether it was found or newly built.
            realm.copyToRealmOrUpdate(emdo);
            realm.commitTransaction();
        } catch (Exception e) {
            Timber.i("save employee merchant exception %s", e.getMessage());
            // Rolls back every change made since beginTransaction, so a failed save leaves the
            // link and merchant unchanged.
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Upserts the link the same way as saveEmployeeMerchant, then overwrites the role and the
     * merchant's descriptive fields on either path.
     */
    public void saveEmployeeMerchantProperties(EmployeeMerchant employeeMerchant) {
        Timber.i("save employee merchant properties");
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            EmployeeMerchantDO emdo = realm.where(EmployeeMerchantDO.class)
                    .equalTo("employee.id", employeeMerchant.getEmployee().getId())
                    .equalTo("merchant.id", employeeMerchant.getMerchant().getId()).findFirst();

            if (emdo == null) { //merchant does not already exist for this employee
                //employee table
                EmployeeDO edo = realm.where(EmployeeDO.class)
                        .equalTo("id", employeeMerchant.getEmployee().getId()).findFirst();
                //merchant table
                MerchantDO mdo = realm.where(MerchantDO.class).equalTo("id", employeeMerchant.getMerchant().getId()).findFirst();
                if (mdo == null) {
                    mdo = MerchantDO.createMerchantForSignIn(
                            employeeMerchant.getMerchant().getId(),
                            employeeMerchant.getMerchant().getName(),
                            employeeMerchant.getMerchant().getPinLength() == 0
                                    ? 6 : employeeMerchant.getMerchant().getPinLength()
                    );
                }
                //link the two
                emdo = EmployeeMerchantDO.createEmployeeMerchant(edo, mdo, employeeMerchant.isPinMerchant());
            }
            emdo.getMerchant().setName(employeeMerchant.getMerchant().getName());
            emdo.getMerchant().setMccCode(employeeMerchant.getMerchant().getMccCode());
            emdo.setRole(employeeMerchant.getRole());
            emdo.getMerchant().setAlternateMid(employeeMerchant.getMerchant().getAlternateMid());
            emdo.getMerchant().setPartnerId(employeeMerchant.getMerchant().getPartnerId());
            // A null key info keeps the stored key rather than clearing it.
            if (employeeMerchant.getMerchant().getKeyInfo() != null) {
                emdo.getMerchant().setKey(employeeMerchant.getMerchant().getKeyInfo().getKey());
            }
            if (employeeMerchant.getMerchant().getMerchantAddress() != null
                    && emdo.getMerchant().getAddressLine1() == null) {
                emdo.getMerchant().setAddressLine1(employeeMerchant.getMerchant().getMerchantAddress().getStreetAddressLine1());
                emdo.getMerchant().setAddressLine2(employeeMerchant.getMerchant().getMerchantAddress().getStreetAddressLine2());
                emdo.getMerchant().setCity(employeeMerchant.getMerchant().getMerchantAddress().getCity());
                emdo.getMerchant().setCountry(employeeMerchant.getMerchant().getMerchantAddress().getCountry());
                emdo.getMerchant().setState(employeeMerchant.getMerchant().getMerchantAddress().getState());
                emdo.getMerchant().setZip(employeeMerchant.getMerchant().getMerchantAddress().getZip());
                emdo.getMerchant().setPhoneNumber(employeeMerchant.getMerchant().getMerchantAddress().getPhoneNo());
            }
            // The plan name is written only when the input carries a plan; otherwise the stored
            // one stays.
            if (employeeMerchant.getMerchant().getMerchantPlan() != null) {
                emdo.getMerchant().setPlanName(employeeMerchant.getMerchant().getMerchantPlan().getType());
            }
            // A stored list has its old feature strings deleted from the Realm, not just unlinked,
            // and then the input list added; a new merchant gets the input list set.
            if (emdo.getMerchant().getFeatures() != null) {
                emdo.getMerchant().getFeatures().deleteAllFromRealm();
                // A null input list leaves the merchant with an empty feature list.
                if (employeeMerchant.getMerchant().getFeatures() != null) {
                    emdo.getMerchant().getFeatures().addAll(RealmString.from(employeeMerchant.getMerchant().getFeatures()));
                }
            } else {
                emdo.getMerchant().setFeatures(RealmString.from(employeeMerchant.getMerchant().getFeatures()));
            }
            // Saves the newly built link, or writes the already managed one again.
            realm.copyToRealmOrUpdate(emdo);
            realm.commitTransaction();
        } catch (Exception e) {
            Timber.i("save employee merchant properties exception %s", e.getMessage());
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Change the PIN Merchant for the employee. The previous PIN merchant is unset and the
     * given merchant becomes the PIN merchant with the given pin length.
     *
     * @param employeeId the id of the employee
     * @param merchantId the id of the merchant
     * @param pinLength  the merchants pin length
     */
    public void changePinMerchant(String employeeId, String merchantId, int pinLength) {
        Timber.i("change pin merchant");
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            // One query fetches both the target link and any of this employee's links currently
            // flagged as PIN merchant. For example, with links A (PIN), B and C and target C, the
            // result is A and C: A is unset, and C is set with the new length. If the target has
            // no link, only the old flag is cleared, leaving no PIN merchant.
            RealmResults<EmployeeMerchantDO> emdos = realm.where(EmployeeMerchantDO.class)
                    .equalTo("employee.id", employeeId)
                    .equalTo("merchant.id", merchantId)
                    .or()
                    .equalTo("employee.id", employeeId)
                    .equalTo("pinMerchant", true)
                    .findAll();

            for (EmployeeMerchantDO emdo : emdos) {
                if (merchantId.equals(emdo.getMerchant().getId())) {
                    emdo.setPinMerchant(true);
                    // The pin length is stored on the merchant row, not on the link.
                    emdo.getMerchant().setPinLength(pinLength);
                } else {
                    emdo.setPinMerchant(false);
                }
            }
            // The rows are managed, so the changes are saved by the commit alone, with no
            // copyToRealm.
            realm.commitTransaction();
        } catch (Exception e) {
            Timber.i("change pin merchant exception %s", e.getMessage());
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Mark that an Employee has accepted the EULA
     *
     * @param employeeId the ID of the Employee
     */
    public void acceptEula(String employeeId) {
        Timber.i("accept eula");
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            EmployeeDO edo = realm.where(EmployeeDO.class).equalTo("id", employeeId).findFirst();
            // An unknown employee id changes nothing, but the empty transaction is still
            // committed.
            if (edo != null) {
                edo.setEulaAccepted(true);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            Timber.i("accept eula exception %s", e.getMessage());
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Check whether the NFC warning was shown on this device within the last 24 hours;
     * if not, the current time is recorded.
     *
     * @return whether the warning was shown within the last 24 hours
     */
    public boolean isNfcWarningShown() {
        Timber.i("was nfc warning shown");
        // The device id together with the category identifies the single history row used to
        // throttle the warning.
        String deviceId = preferenceUtil.getStringValue("Device_ID");
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            SyncHistoryDO shdo = realm.where(SyncHistoryDO.class)
                    .equalTo("id", deviceId)
                    .equalTo("category", "EmployeeNfcWarn").findFirst();

            if (shdo != null) {
                // 86400000 ms is 24 hours. If the last record was 23 h ago, this returns true and
                // leaves the timestamp alone. At 25 h, or with no row, it stores now and returns
                // false, so the next call within a day returns true.
                if (System.currentTimeMillis() - shdo.getLastUpdated().getTime() < 86400000) {
                    return true;
                } else {
                    setLastUpdated(deviceId, "EmployeeNfcWarn", new Date());
                    return false;
                }
            } else {
                setLastUpdated(deviceId, "EmployeeNfcWarn", new Date());
                return false;
            }
        } catch (Exception e) {
            Timber.i("was nfc warning shown %s", e.getMessage());
            // The read path opens no transaction itself, so the cancel is guarded to avoid failing
            // when none is open.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            // Any failure is reported as not shown.
            return false;
        } finally {
            realm.close();
        }
    }
}
