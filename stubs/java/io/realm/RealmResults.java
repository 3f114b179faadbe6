/*
 * Holds the fixed list taken when the query ran, unlike Realm's live results, so later writes and
 * deletes are not reflected.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Realm Java 3.1 (io.realm:realm-android-library): the managed objects a query found,
 * in store order.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<E> objects;

    RealmResults(RealmStore store, Class<E> clazz, List<E> objects) {
        this.store = store;
        this.clazz = clazz;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** The same objects in ascending order of the field; null values come first. */
    public RealmResults<E> sort(String fieldName) {
        final Field field = RealmStore.field(clazz, fieldName);
        List<E> sorted = new ArrayList<>(objects);
        Collections.sort(sorted, (a, b) -> {
            @SuppressWarnings("unchecked")
            Comparable<Object> x = (Comparable<Object>) RealmStore.get(field, a);
            Object y = RealmStore.get(field, b);
            if (x == null || y == null) {
                return x == null ? (y == null ? 0 : -1) : 1;
            }
            return x.compareTo(y);
        });
        return new RealmResults<>(store, clazz, sorted);
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        boolean deleted = !objects.isEmpty();
        for (E object : objects) {
            store.remove(object);
        }
        objects.clear();
        return deleted;
    }
}
