package io.realm.exceptions;

/**
 * Stand-in for Realm Java 3.1 (io.realm:realm-android-library): a store operation that cannot be
 * done.
 */
public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }

    public RealmException(String detailMessage, Throwable exception) {
        super(detailMessage, exception);
    }
}
