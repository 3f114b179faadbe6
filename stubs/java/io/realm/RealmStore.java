package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Part of the Realm Java 3.1 stand-in (no such class upstream): the in-memory store of one
 * configuration. Each stored class is a table of managed objects; a write transaction is the write
 * lock held by the calling thread.
 */
class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();

    /**
     * Stores are keyed by name alone, so schema version and deleteRealmIfMigrationNeeded are never
     * checked, where Realm compares the schema and then migrates, deletes the file or throws.
     */
    static synchronized RealmStore of(RealmConfiguration configuration) {
        RealmStore store = STORES.get(configuration.name);
        if (store == null) {
            store = new RealmStore();
            STORES.put(configuration.name, store);
        }
        return store;
    }

    synchronized List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void add(RealmModel object) {
        ((RealmObject) object).realm$store = this;
        table(object.getClass()).add(object);
    }

    void remove(RealmModel object) {
        checkInTransaction();
        List<RealmModel> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                break;
            }
        }
        ((RealmObject) object).realm$store = null;
    }

    /** The stored fields: every non-static, non-transient field below RealmObject. */
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Field '" + name + "' does not exist in class " + clazz.getSimpleName());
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
            throw new RealmException("Cannot read " + field.getName(), e);
        }
    }

    /** Sets a field, turning a number into the field's own number type. */
    static void set(Field field, Object object, Object value) {
        try {
            Class<?> type = field.getType();
            if (value instanceof Number && (type == int.class || type == Integer.class)) {
                value = ((Number) value).intValue();
            } else if (value instanceof Number && (type == long.class || type == Long.class)) {
                value = ((Number) value).longValue();
            } else if (value instanceof Number && (type == short.class || type == Short.class)) {
                value = ((Number) value).shortValue();
            } else if (value instanceof Number && (type == byte.class || type == Byte.class)) {
                value = ((Number) value).byteValue();
            }
            field.set(object, value);
        } catch (IllegalAccessException | IllegalArgumentException e) {
            throw new RealmException("Cannot set " + field.getName() + " to " + value, e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + clazz.getName(), e);
        }
    }

    /** A new object of the same class with every stored field copied. */
    static <E> E copy(E source) {
        @SuppressWarnings("unchecked")
        E target = (E) newInstance(source.getClass());
        copyFields(source, target);
        return target;
    }

    static void copyFields(Object source, Object target) {
        for (Field field : fields(source.getClass())) {
            set(field, target, get(field, source));
        }
    }

    /** Compares a stored value with a query value: numbers by value, the rest with equals. */
    static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return stored == null ? value == null : stored.equals(value);
    }
}
