/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm.internal;

/**
 * Implemented by the classes that bind a model to the native store. The stand-in stores the
 * models' own objects, so no object implements it and the models' constructors skip the call.
 */
public interface RealmObjectProxy {

    /**
     * Realm's also declares realmGet$proxyState().
     */
    void realm$injectObjectContext();
}
