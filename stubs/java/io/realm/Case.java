/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

/**
 * Whether string conditions of a query tell upper case from lower case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
