/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

/**
 * Like {@link RealmChangeListener}, with a description of the change as second argument.
 */
public interface OrderedRealmCollectionChangeListener<T> {

    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
