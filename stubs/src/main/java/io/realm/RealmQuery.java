// Stand-in for Realm's io.realm.RealmQuery: field conditions over one class of the in-memory store.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Conditions in a row must all hold; or() starts another group of conditions, so AND binds tighter
 * than OR. A field name may follow to-one links ("employee.id"); a null link matches nothing.
 */
public class RealmQuery<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<List<Predicate<Object>>> groups = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
        groups.add(new ArrayList<>());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, fieldValue -> Objects.equals(fieldValue, value));
    }

    /**
     * A null or empty array matches nothing.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        // A null or empty array matches nothing here, unlike Realm, which throws
        // IllegalArgumentException when no values are given.
        List<String> accepted = values == null ? new ArrayList<>() : Arrays.asList(values);
        return condition(fieldName, accepted::contains);
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<>());
        return this;
    }

    public E findFirst() {
        for (RealmObject row : store.rows(clazz)) {
            if (matches(row)) {
                return clazz.cast(row);
            }
        }
        return null;
    }

    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        for (RealmObject row : store.rows(clazz)) {
            if (matches(row)) {
                rows.add(clazz.cast(row));
            }
        }
        return new RealmResults<>(store, rows);
    }

    public long count() {
        return findAll().size();
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test) {
        List<Field> path = new ArrayList<>();
        Class<?> owner = clazz;
        for (String name : fieldName.split("\\.")) {
            Field field = RealmStore.field(owner, name);
            path.add(field);
            owner = field.getType();
        }
        groups.get(groups.size() - 1).add(row -> {
            Object value = row;
            for (Field field : path) {
                if (value == null) {
                    return false;
                }
                value = RealmStore.get(field, value);
            }
            return test.test(value);
        });
        return this;
    }

    private boolean matches(Object row) {
        for (List<Predicate<Object>> group : groups) {
            if (group.stream().allMatch(condition -> condition.test(row))) {
                return true;
            }
        }
        return false;
    }
}
