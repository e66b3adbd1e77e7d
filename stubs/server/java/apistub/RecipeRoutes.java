// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Recipes (RetrofitRecipesInterface, RetrofitRecommendationInterface): search with facets, the food
// cooking yield facet, ingredient completion, recipe detail, units, marketing foods, recommendations.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

final class RecipeRoutes {
    /** Bytes of a recipe's binary for an appliance. */
    private static final int RECIPE_BINARY_SIZE = 2048;

    private final Store store;
    private final Auth auth;

    RecipeRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    void register(Router r) {
        r.add("POST", "/common-api/recipes/search", this::search);
        r.add("POST", "/common-api/recipes/facet/yield", this::yieldFacet);
        r.add("POST", "/common-api/recipes/acp/ingredients", this::ingredientCompletion);
        r.add("GET", "/common-api/v2/recipes/PRO/{variantId}", this::detail);
        // where the links of a recipe's binaries point (the app downloads them with @Url)
        r.add("GET", "/common-api/recipes/{variantId}/binaries/{applianceGroup}/content", this::binary);
        r.add("GET", "/common-api/v2/sync/units/0", this::units);
        r.add("GET", "/common-api/v2/sync/marketingFoods/0", this::marketingFoods);
        r.add("POST", "/common-api/v2/recommendations", this::recommendations);
    }

    /** The recipes of the asked lang and market (unless the body filters on them itself). */
    List<Search.Doc> candidates(Http.Req req, JsonObject body) {
        List<JsonObject> all;
        synchronized (store) {
            all = new ArrayList<>(store.recipes);
        }
        List<Search.Doc> docs = Search.docs(all);
        boolean bodyLang = false;
        boolean bodyMarket = false;
        for (JsonElement f : Json.getArr(body, "fieldFilters")) {
            bodyLang |= "lang.key".equals(Json.str(f, "field"));
            bodyMarket |= "market.key".equals(Json.str(f, "field"));
        }
        String lang = req.q("lang");
        String market = req.q("market");
        List<Search.Doc> out = new ArrayList<>();
        for (Search.Doc d : docs) {
            if (!bodyLang && lang != null && !Search.containsIgnoreCase(d.values("lang.key"), lang)) {
                continue;
            }
            if (!bodyMarket && market != null && !Search.containsIgnoreCase(d.values("market.key"), market)) {
                continue;
            }
            out.add(d);
        }
        return out;
    }

