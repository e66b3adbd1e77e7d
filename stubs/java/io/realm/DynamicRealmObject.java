/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * A stored object seen by a migration: fields read and written by name.
 */
public class DynamicRealmObject extends RealmObject {

    final transient DynamicRealm realm;
    final transient Object target;

    DynamicRealmObject(DynamicRealm realm, Object target) {
        this.realm = realm;
        this.target = target;
        this.realm$store = realm.store;
    }

    public DynamicRealm getDynamicRealm() {
        return realm;
    }

    /**
     * The field's value: the Java field when the class has one, else the extra field.
     */
    Object get(String fieldName) {
        Field field = javaField(fieldName);
        return field != null ? RealmFields.read(field, target) : extras().get(fieldName);
    }

    /**
     * Writes the Java field when the class has one that can take the value, else the extra field.
     * Linked objects and list elements are written to Java fields as the stored objects.
     */
    public void set(String fieldName, Object value) {
        Field field = javaField(fieldName);
        Object plain = unwrap(value);
        // Where Realm throws for a field not in the schema or a value of the wrong type, this stub
        // keeps the value as an extra field instead.
        if (field != null && (plain == null ? !field.getType().isPrimitive() : box(field.getType()).isInstance(plain)
                || plain instanceof Number && Number.class.isAssignableFrom(box(field.getType())))) {
            RealmFields.write(field, target, plain);
        } else {
            extras().put(fieldName, value);
        }
    }

    private static Object unwrap(Object value) {
        if (value instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) value).target;
        } else if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(unwrap(element));
            }
            return list;
        }
        return value;
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == char.class) {
            return Character.class;
        }
        return Number.class;
    }

    private Field javaField(String fieldName) {
        return target instanceof RealmObject ? RealmFields.field(target.getClass(), fieldName) : null;
    }

    private Map<String, Object> extras() {
        return realm.extraFields(target);
    }

    void removeExtra(String fieldName) {
        extras().remove(fieldName);
    }

    boolean hasExtra(String fieldName) {
        return extras().containsKey(fieldName);
    }

    public boolean isNull(String fieldName) {
        return get(fieldName) == null;
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) required(fieldName);
    }

    public float getFloat(String fieldName) {
        return ((Number) required(fieldName)).floatValue();
    }

    public double getDouble(String fieldName) {
        return ((Number) required(fieldName)).doubleValue();
    }

    private Object required(String fieldName) {
        Object value = get(fieldName);
        if (value == null) {
            throw new IllegalStateException("Field '" + fieldName + "' is null.");
        }
        return value;
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object value = get(fieldName);
        return value == null ? null : realm.wrap(value);
    }

    /**
     * The linked objects of a list field. A list kept as an extra field is returned itself, so
     * adding to it changes it; the list of a Java field is returned as a copy.
     */
    @SuppressWarnings("unchecked")
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        Object value = get(fieldName);
        if (javaField(fieldName) == null) {
            if (value == null) {
                value = new RealmList<DynamicRealmObject>();
                extras().put(fieldName, value);
            }
            return (RealmList<DynamicRealmObject>) value;
        }
        RealmList<DynamicRealmObject> list = new RealmList<>();
        if (value != null) {
            for (Object element : (RealmList<Object>) value) {
                list.add(realm.wrap(element));
            }
        }
        return list;
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        set(fieldName, value);
    }

    public <E> void setList(String fieldName, RealmList<E> list) {
        set(fieldName, list);
    }
}
