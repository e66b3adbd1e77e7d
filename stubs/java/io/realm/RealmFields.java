/*
 * Stand-in for Realm's Java API, written from this app's callers: the real store is native
 * Android code that cannot run on the JVM. Objects are kept in memory, per configuration.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Reads and writes the stored fields of model objects by reflection. A stored field is a field
 * declared by the model class or its superclasses below RealmObject that is neither static,
 * transient nor {@link Ignore}d; its Java name is the name queries use.
 */
final class RealmFields {

    private static final Map<Class<?>, Field[]> STORED = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Field[]> KEYS = new ConcurrentHashMap<>();

    private RealmFields() {
    }

    static Field[] stored(Class<?> type) {
        return STORED.computeIfAbsent(type, RealmFields::scan);
    }

    private static Field[] scan(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields.toArray(new Field[0]);
    }

    /**
     * The stored field of that name, or null.
     */
    static Field field(Class<?> type, String name) {
        for (Field field : stored(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    /**
     * The {@link PrimaryKey} field of the class, or null.
     */
    static Field primaryKey(Class<?> type) {
        Field[] key = KEYS.computeIfAbsent(type, t -> {
            for (Field field : stored(t)) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return new Field[]{field};
                }
            }
            return new Field[0];
        });
        return key.length == 0 ? null : key[0];
    }

    static boolean isList(Field field) {
        return RealmList.class.isAssignableFrom(field.getType());
    }

    /**
     * The class a link field points to, or the element class of a RealmList field (Object when the
     * declaration does not say).
     */
    static Class<?> target(Field field) {
        if (!isList(field)) {
            return field.getType();
        }
        Type type = field.getGenericType();
        if (type instanceof ParameterizedType) {
            Type element = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (element instanceof Class) {
                return (Class<?>) element;
            }
        }
        return Object.class;
    }

    static Object read(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read " + field, e);
        }
    }

    static void write(Field field, Object target, Object value) {
        try {
            field.set(target, coerce(value, field.getType()));
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write " + field, e);
        }
    }

    /**
     * The value of the named field of a model object; null when the object has no such field.
     */
    static Object valueOf(Object target, String name) {
        if (target instanceof DynamicRealmObject) {
            return ((DynamicRealmObject) target).get(name);
        }
        Field field = field(target.getClass(), name);
        return field == null ? null : read(field, target);
    }

    static <T> T newInstance(Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create an object of " + type.getName()
                    + ": a model class needs a constructor without arguments", e);
        }
    }

    /**
     * Converts a number to the numeric type of a field, so that a long key or an int written
     * through a dynamic object lands in an int, long, float or double field.
     */
    static Object coerce(Object value, Class<?> type) {
        if (!(value instanceof Number) || type.isInstance(value)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        return value;
    }

    /**
     * A copy of a plain value: dates and byte arrays are mutable, everything else is shared.
     */
    static Object copyValue(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        } else if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }
}
