// Stand-in for Realm's io.realm.RealmList: a list of model objects, plain until it belongs to a stored row.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * On a stored row the list is managed: objects added to it are copied into the store (updated by
 * primary key where their class has one), clear() and remove() only unlink, and changes need a
 * write transaction.
 */
public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    RealmStore store;

    public RealmList() {
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int location, E object) {
        items.add(location, copyIn(object));
        modCount++;
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, copyIn(object));
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        modCount++;
        return items.remove(location);
    }

    /**
     * Deletes every element from the store, which also empties this list; false when it was empty.
     */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        if (items.isEmpty()) {
            return false;
        }
        for (E item : new ArrayList<>(items)) {
            store.delete((RealmObject) item);
        }
        modCount++;
        return true;
    }

    private E copyIn(E object) {
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        return store.copyIn(object, new IdentityHashMap<>());
    }
}
