package io.realm.exceptions;

/**
 * Stand-in for Realm Java 3.1 (io.realm:realm-android-library): a second object with a primary key
 * that is already stored.
 */
public class RealmPrimaryKeyConstraintException extends RuntimeException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