    static JsonObject bodyOrEmpty(Http.Req req) {
        JsonElement b = req.body();
        return b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    private Http.Res search(Http.Req req) {
        JsonObject body = bodyOrEmpty(req);
        int page = req.qInt("page", 0);
        int size = req.qInt("size", 20);
        String q = req.q("q");
        List<Search.Doc> docs = candidates(req, body);
        if (req.qBool("myUniverse", false)) {
            // "my universe": the signed-in user's own creations
            JsonObject user = auth.optionalUser(req);
            String me = user == null ? null : Auth.userId(user);
            docs.removeIf(d -> me == null || !d.values("creator.id").contains(me));
        }
        List<Search.Doc> sorted = Search.run(docs, body, q);
        List<List<Search.Doc>> groups = Search.group(sorted, req.q("groupBy"));
        JsonArray content = new JsonArray();
        for (List<Search.Doc> g : Search.slice(groups, page, size)) {
            content.add(Search.hit(g.get(0).recipe, g.size()));
        }
        return Http.Res.ok(Json.obj(
                "page", Search.page(size, groups.size(), page),
                "content", content,
                "facets", Search.facets(docs, body, q)));
    }

    /** The yield facet key of the food cooking recipe best matching the weighed ingredient. */
    private Http.Res yieldFacet(Http.Req req) {
        JsonObject body = bodyOrEmpty(req);
        List<Search.Doc> sorted = Search.run(candidates(req, body), body, null);
        String key = sorted.isEmpty() ? null : Search.fmt(Json.num(Json.get(sorted.get(0).recipe, "yield"), "quantity", 0));
        return Http.Res.ok(Json.obj("facetKey", key));
    }

    private Http.Res ingredientCompletion(Http.Req req) {
        JsonObject body = bodyOrEmpty(req);
        String q = req.q("q") == null ? "" : req.q("q").toLowerCase(Locale.ROOT).trim();
        Set<String> starts = new LinkedHashSet<>();
        Set<String> contains = new LinkedHashSet<>();
        for (Search.Doc d : Search.run(candidates(req, body), body, null)) {
            for (JsonElement ing : Json.getArr(d.recipe, "ingredients")) {
                String name = Json.str(Json.get(ing, "food"), "name");
                if (name == null) {
                    continue;
                }
                String low = name.toLowerCase(Locale.ROOT);
                if (low.startsWith(q)) {
                    starts.add(name);
                } else if (low.contains(q)) {
                    contains.add(name);
                }
            }
        }
        List<String> values = new ArrayList<>(new java.util.TreeSet<>(starts));
        for (String c : new java.util.TreeSet<>(contains)) {
            values.add(c);
        }
        if (values.size() > 20) {
            values = values.subList(0, 20);
        }
        return Http.Res.ok(Json.obj("fieldFilters", Json.obj("ingredient.name", Json.obj("values", Json.arrOf(values)))));
    }

    private Http.Res detail(Http.Req req) {
        String id = req.var("variantId");
        JsonObject copy;
        synchronized (store) {
            JsonObject r = store.recipe(id);
            if (r == null) {
                throw Http.ApiError.notFound("Recipe variant " + id);
            }
            List<String> statuses = req.qs("status");
            if (!statuses.isEmpty() && !statuses.contains(Json.str(r, "status"))) {
                throw Http.ApiError.notFound("Recipe variant " + id + " with status " + statuses);
            }
            JsonObject community = Json.getObj(r, "community");
            if (community != null) {
                community.addProperty("views", (long) Json.num(community, "views", 0) + 1);
            }
            copy = r.deepCopy();
        }
        for (JsonElement b : Json.getArr(copy, "binaries")) {
            b.getAsJsonObject().addProperty("link", req.baseUrl() + "common-api/recipes/" + id + "/binaries/"
                    + Json.str(Json.get(b, "applianceGroup"), "key") + "/content");
            b.getAsJsonObject().addProperty("checksum", md5(content(copy, b)));
        }
        String group = req.q("applianceGroup");
        if (group != null) {
            // keep the cooking sequences of the asked appliance group only
            for (JsonElement step : Json.getArr(copy, "steps")) {
                JsonArray kept = new JsonArray();
                for (JsonElement seq : Json.getArr(step, "sequences")) {
                    if (group.equalsIgnoreCase(Json.str(Json.get(seq, "applianceGroup"), "key"))) {
                        kept.add(seq);
                    }
                }
                if (step.isJsonObject() && Json.get(step, "sequences") != null) {
                    step.getAsJsonObject().add("sequences", kept);
                }
            }
        }
        return Http.Res.ok(copy);
    }

    private Http.Res units(Http.Req req) {
        return Http.Res.ok(SyncRoutes.syncRoot(byLangMarket(store.units, req), new JsonArray(), auth.optionalUser(req) == null));
    }

    private Http.Res marketingFoods(Http.Req req) {
        return Http.Res.ok(SyncRoutes.syncRoot(byLangMarket(store.marketingFoods, req), new JsonArray(), auth.optionalUser(req) == null));
    }

    /** Items whose "lang" and "market" (when they have them) equal the query's lang and market. */
    List<JsonObject> byLangMarket(List<JsonObject> items, Http.Req req) {
        String lang = req.q("lang") != null ? req.q("lang") : req.q("language");
        String market = req.q("market");
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject o : items) {
                String l = Json.str(o, "lang");
                String m = Json.str(o, "market");
                if ((lang == null || l == null || l.equalsIgnoreCase(lang)) && (market == null || m == null || m.equalsIgnoreCase(market))) {
                    out.add(o.deepCopy());
                }
            }
        }
        return out;
    }

    private Http.Res recommendations(Http.Req req) {
        JsonObject body = bodyOrEmpty(req);
        String key = req.q("galleryKey");
        JsonObject gallery;
        synchronized (store) {
            gallery = Store.find(store.galleries, "key", key);
        }
        if (gallery == null) {
            throw Http.ApiError.notFound("Recommendation gallery " + key);
        }
        int page = req.qInt("page", 0);
        int size = req.qInt("size", 10);
        int minResults = req.qInt("minResults", 0);
        List<Search.Doc> docs = candidates(req, body);

        // the gallery's own selection, added to the client's filters
        JsonObject galleryBody = body.deepCopy();
        JsonArray filters = Json.getArr(galleryBody, "fieldFilters").deepCopy();
        filters.addAll(Json.getArr(gallery, "fieldFilters"));
        galleryBody.add("fieldFilters", filters);
        galleryBody.add("sort", Json.getObj(gallery, "sort"));
        List<List<Search.Doc>> groups = Search.group(Search.run(docs, galleryBody, null), "topRecipe");

        boolean fallback = false;
        if (groups.size() < minResults) {
            // not enough: complete with the best rated recipes matching the client's filters
            fallback = true;
            JsonObject fallbackBody = body.deepCopy();
            fallbackBody.add("sort", Json.obj("name", "rating", "direction", "DESC"));
            Set<String> seen = new LinkedHashSet<>();
            for (List<Search.Doc> g : groups) {
                seen.add(Json.str(Json.get(g.get(0).recipe, "groupingId"), "functionalId"));
            }
            for (List<Search.Doc> g : Search.group(Search.run(docs, fallbackBody, null), "topRecipe")) {
                if (seen.add(Json.str(Json.get(g.get(0).recipe, "groupingId"), "functionalId"))) {
                    groups.add(g);
                }
            }
        }
        JsonArray content = new JsonArray();
        for (List<Search.Doc> g : Search.slice(groups, page, size)) {
            content.add(recommended(g.get(0).recipe, g.size()));
        }
        return Http.Res.ok(Json.obj(
                "page", Search.page(size, groups.size(), page),
                "content", content,
                "gallery", Json.obj("key", Json.str(gallery, "key"), "name", Json.str(gallery, "name")),
                "sebAnaAlgoCode", Json.str(gallery, "algoCode"),
                "sebAnaAlgoVersion", Json.str(gallery, "algoVersion"),
                "fallback", fallback));
    }

    /** A recipe in the shape of the app's RecommendationContent. */
    private static JsonObject recommended(JsonObject r, int groupSize) {
        JsonObject hit = Search.hit(r, groupSize);
        JsonObject yield = Json.getObj(r, "yield");
        JsonObject unit = Json.getObj(yield, "unit");
        JsonObject durations = Json.getObj(r, "durations");
        JsonArray medias = new JsonArray();
        for (JsonElement m : Json.getArr(r, "resourceMedias")) {
            JsonObject media = Json.getObj(m, "media");
            medias.add(Json.obj("identifier", Json.str(m, "_id"), "isCover", Json.bool(m, "isCover", false),
                    "media", Json.obj("key", Json.str(media, "_id"), "type", Json.str(media, "type"),
                            "original", Json.str(media, "original"), "thumbnail", Json.str(media, "thumbnail"))));
        }
        return Json.obj(
                "identifier", hit.get("identifier"),
                "title", hit.get("title"),
                "yield", Json.obj("quantity", (int) Json.num(yield, "quantity", 0), "unit", Json.str(unit, "key"),
                        "name", Json.str(unit, "name"), "pluralName", Json.str(unit, "pluralName"),
                        "abbreviation", Json.str(unit, "abbreviation")),
                "durations", Json.obj("prepTime", (int) Json.num(durations, "prepTime", 0),
                        "cookingTime", (int) Json.num(durations, "cookingTime", 0),
                        "restingTime", (int) Json.num(durations, "restingTime", 0),
                        "totalTime", (int) Json.num(durations, "totalTime", 0),
                        "quickRecipe", Json.bool(durations, "isQuickRecipe", false)),
                "market", hit.get("market"),
                "lang", hit.get("lang"),
                "brand", hit.get("brand"),
                "domain", hit.get("domain"),
                "privacyLevel", hit.get("privacyLevel"),
                "resourceMedias", medias,
                "publicationDate", hit.get("publicationDate"),
                "creator", hit.get("creator"),
                "community", hit.get("community"),
                "cover", hit.get("cover"),
                "groupingID", hit.get("groupingId"),
                "topRecipeId", hit.get("groupingId"),
                "classifications", hit.get("classifications"),
                "recipeType", hit.get("recipeType"),
                "groupSize", groupSize,
                "marketingFood", hit.get("marketingFood"));
    }

    private Http.Res binary(Http.Req req) {
        synchronized (store) {
            JsonObject r = store.recipe(req.var("variantId"));
            for (JsonElement b : Json.getArr(r, "binaries")) {
                if (req.var("applianceGroup").equalsIgnoreCase(Json.str(Json.get(b, "applianceGroup"), "key"))) {
                    return Http.Res.bytes(content(r, b), "application/octet-stream");
                }
            }
        }
        throw Http.ApiError.notFound("Binary of recipe " + req.var("variantId") + " for " + req.var("applianceGroup"));
    }

    /**
     * The made-up binary of a recipe for one appliance group, sized as a recipe binary: a header,
     * then bytes drawn from it. They stay below 0x80, so the app's MD5 of them read as text is theirs.
     */
    private static byte[] content(JsonObject recipe, JsonElement binary) {
        // In place of a recipe file, the bytes are this ASCII header padded with filler to
        // RECIPE_BINARY_SIZE. For example, an 80-character header leaves 1968 filler bytes.
        String header = "APISTUB-RECIPE 1\nrecipe=" + Json.str(Json.get(recipe, "fid"), "functionalId")
                + "\napplianceGroup=" + Json.str(Json.get(binary, "applianceGroup"), "key")
                + "\nversion=" + Json.str(binary, "version") + "\n";
        byte[] out = Arrays.copyOf(header.getBytes(StandardCharsets.US_ASCII), RECIPE_BINARY_SIZE);
        // Seeding with the header's hashCode makes the filler repeat exactly for the same recipe,
        // group and version. That keeps the md5 checksum that detail puts on each binary equal to
        // the digest of what the binary route later sends.
        Random bytes = new Random(header.hashCode());
        for (int i = header.length(); i < out.length; i++) {
            out[i] = (byte) bytes.nextInt(0x80);
        }
        return out;
    }

    private static String md5(byte[] data) {
        try {
            return Auth.hex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
