// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Recipe collections, the app's notebooks (RetrofitNotebookInterface). Each signed-in user has a
// default collection (type DFT) and the ones he creates (type OTH); they hold top recipe ids.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class NotebookRoutes {
    private final Store store;
    private final Auth auth;
    private final RecipeRoutes recipes;

    NotebookRoutes(Store store, Auth auth, RecipeRoutes recipes) {
        this.store = store;
        this.auth = auth;
        this.recipes = recipes;
    }

    void register(Router r) {
        r.add("GET", "/common-api/v2/collections", this::list);
        r.add("POST", "/common-api/v2/collections", this::create);
        r.add("GET", "/common-api/v2/collections/recipes/check", this::check);
        r.add("POST", "/common-api/v2/collections/PRO/{collectionId}/recipes", this::addRecipe);
        r.add("DELETE", "/common-api/v2/collections/PRO/{collectionId}/recipes", this::removeRecipes);
        r.add("POST", "/common-api/v2/collections/PRO/{collectionId}/recipes/search", this::searchIn);
        r.add("DELETE", "/common-api/v2/collections/PRO/{collectionId}", this::delete);
        r.add("PATCH", "/common-api/v2/collections/PRO/{collectionId}", this::rename);
    }

    /** The user's collections, the default one first (made on first use). */
    private List<JsonObject> collectionsOf(JsonObject user) {
        String me = Auth.userId(user);
        List<JsonObject> mine = new ArrayList<>();
        boolean hasDefault = false;
        for (JsonObject n : store.notebooks) {
            if (me.equals(Json.str(n, "ownerId"))) {
                hasDefault |= "DFT".equals(Json.str(n, "type"));
                mine.add(n);
            }
        }
        if (!hasDefault) {
            JsonObject dft = newCollection(me, Json.str(store.settings, "defaultCollectionName", "Favourites"), "DFT");
            store.notebooks.add(0, dft);
            mine.add(0, dft);
        }
        mine.sort((a, b) -> "DFT".equals(Json.str(a, "type")) ? -1 : "DFT".equals(Json.str(b, "type")) ? 1
                : Json.str(a, "creationDate", "").compareTo(Json.str(b, "creationDate", "")));
        return mine;
    }

    private JsonObject newCollection(String ownerId, String name, String type) {
        return Json.obj("identifier", Json.obj("functionalId", store.newId("COLLECTION"), "sourceSystem", "PRO"),
                "ownerId", ownerId, "name", name, "type", type, "creationDate", Json.now(),
                "topRecipeIds", new JsonArray());
    }

    private JsonObject collectionOr404(JsonObject user, String id) {
        for (JsonObject n : collectionsOf(user)) {
            if (id.equals(Json.str(Json.get(n, "identifier"), "functionalId"))) {
                return n;
            }
        }
        throw Http.ApiError.notFound("Collection " + id);
    }

    /** The top recipe id of a variant or top recipe id; 404 when no recipe has it. */
    private String topRecipeId(String id) {
        JsonObject r = store.recipeOrTop(id);
        if (r == null) {
            throw Http.ApiError.notFound("Recipe " + id);
        }
        return Json.str(Json.get(r, "groupingId"), "functionalId");
    }

    private Http.Res list(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        String asked = req.q("topRecipeId");
        List<String> groups = req.qs("applianceGroups");
        String market = req.q("market");
        JsonArray out = new JsonArray();
        synchronized (store) {
            String top = asked == null ? null : topRecipeId(asked);
            for (JsonObject n : collectionsOf(user)) {
                List<String> ids = Json.strings(Json.getArr(n, "topRecipeIds"));
                int inDomainMarket = 0;
                JsonObject cover = null;
                for (String id : ids) {
                    List<JsonObject> variants = store.variantsOf(id);
                    if (variants.isEmpty()) {
                        continue;
                    }
                    JsonObject r = variants.get(0);
                    if (cover == null) {
                        cover = Search.cover(r);
                    }
                    boolean marketOk = market == null || market.equalsIgnoreCase(Json.str(r, "market"));
                    boolean domainOk = groups.isEmpty() || groups.contains(Json.str(Json.get(r, "domain"), "key"))
                            || !java.util.Collections.disjoint(groups, Json.values(r, "applianceGroups.key"));
                    if (marketOk && domainOk) {
                        inDomainMarket++;
                    }
                }
                JsonArray medias = new JsonArray();
                if (cover != null) {
                    JsonObject media = Json.getObj(cover, "media");
                    medias.add(Json.obj("identifier", Json.str(cover, "identifier"), "isCover", true,
                            "media", Json.obj("type", Json.str(media, "type"), "original", Json.str(media, "original"),
                                    "thumbnail", Json.str(media, "thumbnail"))));
                }
                out.add(Json.obj("identifier", Json.get(n, "identifier"), "name", Json.str(n, "name"),
                        "type", Json.str(n, "type"), "numberOfRecipes", ids.size(),
                        "numberOfRecipesByDomainMarket", inDomainMarket,
                        "hasRequestedRecipe", top != null && ids.contains(top),
                        "creationDate", Json.str(n, "creationDate"), "resourceMedias", medias));
            }
        }
        return Http.Res.ok(out);
    }

    private Http.Res create(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        String name = Json.str(body, "name");
        if (name == null || name.trim().isEmpty()) {
            throw Http.ApiError.badRequest("1202", "The collection name is mandatory");
        }
        synchronized (store) {
            for (JsonObject n : collectionsOf(user)) {
                if (name.trim().equalsIgnoreCase(Json.str(n, "name"))) {
                    throw Http.ApiError.badRequest("1062", "A collection named '" + name.trim() + "' exists already");
                }
            }
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement e : Json.getArr(body, "recipes")) {
                ids.add(topRecipeId(Json.str(e, "topRecipeId")));
            }
            JsonObject n = newCollection(Auth.userId(user), name.trim(), "OTH");
            n.add("topRecipeIds", Json.arrOf(ids));
            store.notebooks.add(n);
            return Http.Res.created(Json.obj("identifier", Json.get(n, "identifier"), "name", Json.str(n, "name")));
        }
    }

    private Http.Res check(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            String top = topRecipeId(req.q("topRecipeId"));
            boolean in = false;
            for (JsonObject n : collectionsOf(user)) {
                in |= Json.strings(Json.getArr(n, "topRecipeIds")).contains(top);
            }
            return Http.Res.ok(Json.obj("value", in));
        }
    }

    private Http.Res addRecipe(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            JsonObject n = collectionOr404(user, req.var("collectionId"));
            String top = topRecipeId(Json.str(body, "topRecipeId"));
            JsonArray ids = Json.getArr(n, "topRecipeIds");
            if (!Json.strings(ids).contains(top)) {
                ids.add(top);
                n.add("topRecipeIds", ids);
            }
            return Http.Res.noContent();
        }
    }

    private Http.Res removeRecipes(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            JsonObject n = collectionOr404(user, req.var("collectionId"));
            Set<String> remove = new LinkedHashSet<>();
            for (String id : Json.strings(Json.getArr(body, "topRecipeIds"))) {
                JsonObject r = store.recipeOrTop(id);
                remove.add(r == null ? id : Json.str(Json.get(r, "groupingId"), "functionalId"));
            }
            List<String> kept = Json.strings(Json.getArr(n, "topRecipeIds"));
            kept.removeAll(remove);
            n.add("topRecipeIds", Json.arrOf(kept));
            return Http.Res.noContent();
        }
    }

    private Http.Res searchIn(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = RecipeRoutes.bodyOrEmpty(req);
        List<String> ids;
        synchronized (store) {
            ids = Json.strings(Json.getArr(collectionOr404(user, req.var("collectionId")), "topRecipeIds"));
        }
        List<Search.Doc> docs = recipes.candidates(req, body);
        docs.removeIf(d -> !ids.contains(Json.str(Json.get(d.recipe, "groupingId"), "functionalId")));
        List<List<Search.Doc>> groups = Search.group(Search.run(docs, body, null), "topRecipe");
        int page = req.qInt("page", 0);
        int size = req.qInt("size", 20);
        JsonArray content = new JsonArray();
        for (List<Search.Doc> g : Search.slice(groups, page, size)) {
            content.add(Search.hit(g.get(0).recipe, g.size()));
        }
        return Http.Res.ok(Json.obj("page", Search.page(size, groups.size(), page), "content", content));
    }

    private Http.Res delete(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            JsonObject n = collectionOr404(user, req.var("collectionId"));
            if ("DFT".equals(Json.str(n, "type"))) {
                throw Http.ApiError.badRequest("1000", "The default collection cannot be deleted");
            }
            store.notebooks.remove(n);
            return Http.Res.noContent();
        }
    }

    private Http.Res rename(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        String name = Json.str(req.bodyObj(), "name");
        if (name == null || name.trim().isEmpty()) {
            throw Http.ApiError.badRequest("1202", "The collection name is mandatory");
        }
        synchronized (store) {
            JsonObject n = collectionOr404(user, req.var("collectionId"));
            n.addProperty("name", name.trim());
            return Http.Res.noContent();
        }
    }
}
