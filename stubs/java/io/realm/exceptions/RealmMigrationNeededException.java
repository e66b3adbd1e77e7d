/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm.exceptions;

/**
 * Thrown when a configuration asks for a higher schema version than its store has and gives
 * neither a migration nor leave to delete the store.
 */
public class RealmMigrationNeededException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        // Unlike Realm, the path only joins the message; there is no getPath().
        super(detailMessage + " (" + canonicalRealmPath + ")");
    }
}
