/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

/**
 * What changed in a collection between two notifications. The app's listeners only receive it,
 * so it carries nothing here.
 */
public interface OrderedCollectionChangeSet {
}
