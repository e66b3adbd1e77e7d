/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

/**
 * Called on the thread that registered it when a watched object or collection has changed.
 */
public interface RealmChangeListener<T> {

    void onChange(T t);
}
