/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The classes of a Realm as a migration sees them, by simple class name. The Java classes define
 * what is stored, so a class the migration asks for is there even if it was never declared.
 */
public class RealmSchema {

    private final DynamicRealm realm;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(DynamicRealm realm) {
        this.realm = realm;
    }

    /**
     * Creates a missing class, unlike Realm, which gives null.
     */
    public RealmObjectSchema get(String className) {
        return classes.computeIfAbsent(className, name -> new RealmObjectSchema(this, realm, name));
    }

    public RealmObjectSchema create(String className) {
        return get(className);
    }

    public void remove(String className) {
        classes.remove(className);
    }

    void rename(RealmObjectSchema schema, String oldName, String newName) {
        classes.remove(oldName);
        classes.put(newName, schema);
    }
}
