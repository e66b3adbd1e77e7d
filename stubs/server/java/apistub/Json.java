// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Small JSON helpers over Gson's tree model (JsonObject / JsonArray).
package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

final class Json {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Json() {
    }

    static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return JsonParser.parseString(text);
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            o.add((String) keyValues[i], of(keyValues[i + 1]));
        }
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(of(v));
        }
        return a;
    }

    static JsonArray arrOf(Iterable<?> values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(of(v));
        }
        return a;
    }

    static JsonElement of(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof String) {
            return new JsonPrimitive((String) v);
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return GSON.toJsonTree(v);
    }

    /** Member of an object, or null when absent, JSON null, or when the element is not an object. */
    static JsonElement get(JsonElement e, String key) {
        if (e == null || !e.isJsonObject()) {
            return null;
        }
        JsonElement v = e.getAsJsonObject().get(key);
        return (v == null || v.isJsonNull()) ? null : v;
    }

    static JsonObject getObj(JsonElement e, String key) {
        JsonElement v = get(e, key);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static JsonArray getArr(JsonElement e, String key) {
        JsonElement v = get(e, key);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonElement e, String key) {
        JsonElement v = get(e, key);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    static String str(JsonElement e, String key, String dflt) {
        String s = str(e, key);
        return s == null ? dflt : s;
    }

    static double num(JsonElement e, String key, double dflt) {
        JsonElement v = get(e, key);
        if (v == null || !v.isJsonPrimitive()) {
            return dflt;
        }
        try {
            return v.getAsDouble();
        } catch (NumberFormatException ex) {
            return dflt;
        }
    }

    static boolean bool(JsonElement e, String key, boolean dflt) {
        JsonElement v = get(e, key);
        if (v == null || !v.isJsonPrimitive()) {
            return dflt;
        }
        return v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : Boolean.parseBoolean(v.getAsString());
    }

    /** Reads a dotted path ("fid.functionalId"); arrays on the way are flattened into several values. */
    static List<String> values(JsonElement root, String dottedPath) {
        List<JsonElement> current = new ArrayList<>();
        current.add(root);
        for (String part : dottedPath.split("\\.")) {
            List<JsonElement> next = new ArrayList<>();
            for (JsonElement e : current) {
                collect(get(e, part), next);
            }
            current = next;
        }
        List<String> out = new ArrayList<>();
        for (JsonElement e : current) {
            if (e.isJsonPrimitive()) {
                out.add(e.getAsString());
            } else if (e.isJsonObject() && get(e, "key") != null) {
                out.add(str(e, "key"));
            }
        }
        return out;
    }

    private static void collect(JsonElement e, List<JsonElement> into) {
        if (e == null) {
            return;
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x != null && !x.isJsonNull()) {
                    into.add(x);
                }
            }
        } else {
            into.add(e);
        }
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e != null && e.isJsonPrimitive()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }

    /**
     * The current time as the data's dates are written: "2024-01-31T18:05:09.000Z" (whole seconds).
     */
    static String now() {
        return java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString().replace("Z", ".000Z");
    }

    /** Shallow merge: every member of {@code patch} that is not JSON null replaces the member of {@code target}. */
    static void merge(JsonObject target, JsonObject patch, String... skip) {
        outer:
        for (String key : patch.keySet()) {
            for (String s : skip) {
                if (s.equals(key)) {
                    continue outer;
                }
            }
            JsonElement v = patch.get(key);
            if (v != null && !v.isJsonNull()) {
                target.add(key, v.deepCopy());
            }
        }
    }
}
