package io.realm;

/**
 * Stand-in for Realm Java 3.1 (io.realm:realm-android-library): base class of the stored classes.
 * An object returned by the store is managed: it is the stored object itself.
 */
public abstract class RealmObject implements RealmModel {

    /** The store holding this object, or null for an unmanaged object. */
    transient RealmStore realm$store;

    public final void deleteFromRealm() {
        if (realm$store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm$store.remove(this);
    }
}
