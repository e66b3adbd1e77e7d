/*
 * Turns a Bundle into a JSON array and back for Gson, with one object per key that carries the
 * key, a type tag and the value. serialize picks the tag by testing the value's class in a fixed
 * order. deserialize switches on the same tag to call the matching put method and recurses for
 * nested bundles. Values that need Java serialization or parcelling travel as Base64 text, made by
 * toBytes and fromBytes or by a Parcel.
 */
package com.zensavo.modtimer;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.zensavo.modtimer.utils.SLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;

import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_BUNDLE_KEY;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_BUNDLE_VALUE;
import static com.zensavo.modtimer.GSTimerObjectPref.TimerNotification.PROPERTY_BUNDLE_VALUE_TYPE;

/**
 * Gson adapter for a Bundle: a JSON array with one object per entry holding its key, value type
 * and value. Strings, numbers and booleans are stored as such, nested bundles recursively, other
 * Serializable and Parcelable values as Base64 bytes. Entries of other types are left out.
 */
public class BundleSerializer implements JsonSerializer<Bundle>, JsonDeserializer<Bundle> {

    /**
     * These tags are written into stored JSON and matched exactly by deserialize, so changing one
     * makes earlier stored entries fail with a JsonParseException.
     */
    private static final String TYPE_NULL = "null";
    private static final String TYPE_STRING = "String";
    private static final String TYPE_INTEGER = "Integer";
    private static final String TYPE_LONG = "Long";
    private static final String TYPE_FLOAT = "Float";
    private static final String TYPE_DOUBLE = "Double";
    private static final String TYPE_BOOLEAN = "Boolean";
    private static final String TYPE_BUNDLE = "Bundle";
    private static final String TYPE_SERIALIZABLE = "Serializable";
    private static final String TYPE_PARCELABLE = "Parcelable";

