package io.realm;

/**
 * Stand-in for Realm Java 3.1 (io.realm:realm-android-library): the marker interface of every
 * stored class.
 */
public interface RealmModel {
}
