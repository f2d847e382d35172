// Stand-in for Realm's io.realm.RealmResults: the rows a query found, in storage order.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The rows are those found when the query ran, so iterating is not disturbed by changes to them.
 */
public class RealmResults<E> extends AbstractList<E> {

    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /**
     * Deletes every row found from the store; false when there was none.
     */
    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        if (rows.isEmpty()) {
            return false;
        }
        for (E row : rows) {
            store.delete((RealmObject) row);
        }
        rows.clear();
        return true;
    }
}
