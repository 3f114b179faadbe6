/*
 * Objects live in memory for the life of the process only, while Realm writes them to a file.
 * getDefaultInstance builds a new instance on each call rather than a cached one that needs
 * close(). Objects carry no thread check, so any thread may read them, where Realm throws on
 * access from another thread.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm Java 3.1 (io.realm:realm-android-library), which needs a native library built
 * for Android only. Objects are kept in memory per configuration, for the life of the process;
 * queries return the stored objects themselves (managed), copyFromRealm returns detached copies.
 * Writes need a write transaction; primary keys are unique.
 */
public class Realm {

    private static RealmConfiguration defaultConfiguration;

    private final RealmStore store;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(RealmStore.of(defaultConfiguration));
    }

    public void beginTransaction() {
        if (store.writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.writeLock.lock();
    }

    public void commitTransaction() {
        store.checkInTransaction();
        store.writeLock.unlock();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        store.checkInTransaction();
        Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalStateException(clazz.getSimpleName() + " does not have a primary key defined.");
        }
        if (find(clazz, key, primaryKeyValue) != null) {
            throw new RealmPrimaryKeyConstraintException("Value already exists: " + primaryKeyValue);
        }
        E object = RealmStore.newInstance(clazz);
        RealmStore.set(key, object, primaryKeyValue);
        store.add(object);
        return object;
    }

    /**
     * Stores an unmanaged object: it updates the stored object with the same primary key, or
     * stores a copy. A managed object of this store is returned as it is.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        store.checkInTransaction();
        if (object instanceof RealmObject && ((RealmObject) object).realm$store == store) {
            return object;
        }
        @SuppressWarnings("unchecked")
        Class<E> clazz = (Class<E>) object.getClass();
        Field key = RealmStore.primaryKey(clazz);
        if (key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        E stored = find(clazz, key, RealmStore.get(key, object));
        if (stored != null) {
            RealmStore.copyFields(object, stored);
            return stored;
        }
        E copy = RealmStore.copy(object);
        store.add(copy);
        return copy;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : realmObjects) {
            if (!(object instanceof RealmObject) || ((RealmObject) object).realm$store == null) {
                throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
            }
            copies.add(RealmStore.copy(object));
        }
        return copies;
    }

    private <E extends RealmModel> E find(Class<E> clazz, Field key, Object value) {
        for (RealmModel row : store.table(clazz)) {
            if (RealmStore.same(RealmStore.get(key, row), value)) {
                return clazz.cast(row);
            }
        }
        return null;
    }
}
