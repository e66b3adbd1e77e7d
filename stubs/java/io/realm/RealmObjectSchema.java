/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One class as a migration sees it. Field changes are recorded; objects keep their Java fields,
 * and values written to fields the Java class lacks stay beside the objects until renamed into a
 * Java field or removed.
 */
public class RealmObjectSchema {

    private final RealmSchema schema;
    private final DynamicRealm realm;
    private String className;
    private final Map<String, String> fields = new LinkedHashMap<>();
    private String primaryKey;

    RealmObjectSchema(RealmSchema schema, DynamicRealm realm, String className) {
        this.schema = schema;
        this.realm = realm;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.put(fieldName, fieldType.getSimpleName());
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, objectSchema.className);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.put(fieldName, "RealmList<" + objectSchema.className + ">");
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        fields.put(fieldName, "RealmList<" + primitiveType.getSimpleName() + ">");
        return this;
    }

    /**
     * A name the schema lacks is ignored here, while Realm throws.
     */
    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        for (Object object : realm.store.rows(className)) {
            realm.wrap(object).removeExtra(fieldName);
        }
        return this;
    }

    /**
     * Moves the values of an added field to the new name (into the Java field of that name).
     */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        String type = fields.remove(currentFieldName);
        fields.put(newFieldName, type);
        for (Object object : realm.store.rows(className)) {
            DynamicRealmObject dynamic = realm.wrap(object);
            if (dynamic.hasExtra(currentFieldName)) {
                Object value = dynamic.get(currentFieldName);
                dynamic.removeExtra(currentFieldName);
                dynamic.set(newFieldName, value);
            }
        }
        return this;
    }

    /**
     * The key is only recorded, unlike Realm, which refuses a missing field or a second primary
     * key.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema setClassName(String className) {
        schema.rename(this, this.className, className);
        this.className = className;
        return this;
    }

    /**
     * Calls the function with each stored object of the class.
     */
    public RealmObjectSchema transform(Function function) {
        for (Object object : realm.store.rows(className)) {
            function.apply(realm.wrap(object));
        }
        return this;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
