// Stand-in for Realm's io.realm.RealmObject: the base of the stored model classes.
package io.realm;

/**
 * An object is managed while it is a row of a store; until it is copied in it is a plain object.
 */
public abstract class RealmObject {

    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.delete(this);
    }
}
