/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/**
 * The Realm a migration works on: classes and fields by name. Objects keep their Java fields; a
 * field the Java class does not have (one a migration adds, then renames or removes) lives beside
 * the object for the time of the migration.
 */
public class DynamicRealm {

    final RealmStore store;
    private final RealmSchema schema;
    private final Map<Object, Map<String, Object>> extraFields = new IdentityHashMap<>();

    DynamicRealm(RealmStore store) {
        this.store = store;
        this.schema = new RealmSchema(this);
    }

    public RealmSchema getSchema() {
        return schema;
    }

    /**
     * A query on the stored objects whose class has this simple name.
     */
    public RealmQuery<DynamicRealmObject> where(String className) {
        return new RealmQuery<>(this, className, this::wrap);
    }

    /**
     * An object of a class known only to the migration: all its fields are extra fields.
     */
    public DynamicRealmObject createObject(String className) {
        // The class name is ignored and nothing is stored, so where() never finds it; Realm adds
        // the object to that class.
        return new DynamicRealmObject(this, new Object());
    }

    DynamicRealmObject wrap(Object target) {
        return target instanceof DynamicRealmObject ? (DynamicRealmObject) target : new DynamicRealmObject(this, target);
    }

    Map<String, Object> extraFields(Object target) {
        return extraFields.computeIfAbsent(target, t -> new HashMap<>());
    }
}