    @Override
    public JsonElement serialize(Bundle src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray entries = new JsonArray();
        for (String key : src.keySet()) {
            Object value = src.get(key);
            JsonObject entry = new JsonObject();
            entry.addProperty(PROPERTY_BUNDLE_KEY, key);
            // A null value is written as a tag with no value property, so the key still survives
            // the round trip.
            if (value == null) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_NULL);
            } else if (value instanceof String) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_STRING);
                entry.addProperty(PROPERTY_BUNDLE_VALUE, (String) value);
            } else if (value instanceof Integer) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_INTEGER);
                // Numbers are stored as JSON numbers, and the separate tags let a Long such as 5
                // come back through putLong rather than as an int.
                entry.addProperty(PROPERTY_BUNDLE_VALUE, (Integer) value);
            } else if (value instanceof Long) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_LONG);
                entry.addProperty(PROPERTY_BUNDLE_VALUE, (Long) value);
            } else if (value instanceof Float) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_FLOAT);
                entry.addProperty(PROPERTY_BUNDLE_VALUE, (Float) value);
            } else if (value instanceof Double) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_DOUBLE);
                entry.addProperty(PROPERTY_BUNDLE_VALUE, (Double) value);
            } else if (value instanceof Boolean) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_BOOLEAN);
                entry.addProperty(PROPERTY_BUNDLE_VALUE, (Boolean) value);
            } else if (value instanceof Bundle) {
                // Bundle must be tested before Parcelable, since Bundle is itself Parcelable and
                // would otherwise be stored as opaque bytes. The String and boxed-number tests
                // come before Serializable for the same reason, since all of them implement it.
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_BUNDLE);
                entry.add(PROPERTY_BUNDLE_VALUE, serialize((Bundle) value, typeOfSrc, context));
            } else if (value instanceof Serializable) {
                entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_SERIALIZABLE);
                // NO_WRAP keeps the Base64 text on one line, and deserialize decodes with the same
                // flag.
                entry.addProperty(PROPERTY_BUNDLE_VALUE, Base64.encodeToString(toBytes((Serializable) value), Base64.NO_WRAP));
            } else if (value instanceof Parcelable) {
                Parcel parcel = Parcel.obtain();
                try {
                    // writeParcelable records the class name before the data, which lets
                    // readParcelable find the matching creator later. If it throws, the exception
                    // leaves serialize, and the finally block still returns the parcel to the
                    // pool.
                    parcel.writeParcelable((Parcelable) value, 0);
                    entry.addProperty(PROPERTY_BUNDLE_VALUE_TYPE, TYPE_PARCELABLE);
                    entry.addProperty(PROPERTY_BUNDLE_VALUE, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP));
                } finally {
                    parcel.recycle();
                }
            } else {
                // A value that is neither Parcelable nor Serializable is logged and skipped, so
                // the rebuilt bundle simply lacks that key.
                SLog.w("# BundleSerializer # unsupported value type for key = [" + key + "] : " + value.getClass().getName());
                continue;
            }
            entries.add(entry);
        }
        return entries;
    }

    @Override
    public Bundle deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Bundle bundle = new Bundle();
        // The input must be the array that serialize produced; an entry missing its key or type
        // tag fails with a NullPointerException at the get calls below.
        for (JsonElement element : json.getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            String key = entry.get(PROPERTY_BUNDLE_KEY).getAsString();
            String type = entry.get(PROPERTY_BUNDLE_VALUE_TYPE).getAsString();
            JsonElement value = entry.get(PROPERTY_BUNDLE_VALUE);
            switch (type) {
                case TYPE_NULL:
                    // The type of the original null was not recorded, so it comes back as a null
                    // String; reading it with get still yields null.
                    bundle.putString(key, null);
                    break;
                case TYPE_STRING:
                    bundle.putString(key, value.getAsString());
                    break;
                case TYPE_INTEGER:
                    bundle.putInt(key, value.getAsInt());
                    break;
                case TYPE_LONG:
                    bundle.putLong(key, value.getAsLong());
                    break;
                case TYPE_FLOAT:
                    bundle.putFloat(key, value.getAsFloat());
                    break;
                case TYPE_DOUBLE:
                    bundle.putDouble(key, value.getAsDouble());
                    break;
                case TYPE_BOOLEAN:
                    bundle.putBoolean(key, value.getAsBoolean());
                    break;
                case TYPE_BUNDLE:
                    // Nested bundles recurse with the same typeOfT, mirroring serialize.
                    bundle.putBundle(key, deserialize(value, typeOfT, context));
                    break;
                case TYPE_SERIALIZABLE:
                    bundle.putSerializable(key, fromBytes(Base64.decode(value.getAsString(), Base64.NO_WRAP)));
                    break;
                case TYPE_PARCELABLE:
                    byte[] bytes = Base64.decode(value.getAsString(), Base64.NO_WRAP);
                    Parcel parcel = Parcel.obtain();
                    try {
                        parcel.unmarshall(bytes, 0, bytes.length);
                        // unmarshall leaves the read position at the end of the data; without
                        // rewinding, readParcelable would read nothing.
                        parcel.setDataPosition(0);
                        // The class is resolved with this class's loader, so a Parcelable class
                        // that this loader cannot see fails to load.
                        bundle.putParcelable(key, parcel.readParcelable(BundleSerializer.class.getClassLoader()));
                    } finally {
                        parcel.recycle();
                    }
                    break;
                default:
                    // An unknown tag aborts the whole bundle rather than skipping the entry.
                    throw new JsonParseException("Unknown bundle value type " + type + " for key " + key);
            }
        }
        return bundle;
    }

    private static byte[] toBytes(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The bytes are read only after try-with-resources has closed the ObjectOutputStream, and
        // so flushed it. That stream buffers its data, so reading earlier could return truncated
        // bytes.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // Failures are wrapped as JsonParseException even on the serialize path, so both
            // directions fail with the same unchecked exception.
            throw new JsonParseException(e);
        }
        return bytes.toByteArray();
    }

    private static Serializable fromBytes(byte[] bytes) {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // ClassNotFoundException arises when the stored class is no longer on the classpath,
            // and it is wrapped like the read errors.
            return (Serializable) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }
}
