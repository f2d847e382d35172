// Stand-in for Realm's native storage: the in-memory tables of one Realm file path, with copy-in, delete and rollback.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Rows are kept in insertion order, one table per model class. A managed object is the stored
 * instance itself, so changes made to it inside a write transaction stay; a cancelled transaction
 * writes back the values every row had when it began.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, Field[]> FIELDS = new HashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private Map<Class<?>, List<RealmObject>> tables = new LinkedHashMap<>();
    private Map<Class<?>, List<RealmObject>> savedTables;
    private Map<RealmObject, Object[]> savedValues;
    private Map<RealmList<Object>, List<Object>> savedLists;

    static synchronized RealmStore forPath(String path) {
        return STORES.computeIfAbsent(path, key -> new RealmStore());
    }

    /**
     * The persisted fields of a model class: every instance field it declares.
     */
    static Field[] fields(Class<?> clazz) {
        synchronized (FIELDS) {
            Field[] fields = FIELDS.get(clazz);
            if (fields == null) {
                List<Field> list = new ArrayList<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                            field.setAccessible(true);
                            list.add(field);
                        }
                    }
                }
                fields = list.toArray(new Field[0]);
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Field setters on managed rows never reach this check, so writing a managed field outside a
     * transaction succeeds here, unlike Realm, whose accessors throw IllegalStateException.
     */
    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    void beginTransaction() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = new LinkedHashMap<>();
            savedValues = new IdentityHashMap<>();
            savedLists = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmObject>> table : tables.entrySet()) {
                savedTables.put(table.getKey(), new ArrayList<>(table.getValue()));
                for (RealmObject row : table.getValue()) {
                    Field[] fields = fields(row.getClass());
                    Object[] values = new Object[fields.length];
                    for (int i = 0; i < fields.length; i++) {
                        values[i] = get(fields[i], row);
                        if (values[i] instanceof RealmList) {
                            @SuppressWarnings("unchecked") RealmList<Object> list = (RealmList<Object>) values[i];
                            savedLists.put(list, new ArrayList<>(list.items));
                        }
                    }
                    savedValues.put(row, values);
                }
            }
        }
    }

    void commitTransaction() {
        checkInTransaction();
        synchronized (this) {
            adoptUnmanaged();
            savedTables = null;
            savedValues = null;
            savedLists = null;
        }
        writeLock.unlock();
    }

    void cancelTransaction() {
        checkInTransaction();
        synchronized (this) {
            for (List<RealmObject> table : tables.values()) {
                for (RealmObject row : table) {
                    row.store = null;
                }
            }
            for (Map.Entry<RealmObject, Object[]> saved : savedValues.entrySet()) {
                RealmObject row = saved.getKey();
                Field[] fields = fields(row.getClass());
                for (int i = 0; i < fields.length; i++) {
                    set(fields[i], row, saved.getValue()[i]);
                }
                row.store = this;
            }
            for (Map.Entry<RealmList<Object>, List<Object>> saved : savedLists.entrySet()) {
                saved.getKey().items.clear();
                saved.getKey().items.addAll(saved.getValue());
            }
            tables = savedTables;
            savedTables = null;
            savedValues = null;
            savedLists = null;
        }
        writeLock.unlock();
    }

    /**
     * A snapshot of the rows of one class, in storage order.
     */
    synchronized List<RealmObject> rows(Class<?> clazz) {
        if (writeLock.isHeldByCurrentThread()) {
            adoptUnmanaged();
        }
        return new ArrayList<>(table(clazz));
    }

    private List<RealmObject> table(Class<?> clazz) {
        return tables.computeIfAbsent(clazz, key -> new ArrayList<>());
    }

    /**
     * Copies an object into the store: a managed object of this store is returned as it is, an
     * unmanaged one is written field by field over the row with its primary key (update) or into
     * a new row. Linked objects and list elements are copied the same way, each once.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copy(E object, boolean update, Map<Object, Object> copied) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (((RealmObject) object).store == this) {
            return object;
        }
        Object done = copied.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> clazz = object.getClass();
        Field primaryKey = primaryKey(clazz);
        RealmObject target = null;
        if (primaryKey != null) {
            Object key = get(primaryKey, object);
            for (RealmObject row : table(clazz)) {
                if (Objects.equals(get(primaryKey, row), key)) {
                    target = row;
                    break;
                }
            }
            if (target != null && !update) {
                throw new IllegalArgumentException("Primary key value already exists: " + key);
            }
        }
        boolean created = target == null;
        if (created) {
            target = newInstance(clazz);
        }
        copied.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = get(field, object);
            if (RealmList.class.isAssignableFrom(field.getType())) {
                RealmList<Object> list = created ? null : (RealmList<Object>) get(field, target);
                if (list == null || list.store != this) {
                    list = new RealmList<>();
                    list.store = this;
                    set(field, target, list);
                }
                List<Object> items = new ArrayList<>();
                if (value != null) {
                    for (Object item : (List<Object>) value) {
                        items.add(copyIn(item, copied));
                    }
                }
                list.items.clear();
                list.items.addAll(items);
            } else if (value instanceof RealmObject) {
                set(field, target, copyIn(value, copied));
            } else {
                set(field, target, value);
            }
        }
        if (created) {
            target.store = this;
            table(clazz).add(target);
        }
        return (E) target;
    }

    /**
     * Copies an object linked from a managed one: an update where the class has a primary key,
     * otherwise a new row.
     */
    <E> E copyIn(E object, Map<Object, Object> copied) {
        if (object == null) {
            throw new IllegalArgumentException("RealmList does not accept null values.");
        }
        return copy(object, primaryKey(object.getClass()) != null, copied);
    }

    /**
     * Removes a row, nulls every link to it and drops it from every list.
     */
    synchronized void delete(RealmObject row) {
        checkInTransaction();
        table(row.getClass()).removeIf(stored -> stored == row);
        row.store = null;
        for (List<RealmObject> rows : tables.values()) {
            for (RealmObject other : rows) {
                for (Field field : fields(other.getClass())) {
                    Object value = get(field, other);
                    if (value == row) {
                        set(field, other, null);
                    } else if (value instanceof RealmList) {
                        ((RealmList<?>) value).items.removeIf(item -> item == row);
                    }
                }
            }
        }
    }

    /**
     * Objects and lists set on managed rows with plain setters are copied in, as Realm's own
     * accessors do when they are set.
     */
    private void adoptUnmanaged() {
        // Realm copies an unmanaged object or list into the store as soon as it is set on a
        // managed row; this stub copies it only on commit and on each query run inside the
        // transaction, so until then the field still holds the unmanaged instance.
        Map<Object, Object> copied = new IdentityHashMap<>();
        for (List<RealmObject> table : new ArrayList<>(tables.values())) {
            for (RealmObject row : new ArrayList<>(table)) {
                for (Field field : fields(row.getClass())) {
                    Object value = get(field, row);
                    if (value instanceof RealmObject && ((RealmObject) value).store != this) {
                        set(field, row, copyIn(value, copied));
                    } else if (value instanceof RealmList && ((RealmList<?>) value).store != this) {
                        RealmList<Object> list = new RealmList<>();
                        list.store = this;
                        for (Object item : (RealmList<?>) value) {
                            list.items.add(copyIn(item, copied));
                        }
                        set(field, row, list);
                    }
                }
            }
        }
    }

    private static RealmObject newInstance(Class<?> clazz) {
        try {
            java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return (RealmObject) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not create an instance of " + clazz.getName(), e);
        }
    }
}
