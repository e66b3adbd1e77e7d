// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Recipe search: the filters of the app's RecipesSearchBody (fieldFilters, facetFilters,
// nestedFieldFiltersGroup, sort, facetList) and the text query, evaluated over the recipes kept.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Search {
    private Search() {
    }

    /** The searchable fields of one recipe (field name of the app's filters -> values), plus labels. */
    static final class Doc {
        final JsonObject recipe;
        final Map<String, List<String>> fields = new HashMap<>();
        final Map<String, String> labels = new HashMap<>();
        double score;

        Doc(JsonObject r) {
            recipe = r;
            String id = Json.str(Json.get(r, "fid"), "functionalId");
            String top = Json.str(Json.get(r, "groupingId"), "functionalId");
            put(Json.str(r, "lang"), "lang.key", "lang");
            put(Json.str(r, "market"), "market.key", "market");
            put(Json.str(r, "status"), "status.key", "status");
            put(Json.str(Json.get(r, "privacyLevel"), "key"), "privacyLevel.key", "privacyLevel");
            put(Json.str(Json.get(r, "domain"), "key"), "domain.key", "domain");
            put(Json.str(Json.get(r, "fid"), "sourceSystem"), "id.sourceSystem.key");
            put(id, "id.functionalId", "identifier.functionalId", "id");
            put("/v1/variants/" + id + "/", "id.functionalId");
            put(top, "topRecipe.id.functionalId", "topRecipe.id", "groupingId.functionalId", "groupingId");
            put("/v1/recipes/" + top + "/", "topRecipe.id.functionalId");
            put(Json.str(Json.get(r, "recipeType"), "key"), "topRecipe.type.key", "topRecipe.type", "recipeType.key");
            put(Json.str(r, "marketingFood"), "marketingFood");
            put(Json.str(Json.getObj(Json.get(r, "creator"), "fid"), "functionalId"), "creator.id");
            put(fmt(Json.num(r, "difficulty", 0)), "difficulty");
            put(fmt(Json.num(Json.get(r, "durations"), "totalTime", 0)), "durations.totalTime");
            // the rating facet of the app (FilterUtils): the thresholds the community rating reaches
            String[] atLeast = {"MORE_THAN_ONE", "MORE_THAN_TWO", "MORE_THAN_THREE", "MORE_THAN_FOUR"};
            for (int i = 0; i < atLeast.length && Json.num(Json.get(r, "community"), "rating", 0) >= i + 1; i++) {
                put(atLeast[i], "rating");
            }
            JsonObject yield = Json.getObj(r, "yield");
            put(fmt(Json.num(yield, "quantity", 0)), "yield.quantity", "yield");
            put(Json.str(Json.get(yield, "unit"), "key"), "yield.unit");
            named(r, "applianceGroups", "applianceGroups.reference.key", "applianceGroups.key");
            named(r, "courses", "courses");
            named(r, "occasions", "occasions");
            named(r, "packs", "packs.key", "filteredPacks");
            named(r, "kitchenwares", "topRecipe.kitchenwares.key", "kitchenwares.key");
            for (JsonElement c : Json.getArr(r, "classifications")) {
                String type = Json.str(Json.get(c, "type"), "key");
                String key = Json.str(c, "key");
                String label = Json.str(c, "value", key);
                add("classifications", key, label);
                if (type != null) {
                    add("classifications.key_" + type, key, label);
                    add(type, key, label);
                    if ("CATEGORY".equals(type)) {
                        add("categories", key, label);
                    } else if ("RICH_IN".equals(type)) {
                        add("richIn", key, label);
                    }
                }
            }
            for (JsonElement ing : Json.getArr(r, "ingredients")) {
                JsonObject food = Json.getObj(ing, "food");
                add("excludedFoods", Json.str(food, "key"), Json.str(food, "name"));
                put(lower(Json.str(food, "name")), "ingredient.name", "ingredient.parentName");
            }
        }

        private void named(JsonObject r, String member, String... names) {
            for (JsonElement e : Json.getArr(r, member)) {
                for (String n : names) {
                    add(n, Json.str(e, "key"), Json.str(e, "name"));
                }
            }
        }

        private void add(String field, String key, String label) {
            if (key == null) {
                return;
            }
            fields.computeIfAbsent(field, k -> new ArrayList<>()).add(key);
            labels.put(field + "|" + key, label == null ? key : label);
        }

        private void put(String value, String... names) {
            if (value == null) {
                return;
            }
            for (String n : names) {
                fields.computeIfAbsent(n, k -> new ArrayList<>()).add(value);
            }
        }

        List<String> values(String field) {
            List<String> v = fields.get(field);
            return v != null ? v : Json.values(recipe, field);
        }
    }

    static List<Doc> docs(List<JsonObject> recipes) {
        List<Doc> out = new ArrayList<>();
        for (JsonObject r : recipes) {
            out.add(new Doc(r));
        }
        return out;
    }

    /** Filters by body and text query, then sorts by the body's sort. */
    static List<Doc> run(List<Doc> docs, JsonObject body, String q) {
        List<Doc> out = new ArrayList<>();
        for (Doc d : docs) {
            if (matches(d, body, null) && matchesText(d, q)) {
                out.add(d);
            }
        }
        out.sort(comparator(Json.getObj(body, "sort")));
        return out;
    }

    static boolean matches(Doc d, JsonObject body, String skipFacet) {
        for (JsonElement f : Json.getArr(body, "fieldFilters")) {
            if (f.isJsonObject() && !fieldFilterMatches(d, f.getAsJsonObject())) {
                return false;
            }
        }
        Map<String, List<JsonObject>> byFacet = new LinkedHashMap<>();
        for (JsonElement f : Json.getArr(body, "facetFilters")) {
            String facet = Json.str(f, "facet");
            if (facet != null && !facet.equals(skipFacet)) {
                byFacet.computeIfAbsent(facet, k -> new ArrayList<>()).add(f.getAsJsonObject());
            }
        }
        for (Map.Entry<String, List<JsonObject>> e : byFacet.entrySet()) {
            List<String> have = d.values(e.getKey());
            boolean anyInclusion = false;
            boolean included = false;
            for (JsonObject f : e.getValue()) {
                boolean hit = containsIgnoreCase(have, Json.str(f, "key"));
                if ("exclusion".equalsIgnoreCase(Json.str(f, "type"))) {
                    if (hit) {
                        return false;
                    }
                } else {
                    anyInclusion = true;
                    included |= hit;
                }
            }
            if (anyInclusion && !included) {
                return false;
            }
        }
        for (JsonElement g : Json.getArr(body, "nestedFieldFiltersGroup")) {
            if (!nestedGroupMatches(d, g)) {
                return false;
            }
        }
        return true;
    }

    private static boolean fieldFilterMatches(Doc d, JsonObject f) {
        String field = Json.str(f, "field");
        List<String> wanted = Json.strings(Json.getArr(f, "values"));
        if (field == null || wanted.isEmpty()) {
            return true;
        }
        List<String> have = d.values(field);
        boolean hit;
        if ("lessThan".equalsIgnoreCase(Json.str(f, "match"))) {
            hit = atMost(have, wanted);
        } else if ("moreThan".equalsIgnoreCase(Json.str(f, "match"))) {
            hit = after(have, wanted);
        } else {
            hit = false;
            for (String w : wanted) {
                hit |= containsIgnoreCase(have, w);
            }
        }
        return "exclusion".equalsIgnoreCase(Json.str(f, "type")) != hit;
    }

    /** One ingredient of the recipe must satisfy every nested filter of the group. */
    private static boolean nestedGroupMatches(Doc d, JsonElement group) {
        JsonArray filters = Json.getArr(group, "nestedFieldFilters");
        if (filters.size() == 0) {
            return true;
        }
        for (JsonElement ing : Json.getArr(d.recipe, "ingredients")) {
            boolean all = true;
            for (JsonElement f : filters) {
                List<String> have = new ArrayList<>();
                for (String field : Json.strings(Json.getArr(f, "fields"))) {
                    have.addAll(ingredientValues(ing, field));
                }
                List<String> wanted = Json.strings(Json.getArr(f, "values"));
                boolean hit;
                if ("lessThan".equalsIgnoreCase(Json.str(f, "match"))) {
                    hit = atMost(have, wanted);
                } else {
                    hit = false;
                    for (String w : wanted) {
                        for (String h : have) {
                            hit |= h.toLowerCase(Locale.ROOT).contains(w.toLowerCase(Locale.ROOT));
                        }
                    }
                }
                all &= hit;
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    private static List<String> ingredientValues(JsonElement ing, String field) {
        List<String> out = new ArrayList<>();
        switch (field) {
            case "ingredient.name":
            case "ingredient.parentName":
                addIfNotNull(out, Json.str(Json.get(ing, "food"), "name"));
                break;
            case "ingredient.quantity":
                out.add(fmt(Json.num(ing, "quantity", 0)));
                break;
            case "ingredient.unit":
                addIfNotNull(out, Json.str(Json.get(ing, "unit"), "key"));
                break;
            default:
                break;
        }
        return out;
    }

    /**
     * Every query word must appear in the title, summary, tips or an ingredient name. Quoted names
     * joined by '\u00a4' (my fridge's foods) ask for the recipes made with one of those foods.
     */
    static boolean matchesText(Doc d, String q) {
        d.score = 0;
        if (q == null || q.trim().isEmpty()) {
            return true;
        }
        if (q.indexOf('"') >= 0) {
            for (String food : q.split("\u00a4")) {
                // the quotes and the app's trailing '*' aside, a food's name is found in the ingredients' names
                String name = lower(food.replace("*", "").replace("\"", "").trim());
                for (String n : d.values("ingredient.name")) {
                    if (!name.isEmpty() && n.contains(name)) {
                        d.score++;
                    }
                }
            }
            return d.score > 0;
        }
        String title = lower(Json.str(d.recipe, "title", ""));
        StringBuilder rest = new StringBuilder();
        rest.append(lower(Json.str(d.recipe, "summary", ""))).append(' ').append(lower(Json.str(d.recipe, "tips", "")));
        for (String n : d.values("ingredient.name")) {
            rest.append(' ').append(n);
        }
        for (String word : q.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            // a trailing '*' asks for words that start so (the app appends it to every text query)
            word = word.endsWith("*") ? word.substring(0, word.length() - 1) : word;
            boolean inTitle = title.contains(word);
            if (!inTitle && rest.indexOf(word) < 0) {
                return false;
            }
            d.score += inTitle ? 3 : 1;
        }
        return true;
    }

    static Comparator<Doc> comparator(JsonObject sort) {
        String name = Json.str(sort, "name", "score");
        boolean asc = "ASC".equalsIgnoreCase(Json.str(sort, "direction", "score".equals(name) ? "DESC" : "ASC"));
        Comparator<Doc> c;
        switch (name) {
            case "title":
                c = Comparator.comparing(d -> lower(Json.str(d.recipe, "title", "")));
                break;
            case "publicationDate":
                c = Comparator.comparing(d -> Json.str(d.recipe, "publicationDate", ""));
                break;
            case "rating":
                c = Comparator.comparingDouble(d -> Json.num(Json.get(d.recipe, "community"), "rating", 0));
                break;
            case "popularity":
                c = Comparator.comparingDouble(d -> Json.num(Json.get(d.recipe, "community"), "views", 0));
                break;
            case "firstIngredient.quantity":
                c = Comparator.comparingDouble(d -> {
                    JsonArray ings = Json.getArr(d.recipe, "ingredients");
                    return ings.size() == 0 ? 0 : Json.num(ings.get(0), "quantity", 0);
                });
                break;
            case "yield.quantity": {
                double boost = Json.num(Json.getObj(sort, "params"), "boostValue", Double.NaN);
                if (!Double.isNaN(boost)) {
                    // "boost" sort: the yield nearest the boost value first
                    return Comparator.<Doc>comparingDouble(d -> Math.abs(Json.num(Json.get(d.recipe, "yield"), "quantity", 0) - boost))
                            .thenComparing(Search::tieBreak);
                }
                c = Comparator.comparingDouble(d -> Json.num(Json.get(d.recipe, "yield"), "quantity", 0));
                break;
            }
            default: // "score": relevance to the text query, then popularity
                c = Comparator.<Doc>comparingDouble(d -> d.score)
                        .thenComparingDouble(d -> Json.num(Json.get(d.recipe, "community"), "views", 0));
                break;
        }
        if (!asc) {
            c = c.reversed();
        }
        return c.thenComparing(Search::tieBreak);
    }

    private static String tieBreak(Doc d) {
        return Json.str(Json.get(d.recipe, "fid"), "functionalId", "");
    }

    /** Groups sorted results ("topRecipe": by top recipe id; "marketingFood": by marketing food). */
    static List<List<Doc>> group(List<Doc> sorted, String groupBy) {
        Map<String, List<Doc>> groups = new LinkedHashMap<>();
        for (Doc d : sorted) {
            String key;
            if ("topRecipe".equals(groupBy)) {
                key = Json.str(Json.get(d.recipe, "groupingId"), "functionalId");
            } else if ("marketingFood".equals(groupBy)) {
                key = Json.str(d.recipe, "marketingFood");
            } else {
                key = null;
            }
            if (key == null) {
                key = "#" + tieBreak(d);
            }
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(d);
        }
        return new ArrayList<>(groups.values());
    }

    /** Facets asked in body.facetList, counted over the docs matching the body (a facet's own filters aside). */
    static JsonArray facets(List<Doc> candidates, JsonObject body, String q) {
        JsonArray out = new JsonArray();
        for (JsonElement f : Json.getArr(body, "facetList")) {
            String facet = f.isJsonPrimitive() ? f.getAsString()
                    : Json.str(f, "facet", Json.str(f, "name", Json.str(f, "key")));
            if (facet == null) {
                continue;
            }
            // occurrences count top recipes, as the search results are grouped by top recipe
            Map<String, Set<String>> tops = new LinkedHashMap<>();
            Map<String, String> labels = new HashMap<>();
            for (Doc d : candidates) {
                if (!matches(d, body, facet) || !matchesText(d, q)) {
                    continue;
                }
                String top = Json.str(Json.get(d.recipe, "groupingId"), "functionalId", tieBreak(d));
                for (String v : new LinkedHashSet<>(d.values(facet))) {
                    tops.computeIfAbsent(v, k -> new LinkedHashSet<>()).add(top);
                    labels.putIfAbsent(v, d.labels.getOrDefault(facet + "|" + v, v));
                }
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            tops.forEach((k, v) -> counts.put(k, v.size()));
            List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
            entries.sort((a, b) -> b.getValue() != a.getValue().intValue() ? b.getValue() - a.getValue() : a.getKey().compareTo(b.getKey()));
            JsonArray arr = new JsonArray();
            for (Map.Entry<String, Integer> e : entries) {
                arr.add(Json.obj("key", e.getKey(), "value", labels.get(e.getKey()), "externalKey", e.getKey(),
                        "occurrences", e.getValue(), "appliedFilterOnChildren", false, "children", new JsonArray()));
            }
            out.add(Json.obj("facet", facet, "type", "terms", "entries", arr));
        }
        return out;
    }

    // ---- output shapes -----------------------------------------------------------------------

    /** A recipe as a search hit (the app's RecipesSearchRecipe). */
    static JsonObject hit(JsonObject r, int groupSize) {
        JsonObject fid = Json.getObj(r, "fid");
        JsonObject yield = Json.getObj(r, "yield");
        JsonObject unit = Json.getObj(yield, "unit");
        JsonArray classifications = new JsonArray();
        for (JsonElement c : Json.getArr(r, "classifications")) {
            classifications.add(Json.str(c, "key"));
        }
        JsonObject creator = Json.getObj(r, "creator");
        return Json.obj(
                "identifier", Json.obj("functionalId", Json.str(fid, "functionalId"), "sourceSystem", Json.str(fid, "sourceSystem"),
                        "version", Json.str(fid, "version")),
                "title", Json.str(r, "title"),
                "market", Json.str(r, "market"),
                "lang", Json.str(r, "lang"),
                "brand", Json.get(r, "brand"),
                "domain", Json.str(Json.get(r, "domain"), "key"),
                "privacyLevel", Json.str(Json.get(r, "privacyLevel"), "key"),
                "creator", Json.str(creator, "nickname"),
                "community", Json.get(r, "community"),
                "cover", cover(r),
                "groupingId", Json.str(Json.get(r, "groupingId"), "functionalId"),
                "recipeType", Json.str(Json.get(r, "recipeType"), "key"),
                "groupSize", groupSize,
                "publicationDate", Json.str(r, "publicationDate"),
                "classifications", classifications,
                "coreClassifications", Json.getArr(r, "classifications"),
                "durations", Json.get(r, "durations"),
                "yield", Json.obj("unit", Json.str(unit, "key"), "quantity", Json.num(yield, "quantity", 0),
                        "quantityDisplay", Json.str(yield, "quantityDisplay"), "name", Json.str(unit, "name"),
                        "abbreviation", Json.str(unit, "abbreviation")),
                "marketingFood", Json.str(r, "marketingFood"),
                "tips", Json.str(r, "tips"));
    }

    /** The cover media of a recipe, in the search shape {identifier, isCover, media{key,type,original,thumbnail}}. */
    static JsonObject cover(JsonObject r) {
        JsonObject chosen = null;
        for (JsonElement m : Json.getArr(r, "resourceMedias")) {
            if (chosen == null || Json.bool(m, "isCover", false)) {
                chosen = m.getAsJsonObject();
                if (Json.bool(m, "isCover", false)) {
                    break;
                }
            }
        }
        if (chosen == null) {
            return null;
        }
        JsonObject media = Json.getObj(chosen, "media");
        return Json.obj("identifier", Json.str(chosen, "_id"), "isCover", true,
                "media", Json.obj("key", Json.str(media, "_id"), "type", Json.str(media, "type"),
                        "original", Json.str(media, "original"), "thumbnail", Json.str(media, "thumbnail")));
    }

    static JsonObject page(int size, int total, int number) {
        int pages = size <= 0 ? 0 : (total + size - 1) / size;
        return Json.obj("size", size, "totalElements", total, "totalPages", pages, "number", number);
    }

    static <T> List<T> slice(List<T> all, int page, int size) {
        if (size <= 0 || page < 0) {
            return new ArrayList<>();
        }
        int from = Math.min(all.size(), page * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    // ---- small helpers -----------------------------------------------------------------------

    static String fmt(double d) {
        return d == Math.rint(d) ? Long.toString((long) d) : Double.toString(d);
    }

    private static boolean atMost(List<String> have, List<String> limits) {
        double limit = Double.NEGATIVE_INFINITY;
        for (String w : limits) {
            try {
                limit = Math.max(limit, Double.parseDouble(w));
            } catch (NumberFormatException ignored) {
                // a limit that is not a number limits nothing
            }
        }
        for (String h : have) {
            try {
                if (Double.parseDouble(h) <= limit) {
                    return true;
                }
            } catch (NumberFormatException ignored) {
                // not a number: does not match
            }
        }
        return false;
    }

    /** Some date kept (RFC 3339) is after a date asked. */
    private static boolean after(List<String> have, List<String> limits) {
        for (String h : have) {
            for (String w : limits) {
                try {
                    if (OffsetDateTime.parse(h).isAfter(OffsetDateTime.parse(w))) {
                        return true;
                    }
                } catch (DateTimeParseException ignored) {
                    // not a date: does not match
                }
            }
        }
        return false;
    }

    static boolean containsIgnoreCase(List<String> have, String wanted) {
        if (wanted == null) {
            return false;
        }
        for (String h : have) {
            if (h.equalsIgnoreCase(wanted)) {
                return true;
            }
        }
        // "4" asked and "4.0" kept (or the reverse) are the same number
        try {
            double w = Double.parseDouble(wanted);
            for (String h : have) {
                try {
                    if (Double.parseDouble(h) == w) {
                        return true;
                    }
                } catch (NumberFormatException ignored) {
                    // not a number
                }
            }
        } catch (NumberFormatException ignored) {
            // not a number
        }
        return false;
    }

    static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    private static void addIfNotNull(List<String> out, String s) {
        if (s != null) {
            out.add(s);
        }
    }
}
