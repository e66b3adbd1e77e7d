/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm.exceptions;

/**
 * Thrown when an object would be stored with a primary key value that another object of its class
 * already has.
 */
public class RealmPrimaryKeyConstraintException extends RealmException {

    private static final long serialVersionUID = 1L;

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
