/*
 * Reads and writes employee, merchant and employee-merchant records in a Realm database for PIN
 * sign-in and merchant selection. Each method opens its own Realm with the configuration inherited
 * from EmployeeLocalStore and closes it in a finally block; the reactive methods do this inside
 * their create lambda, so the database work runs only when subscribed, on the subscribing thread.
 * Writing methods make all their changes in one transaction and cancel it on any exception, so
 * nothing is half-applied. PINs are matched as the trimmed Base64 of their SHA-256 hash, computed
 * identically in findEmployeeMerchantByPin, verifyPin and storeHashedPin. The "pinMerchant" flag
 * marks the employee's selected merchant row: activatePinMerchant and saveSignInEmployee set it,
 * while findEmployeeMerchantByPin and updateMerchantDetails look it up.
 */
package com.obrelia.clovergo.data.employeemerchant;

import android.util.Base64;

import com.obrelia.clovergo.data.dbmodel.EmployeeDO;
import com.obrelia.clovergo.data.dbmodel.EmployeeMerchantDO;
import com.obrelia.clovergo.data.dbmodel.EulaDO;
import com.obrelia.clovergo.data.dbmodel.MerchantDO;
import com.obrelia.clovergo.data.dbmodel.RealmString;
import com.obrelia.clovergo.domain.model.EmployeeMerchant;
import com.obrelia.clovergo.domain.model.Error;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmResults;

import java.security.MessageDigest;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance per Dagger component; the class adds no fields of its own, so all per-call state
 * lives in the Realm each method opens and closes.
 */
@Singleton
public class AuthenticationLocalSource extends EmployeeLocalStore {

    /**
     * Does nothing: the cache, preference and Realm configuration members are filled in after
     * construction by AuthenticationLocalSourceFactory or EmployeeMerchantStoreMembersInjector, so
     * realmConfiguration is null until then.
     */
    @Inject
    public AuthenticationLocalSource() {
    }

