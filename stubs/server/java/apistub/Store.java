// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// The server's data: the JSON files of the data folder, loaded at start, plus what clients post or
// put, kept in memory until the server stops.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

final class Store {
    final JsonObject settings;
    final JsonObject configuration;
    final List<JsonObject> recipes;
    final List<JsonObject> packs;
    final List<JsonObject> units;
    final List<JsonObject> marketingFoods;
    final List<JsonObject> news;
    final List<JsonObject> contents;
    final List<JsonObject> appliances;
    final List<JsonObject> kitchenwares;
    final List<JsonObject> programs;
    final List<JsonObject> galleries;
    final List<JsonObject> users;
    final List<JsonObject> comments;
    final List<JsonObject> evaluations;
    final List<JsonObject> notebooks;
    final List<JsonObject> measures;
    final List<JsonObject> transactions = new ArrayList<>();
    /** Measure ids deleted, with the time of deletion in ms, for the measures sync. */
    final Map<String, Long> deletedMeasures = new LinkedHashMap<>();
    /** Tracking events received, by sender ("sebanalytics/<ssid>" or "kibana"). */
    final Map<String, List<JsonElement>> trackedEvents = new LinkedHashMap<>();
    /** Appliance codes approved on the pairing page, with the functionalId of the user who approved each. */
    final Map<String, String> approvedCodes = new LinkedHashMap<>();

    private final AtomicLong sequence = new AtomicLong(1000);

    Store(Path dataDir) throws IOException {
        settings = load(dataDir, "settings.json");
        configuration = load(dataDir, "configuration.json");
        JsonObject catalog = load(dataDir, "recipes.json");
        recipes = list(catalog, "recipes");
        units = list(catalog, "units");
        marketingFoods = list(catalog, "marketingFoods");
        galleries = list(catalog, "recommendationGalleries");
        // a modification date given as a duration ("P12D") is that long before the server's start
        Instant start = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        for (JsonObject r : recipes) {
            String modified = Json.str(r, "modificationDate");
            if (modified != null && modified.startsWith("P")) {
                r.addProperty("modificationDate", start.minus(Duration.parse(modified)).toString());
            }
        }
        packs = list(load(dataDir, "packs.json"), "packs");
        JsonObject sync = load(dataDir, "contents.json");
        news = list(sync, "news");
        contents = list(sync, "contents");
        JsonObject equipment = load(dataDir, "appliances.json");
        appliances = list(equipment, "appliances");
        kitchenwares = list(equipment, "kitchenwares");
        programs = list(equipment, "programs");
        JsonObject people = load(dataDir, "users.json");
        users = list(people, "users");
        comments = list(people, "comments");
        evaluations = list(people, "evaluations");
        notebooks = list(people, "collections");
        measures = list(people, "measures");
    }

    /** A fresh identifier with the given prefix, unique for this server's life. */
    String newId(String prefix) {
        return prefix + "_" + sequence.incrementAndGet();
    }

    static JsonObject find(List<JsonObject> items, String dottedPath, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : items) {
            for (String v : Json.values(o, dottedPath)) {
                if (value.equals(v)) {
                    return o;
                }
            }
        }
        return null;
    }

    JsonObject recipe(String variantId) {
        return find(recipes, "fid.functionalId", variantId);
    }

    /** Variants sharing a top recipe (grouping) id. */
    List<JsonObject> variantsOf(String topRecipeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : recipes) {
            if (topRecipeId != null && topRecipeId.equals(Json.str(Json.get(r, "groupingId"), "functionalId"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** A recipe named by a variant id or by a top recipe id (then its first variant). */
    JsonObject recipeOrTop(String id) {
        JsonObject r = recipe(id);
        if (r == null) {
            List<JsonObject> v = variantsOf(id);
            r = v.isEmpty() ? null : v.get(0);
        }
        return r;
    }

    JsonObject pack(String key) {
        return find(packs, "key", key);
    }

    private static JsonObject load(Path dir, String name) throws IOException {
        Path file = dir.resolve(name);
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        JsonElement e = Json.parse(text);
        if (!e.isJsonObject()) {
            throw new IOException(file + " does not hold a JSON object");
        }
        return e.getAsJsonObject();
    }

    private static List<JsonObject> list(JsonObject root, String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = Json.getArr(root, key);
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}
