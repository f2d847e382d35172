/*
 * Keeps one card reader core data record in Realm, together with its list of readers and a
 * per-reader update flag keyed by serial number. Every method opens its own Realm from the
 * inherited realmConfiguration, works only on the first ReaderCoreDataDO a query returns, and
 * closes the Realm in a finally block. The two reads are built with Observable.create, so the
 * query runs only when something subscribes, on the subscribing thread. The two writes run at once
 * inside a transaction. They log and cancel on failure and do not rethrow, so a caller gets no
 * sign that a write failed.
 */
package com.obrelia.clovergo.data.employeemerchant;

import com.obrelia.clovergo.data.dbmodel.ReaderCoreDataDO;
import com.obrelia.clovergo.data.dbmodel.ReaderDO;
import com.obrelia.clovergo.reader.model.ReaderCoreData;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class CardReaderLocalSource extends EmployeeLocalStore {

    @Inject
    public CardReaderLocalSource() {
    }

    /**
     * Emits the stored record converted with to() and then completes. If no record is stored, it
     * emits an Error with code "no_data" instead. Each subscription opens and closes its own Realm
     * instance.
     */
    public Observable<ReaderCoreData> loadCardReaderParams() {
        Timber.i("load card reader params");
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                ReaderCoreDataDO result = realm.where(ReaderCoreDataDO.class).findFirst();
                // When the subscriber has already disposed, nothing is emitted, but the finally
                // block still closes the Realm.
                if (!emitter.isDisposed()) {
                    if (result != null) {
                        // to() runs before the Realm is closed in finally, because managed Realm
                        // objects can no longer be read once their Realm is closed.
                        emitter.onNext(result.to());
                        emitter.onComplete();
                    } else {
                        emitter.onError(new com.obrelia.clovergo.domain.model.Error("no_data",
                                "Card reader data not available"));
                    }
                }
            } catch (Exception e) {
                Timber.i("load card reader params exception %s", e.getMessage());
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Replaces the stored record with one built from cardReaderCore and carries the old readers
     * over. For example, if readers A and B are stored and the new data holds C, the result is C,
     * A, B. If the new data holds no readers, the result is A, B.
     */
    public void saveCardReaderParams(ReaderCoreData cardReaderCore) {
        Timber.i("save card reader params");
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            ReaderCoreDataDO readerCoreDO = realm
                    .where(ReaderCoreDataDO.class).findFirst();

            List objectList = null;

            // Keep the readers already stored when the core data is replaced
            if (readerCoreDO != null) {
                // The old readers are copied to plain models before deleteFromRealm, since the
                // managed list stops being readable once its parent is deleted.
                objectList = ReaderDO.to(readerCoreDO.getReaders());
                readerCoreDO.deleteFromRealm();
            }

            ReaderCoreDataDO readerCoreDO1 = ReaderCoreDataDO.from(cardReaderCore);
            if (objectList != null) {
                if (readerCoreDO1.getReaders() != null && !readerCoreDO1.getReaders().isEmpty()) {
                    readerCoreDO1.getReaders().addAll(ReaderDO.from(objectList));
                } else {
                    readerCoreDO1.setReaders(ReaderDO.from(objectList));
                }
            }

            realm.copyToRealmOrUpdate(readerCoreDO1);
            realm.commitTransaction();
        } catch (Exception e) {
            Timber.i("save card reader params exception %s", e.getMessage());
            // Any failure rolls back the whole transaction, including the delete above, so the old
            // record stays in place.
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }

    /**
     * Emits true when the reader with this serial has requireUpdate false, and false when it still
     * needs an update. If no record is stored or no serial matches, it emits an Error with code
     * "no_reader_found" instead.
     */
    public Observable<Boolean> isReaderUpdated(String serialNo) {
        Timber.i("is reader updated");
        return Observable.create(emitter -> {
            Realm realm = Realm.getInstance(realmConfiguration);
            try {
                ReaderCoreDataDO readerCoreDO = realm
                        .where(ReaderCoreDataDO.class).findFirst();
                boolean isUpdated = false;
                boolean isPresent = false;

                if (readerCoreDO != null) {
                    for (ReaderDO readerDO : readerCoreDO.getReaders()) {
                        // The loop stops at the first reader whose serial matches, so a later
                        // reader with the same serial is never checked.
                        if (readerDO.getSerialNo().equals(serialNo)) {
                            isUpdated = !readerDO.isRequireUpdate();
                            isPresent = true;
                            break;
                        }
                    }
                }

                if (!emitter.isDisposed()) {
                    if (!isPresent) {
                        emitter.onError(new com.obrelia.clovergo.domain.model.Error("no_reader_found",
                                "Reader not found"));
                    } else {
                        emitter.onNext(isUpdated);
                        emitter.onComplete();
                    }
                }
            } catch (Exception e) {
                Timber.i("is reader updated exception %s", e.getMessage());
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            } finally {
                realm.close();
            }
        });
    }

    /**
     * Sets requireUpdate to false on the reader with this serial. If no reader has that serial, it
     * appends a new reader that is already marked up to date. Changes happen only inside an
     * existing core record.
     */
    public void markReaderUpdated(String serialNo) {
        Timber.i("save card reader");
        Realm realm = Realm.getInstance(realmConfiguration);
        try {
            realm.beginTransaction();
            ReaderCoreDataDO readerCoreDO = realm
                    .where(ReaderCoreDataDO.class).findFirst();
            boolean isPresent = false;
            if (readerCoreDO != null) {
                for (ReaderDO readerDO : readerCoreDO.getReaders()) {
                    if (readerDO.getSerialNo().equals(serialNo)) {
                        // readerDO is a managed object inside an open transaction, so this setter
                        // writes straight to the database.
                        readerDO.setRequireUpdate(false);
                        isPresent = true;
                        break;
                    }
                }
                // Unknown reader: store it as already up to date
                if (!isPresent) {
                    ReaderDO readerDO = new ReaderDO();
                    readerDO.setRequireUpdate(false);
                    readerDO.setSerialNo(serialNo);
                    readerCoreDO.getReaders().add(readerDO);
                }
            }

            realm.copyToRealmOrUpdate(readerCoreDO);
            realm.commitTransaction();
        } catch (Exception e) {
            Timber.i("save card reader exception %s", e.getMessage());
            realm.cancelTransaction();
        } finally {
            realm.close();
        }
    }
}