    /**
     * Returns the observable emitting the pin merchant of the employee whose pin matches.
     *
     * @param employeeId The employee Id for finding the associated merchants.
     * @param pin        The pin of the employee to validate the authenticity.
     */
    public Observable<EmployeeMerchant> findEmployeeMerchantByPin(
            final String employeeId,
            final String pin) {
        // Nothing runs until subscription; emits at most one item, then completes, or signals one
        // error.
        return Observable.create(emitter -> {
            // Realm.getInstance returns a reference-counted instance for the current thread, so
            // every open here must be balanced by the close in finally.
            @SuppressWarnings("ConstantConditions") final Realm realm =
                    Realm.getInstance(super.realmConfiguration);

            try {
                // Requesting the algorithm can throw; the catch turns that into "unknown_error"
                // like any other failure.
                final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // getBytes uses the platform default charset; a null pin throws here and ends as
                // "unknown_error" rather than "login_failed".
                final byte[] encodedHash = digest.digest(pin.getBytes());
                // SHA-256 yields 32 bytes, which Base64 writes as 44 characters; Base64.DEFAULT
                // adds a trailing newline that trim removes so the string equals the one
                // storeHashedPin saved.
                String pinHash = Base64.encodeToString(encodedHash, Base64.DEFAULT).trim();

                // All three conditions must hold, so only the employee's selected merchant row can
                // match; a wrong PIN, an unknown employee or no selected merchant all give null.
                final EmployeeMerchantDO employeeMerchant =
                        realm.where(EmployeeMerchantDO.class)
                                .equalTo("employee.id", employeeId)
                                .equalTo("employee.pin", pinHash)
                                .equalTo("pinMerchant", true)
                                .findFirst();

                // A disposed subscriber gets no signal, but the finally still closes the Realm.
                if (!emitter.isDisposed()) {
                    if (employeeMerchant != null) {
                        // The row is turned into a domain object here because managed Realm
                        // objects become unreadable once the finally closes the Realm.
                        emitter.onNext(employeeMerchant.toEmployeeMerchant());
                        emitter.onComplete();
                    } else {
                        // A wrong PIN and a missing selected merchant produce the same
                        // "login_failed" error, so callers cannot tell them apart.
                        emitter.onError(new Error("login_failed",
                                "Please try later"));
                    }
                }
            } catch (Exception error) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Error("unknown_error", error.getMessage()));
                }
            } finally {
                // Runs on every path, including a failure in hashing or in the query.
                realm.close();
            }
        });
    }

    /**
     * Switches the active employee with the requested employee id.
     *
     * @param employeeId to be activated.
     */
    @SuppressWarnings("ConstantConditions")
    public Maybe<Void> switchActiveEmployee(final String employeeId) {
        // Never emits a value; subscribers only receive onComplete.
        return Maybe.create(emitter -> {
            final Realm realm = Realm.getInstance(super.realmConfiguration);

            try {
                // The OR query fetches the requested employee together with every currently active
                // one, so one pass can clear and set. Example: B active, A requested gives results
                // {A, B}; B is cleared and A set.
                final RealmResults<EmployeeDO> employees = realm.where(EmployeeDO.class)
                        .equalTo("id", employeeId) //requesting employee
                        .or()
                        .equalTo("active", true) //currently active employee
                        .findAll();

                // The query may run outside a transaction, but setters on managed objects need
                // one.
                realm.beginTransaction();

                // Clearing comes before setting within each iteration, so a requested employee who
                // is already active is cleared and then set again, ending active.
                for (EmployeeDO employee : employees) {
                    if (employee.isActive()) {
                        employee.setActive(false);
                    }

                    if (employee.getId().equals(employeeId)) {
                        employee.setActive(true);
                    }
                }

                // All flag changes become visible together at this commit.
                realm.commitTransaction();

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } catch (Exception e) {
                realm.cancelTransaction();
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Verifies the pin that is passed in input with the pin that is stored in the database for
     * the given employee.
     *
     * @param employeeId The employee identifier.
     * @param pin        The pin to be validated.
     */
    public Completable verifyPin(final String employeeId,
                                 final String pin) {
        // Completes when the PIN matches the stored hash for this employee and signals an error
        // otherwise.
        return Completable.create(emitter -> {
            @SuppressWarnings("ConstantConditions") final Realm realm =
                    Realm.getInstance(super.realmConfiguration);

            try {
                // Same hashing steps as findEmployeeMerchantByPin, so both compare against the
                // same stored form.
                final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                final byte[] encodedHash = digest.digest(pin.getBytes());
                String pinHash = Base64.encodeToString(encodedHash, Base64.DEFAULT).trim();

                // Only existence matters, so the rows are counted instead of being loaded.
                final long count = realm.where(EmployeeDO.class)
                        .equalTo("id", employeeId)
                        .equalTo("pin", pinHash)
                        .count();

                // Any positive count passes, including more than one matching row.
                final boolean isPinValid = count > 0;
                if (!emitter.isDisposed()) {
                    if (isPinValid) {
                        emitter.onComplete();
                    } else {
                        // Uses the code "wrong_pin", distinct from "login_failed", so callers can
                        // offer a retry.
                        emitter.onError(new Error("wrong_pin",
                                "Invalid PIN. Please try again or tap 'Forgot Passcode?"));
                    }
                }

            } catch (Exception error) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Error("unknown_error", error.getMessage()));
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Hashes the employee's pin and stores it on the matching employee merchant in the realm
     * database.
     *
     * @param employeeMerchant employee merchant model object to be saved in DB.
     */
    public void storeHashedPin(EmployeeMerchant employeeMerchant) {

        // Runs synchronously on the caller's thread and reports nothing back; failures are
        // swallowed by the catch.
        final Realm realm = Realm.getInstance(super.realmConfiguration);
        try {
            realm.beginTransaction();
            // Looks the row up by the employee id and merchant id pair taken from the domain
            // model.
            EmployeeMerchantDO employeeMerchantDo =
                    realm.where(EmployeeMerchantDO.class)
                            .equalTo("employee.id", employeeMerchant.getEmployee().getId())
                            .equalTo("merchant.id",
                                    employeeMerchant.getMerchant().getId())
                            .findFirst();

            // With no matching row the transaction commits with no change and the caller is not
            // told.
            if (employeeMerchantDo != null) {
                final MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // Hashes the plain PIN carried in the domain model; a null PIN throws, and the
                // catch cancels the transaction.
                final byte[] encodedHash =
                        digest.digest(employeeMerchant.getEmployee().getPin().getBytes());
                String pinHash = Base64.encodeToString(encodedHash, Base64.DEFAULT).trim();
                employeeMerchantDo.getEmployee().setPin(pinHash);
                // pinSet is raised together with the hash so the stored record shows a PIN exists.
                employeeMerchantDo.getEmployee().setPinSet(true);
                realm.copyToRealmOrUpdate(employeeMerchantDo);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            // Any exception, including a hashing failure, rolls back every change made since
            // beginTransaction.
            realm.cancelTransaction();
        } finally {
            realm.close();
        }

    }

    /**
     * Utility to assign the pin merchant attribute true for received merchant and false for others.
     *
     * @param employeeMerchant The employee merchant perspective to be active in database.
     */
    public void activatePinMerchant(final EmployeeMerchant employeeMerchant) {
        final Realm realm = Realm.getInstance(super.realmConfiguration);

        try {
            realm.beginTransaction();

            // Every row belonging to this employee, one per merchant the employee is linked to.
            final RealmResults<EmployeeMerchantDO> employeeMerchants = realm
                    .where(EmployeeMerchantDO.class)
                    .equalTo("employee.id", employeeMerchant.getEmployee().getId())
                    .findAll();

            EmployeeMerchantDO selectedMerchant = null;

            // Clears the flag on every row while remembering the one whose merchant id matches the
            // request.
            for (EmployeeMerchantDO employeeMerchantDo : employeeMerchants) {
                /*Make the selected merchant active while removing others*/
                if (employeeMerchantDo.getEmployee().getId()
                        .equals(employeeMerchant.getEmployee().getId())
                        && employeeMerchantDo.getMerchant().getId()
                        .equals(employeeMerchant.getMerchant().getId())) {
                    selectedMerchant = employeeMerchantDo;
                }

                employeeMerchantDo.setPinMerchant(false);
            }

            // An existing row only has its merchant's pin length and name refreshed from the
            // request.
            if (selectedMerchant != null) {//existing merchant
                selectedMerchant.getMerchant()
                        .setPinLength(employeeMerchant.getMerchant().getPinLength());
                selectedMerchant.getMerchant().setName(employeeMerchant.getMerchant().getName());
            } else {//new merchant
                // Takes the employee object from the first existing row, so at least one row must
                // exist for this employee; with none, get(0) throws and the catch cancels the
                // whole transaction.
                EmployeeDO employeeDo = employeeMerchants.get(0).getEmployee();
                MerchantDO merchantDo = MerchantDO
                        .createMerchantForSignIn(employeeMerchant.getMerchant().getId(),
                                employeeMerchant.getMerchant().getName(),
                                employeeMerchant.getMerchant().getPinLength());
                selectedMerchant = EmployeeMerchantDO
                        .createEmployeeMerchant(employeeDo, merchantDo, true);
            }

            // Set after the loop so the chosen row ends as the employee's only flagged one.
            // Example: rows M1 flagged and M2, request M2: the loop clears both, then M2 is
            // flagged.
            selectedMerchant.setPinMerchant(true);

            // Inserts the newly built row or updates the existing one; the flag changes from the
            // loop commit in the same transaction.
            realm.copyToRealmOrUpdate(selectedMerchant);
            realm.commitTransaction();

        } catch (Exception e) {
            // Rolls back the cleared flags too, so the previously selected merchant stays selected
            // on failure.
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Utility to save the signed-in employee and merchant data.
     *
     * @param employeeMerchant employee merchant model object.
     */
    public void saveSignInEmployee(EmployeeMerchant employeeMerchant) {

        final Realm realm = Realm.getInstance(super.realmConfiguration);
        try {
            realm.beginTransaction();
            // The pin-set state comes from the incoming model, not from any stored employee.
            boolean pinSet =
                    employeeMerchant.getEmployee().isPinSet();

            EmployeeMerchantDO employeeMerchantDo;

            //un-mark an already marked employee
            EmployeeDO employeeDo =
                    realm.where(EmployeeDO.class)
                            .equalTo("active", true)
                            .findFirst();

            // Merchants are looked up by id alone, so one stored merchant can be shared by several
            // employees.
            MerchantDO merchant =
                    realm.where(MerchantDO.class)
                            .equalTo("id",
                                    employeeMerchant.getMerchant().getId())
                            .findFirst();

            // Only the first active employee found is cleared, since the lookup uses findFirst.
            if (employeeDo != null) {
                employeeDo.setActive(false);
            }

            //add missing merchant data
            if (merchant == null) {
                // A merchant missing from the database is built from the request, including its
                // partner id.
                merchant = (MerchantDO.createMerchantForSignIn(
                        employeeMerchant.getMerchant().getId(),
                        employeeMerchant.getMerchant().getName(),
                        employeeMerchant.getMerchant().getPinLength()));

                merchant.setPartnerId(employeeMerchant.getMerchant().getPartnerId());

            } else {//update pin length and name
                // An existing merchant keeps its stored partner id; only pin length and name are
                // refreshed.
                merchant.setPinLength(employeeMerchant.getMerchant().getPinLength());
                merchant.setName(employeeMerchant.getMerchant().getName());
            }

            // The employee record is built fresh from the request; its active flag is taken from
            // the request as is, and the EULA is converted only when present.
            EmployeeDO signInEmployee = EmployeeDO.createEmployeeForSignIn(
                    employeeMerchant.getEmployee().getId(),
                    employeeMerchant.getEmployee().getName(),
                    employeeMerchant.getEmployee().getEmail(),
                    employeeMerchant.getEmployee().isActive(),
                    pinSet,
                    employeeMerchant.getEmployee().getEula() != null ?
                            EulaDO
                                    .from(employeeMerchant.getEmployee().getEula()) : null);

            employeeMerchantDo = EmployeeMerchantDO.createEmployeeMerchant(
                    signInEmployee,
                    merchant,
                    true);

            // Accepted only when a EULA is present and marked accepted; a missing EULA counts as
            // not accepted.
            signInEmployee
                    .setEulaAccepted(employeeMerchant.getEmployee().getEula() != null && employeeMerchant
                            .getEmployee().getEula().isAccepted());
            // Marks the row as needing setup; updateMerchantDetails clears this flag again.
            employeeMerchantDo.setNeedsSetup(true);

            // Writes the new employee-merchant together with the employee and merchant it
            // references, inserting or updating each.
            realm.copyToRealmOrUpdate(employeeMerchantDo);
            realm.commitTransaction();
        } catch (Exception e) {
            // Cancelling also undoes the deactivation of the previously active employee.
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Removes employee data from db.
     *
     * @param email The email of the employee to be removed.
     */
    public Completable removeEmployeeByEmail(final String email) {
        // Completes whether or not an employee with that email existed; errors only when the Realm
        // work throws.
        return Completable.create(emitter -> {
            @SuppressWarnings("ConstantConditions") final Realm realm =
                    Realm.getInstance(super.realmConfiguration);

            try {
                // Deletion and reactivation share one transaction so they commit or roll back
                // together.
                realm.beginTransaction();

                //Remove the employee associated to given email.
                final EmployeeMerchantDO employeeMerchant =
                        realm.where(EmployeeMerchantDO.class)
                                .equalTo("employee.email", email)
                                .findFirst();

                // Only the first row with that email is deleted; with none, the empty transaction
                // commits and the Completable still completes.
                if (employeeMerchant != null) {
                    // deleteFromRealm removes only this link row, not the employee or merchant
                    // objects it points to.
                    employeeMerchant.deleteFromRealm();

                    //Pick the first remaining employee in DB and mark it as active.
                    final EmployeeMerchantDO nextEmployeeMerchant =
                            realm.where(EmployeeMerchantDO.class)
                                    .findFirst();

                    // Example: rows for A (deleted), B and C: B, the first remaining row, becomes
                    // active; with no rows left, no employee is active.
                    if (nextEmployeeMerchant != null) {
                        // Every active employee is cleared first so the chosen one ends as the
                        // only active employee.
                        for (EmployeeDO activeEmployee : realm.where(EmployeeDO.class)
                                .equalTo("active", true).findAll()) {
                            activeEmployee.setActive(false);
                        }
                        nextEmployeeMerchant.getEmployee().setActive(true);
                        realm.copyToRealmOrUpdate(nextEmployeeMerchant);
                    }
                }
                realm.commitTransaction();

                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }

            } catch (Exception e) {
                // Rolls back the deletion as well, then reports the failure as "unknown_error".
                realm.cancelTransaction();
                if (!emitter.isDisposed()) {
                    emitter.onError(new Error("unknown_error", e.getMessage()));
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Utility to update the merchant data of the employee's pin merchant.
     *
     * @param employeeMerchant employee merchant domain object.
     * @param pin              The pin to be stored for the employee.
     */
    public void updateMerchantDetails(EmployeeMerchant employeeMerchant, String pin) {

        final Realm realm = Realm.getInstance(super.realmConfiguration);
        try {
            realm.beginTransaction();
            // Requires a selected row for this employee; without one, getMerchant on null throws
            // and the catch cancels the transaction.
            EmployeeMerchantDO employeeMerchantDo =
                    realm.where(EmployeeMerchantDO.class)
                            .equalTo("employee.id", employeeMerchant.getEmployee().getId())
                            .equalTo("pinMerchant", true)//selected merchant profile
                            .findFirst();

            // When the requested merchant differs from the selected one, the old row loses its
            // flag and a new flagged row is built for the requested merchant.
            if (!employeeMerchantDo.getMerchant().getId()//change the selected employee merchant
                    .equals(employeeMerchant.getMerchant().getId())) {
                employeeMerchantDo.setPinMerchant(false);
                realm.copyToRealmOrUpdate(employeeMerchantDo);

                EmployeeDO employeeDo = employeeMerchantDo.getEmployee();
                // The new merchant takes its pin length from the previously selected merchant, not
                // from the request.
                MerchantDO merchantDo = MerchantDO
                        .createMerchantForSignIn(employeeMerchant.getMerchant().getId(),
                                employeeMerchant.getMerchant().getName(),
                                employeeMerchantDo.getMerchant().getPinLength());
                employeeMerchantDo = EmployeeMerchantDO
                        .createEmployeeMerchant(employeeDo, merchantDo, true);
            }

            // Name, support phone, MCC code, role and alternate MID are overwritten on every call,
            // null values included.
            employeeMerchantDo.getMerchant().setName(employeeMerchant.getMerchant().getName());
            employeeMerchantDo.getMerchant()
                    .setSupportPhoneNumber(employeeMerchant.getMerchant().getSupportPhoneNo());
            employeeMerchantDo.getMerchant().setMccCode(employeeMerchant.getMerchant().getMccCode());
            employeeMerchantDo.setRole(employeeMerchant.getRole());
            employeeMerchantDo.getMerchant()
                    .setAlternateMid(employeeMerchant.getMerchant().getAlternateMid());


            // Without key info in the request, the stored key is left as it was.
            if (employeeMerchant.getMerchant().getKeyInfo() != null) {
                employeeMerchantDo.getMerchant()
                        .setKey(employeeMerchant.getMerchant().getKeyInfo().getKey());
            }

            if (employeeMerchant.getEmployee().getEula() != null) {
                // The EULA is written to the Realm first so the employee links to the managed copy
                // that copyToRealmOrUpdate returns.
                EulaDO eula = realm.copyToRealmOrUpdate(
                        EulaDO.from(employeeMerchant.getEmployee().getEula()));
                employeeMerchantDo.getEmployee().setEula(eula);
            }

            // The address is copied only when the request has one and no first address line is
            // stored, so a stored address is never overwritten here.
            if (employeeMerchant.getMerchant().getMerchantAddress() != null
                    && employeeMerchantDo.getMerchant().getAddressLine1() == null) {

                employeeMerchantDo.getMerchant()
                        .setAddressLine1(
                                employeeMerchant.getMerchant()
                                        .getMerchantAddress().getStreetAddressLine1());
                employeeMerchantDo.getMerchant()
                        .setAddressLine2(
                                employeeMerchant.getMerchant()
                                        .getMerchantAddress().getStreetAddressLine2());
                employeeMerchantDo.getMerchant()
                        .setCity(
                                employeeMerchant.getMerchant()
                                        .getMerchantAddress().getCity());
                employeeMerchantDo.getMerchant()
                        .setCountry(
                                employeeMerchant.getMerchant()
                                        .getMerchantAddress().getCountry());
                employeeMerchantDo.getMerchant()
                        .setState(
                                employeeMerchant.getMerchant()
                                        .getMerchantAddress().getState());
                employeeMerchantDo.getMerchant()
                        .setZip(
                                employeeMerchant.getMerchant()
                                        .getMerchantAddress().getZip());
                employeeMerchantDo.getMerchant()
                        .setPhoneNumber(employeeMerchant.getMerchant()
                                .getMerchantAddress().getPhoneNo());
            }

            // Without a plan in the request, the stored plan name is kept.
            if (employeeMerchant.getMerchant().getMerchantPlan() != null) {
                employeeMerchantDo.getMerchant()
                        .setPlanName(employeeMerchant.getMerchant().getMerchantPlan().getType());
            }

            // An existing features list is emptied and refilled; deleteAllFromRealm removes the
            // RealmString objects themselves, not just their place in the list.
            if (employeeMerchantDo.getMerchant().getFeatures() != null) {//clear and add

                employeeMerchantDo.getMerchant().getFeatures().deleteAllFromRealm();

                // A request without features leaves the stored list empty.
                if (employeeMerchant.getMerchant().getFeatures() != null) {
                    employeeMerchantDo.getMerchant().getFeatures()
                            .addAll(RealmString.from(employeeMerchant.getMerchant().getFeatures()));
                }
            } else {//set List
                employeeMerchantDo.getMerchant()
                        .setFeatures(RealmString.from(employeeMerchant.getMerchant().getFeatures()));
            }

            // Clears the setup flag that saveSignInEmployee raised.
            employeeMerchantDo.setNeedsSetup(false);
            employeeMerchantDo.getEmployee().setPin(pin);

            // Inserts the new row when the merchant was switched; otherwise updates the row that
            // was already selected.
            realm.copyToRealmOrUpdate(employeeMerchantDo);
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }
}
