/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import java.util.Collections;

/**
 * Base class of the models. A model object is unmanaged until a Realm stores a copy of it; the
 * stored copy is managed by that Realm until it is deleted.
 */
public abstract class RealmObject implements RealmModel {

    /** The store holding this object; null while unmanaged. */
    transient RealmStore realm$store;
    /** Set once the object was deleted, or for the "not found" result of findFirstAsync. */
    transient boolean realm$deleted;

    /**
     * False once the object was deleted from its Realm; unmanaged objects are valid.
     */
    public final boolean isValid() {
        return !realm$deleted;
    }

    /**
     * Deletes this managed object from its Realm, inside a write transaction.
     */
    public final void deleteFromRealm() {
        RealmStore store = realm$store;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        } else if (realm$deleted) {
            throw new IllegalStateException("The object is not in its Realm: it was deleted, or never found.");
        }
        store.delete(Collections.singletonList(this));
    }

    /**
     * Calls the listener after each commit that changed this managed object, on the registering
     * thread's looper.
     */
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        } else if (realm$store == null) {
            throw new IllegalArgumentException("Only objects managed by a Realm can have change listeners.");
        }
        realm$store.watchObject(this, listener);
    }

    public final <E extends RealmModel> void removeChangeListener(RealmChangeListener<E> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        } else if (realm$store != null) {
            realm$store.unwatchObject(this, listener);
        }
    }
}
