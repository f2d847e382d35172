// Stand-in for Realm's io.realm.Realm: one open view of the in-memory store that a RealmConfiguration names.
package io.realm;

import android.content.Context;

import java.util.IdentityHashMap;

/**
 * Every instance opened with a configuration of the same name sees the same data. Writes happen
 * between beginTransaction and commitTransaction; cancelTransaction, or closing with the
 * transaction still open, rolls every change since beginTransaction back.
 */
public class Realm {

    static Context applicationContext;

    private final RealmStore store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(RealmStore.forPath(configuration.getPath()));
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkIfValid();
        store.checkInTransaction();
        return store.copy(object, false, new IdentityHashMap<>());
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        if (object != null && RealmStore.primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: "
                    + object.getClass());
        }
        store.checkInTransaction();
        return store.copy(object, true, new IdentityHashMap<>());
    }

    public void beginTransaction() {
        checkIfValid();
        store.beginTransaction();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Can't commit a non-existing write transaction");
        }
        inTransaction = false;
        store.commitTransaction();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    /**
     * Outside a write transaction there is nothing to cancel, and nothing happens.
     */
    public void cancelTransaction() {
        checkIfValid();
        if (inTransaction) {
            inTransaction = false;
            store.cancelTransaction();
        }
    }

    public void close() {
        if (!closed) {
            cancelTransaction();
            closed = true;
        }
    }

    private void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }
}
