// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Recipe comments and evaluations (RetrofitCommentsInterface). Comments are written by signed-in
// users; PRIVATE ones (personal notes) are seen by their author only.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class CommentRoutes {
    private static final List<String> STATUSES = Arrays.asList("PENDING", "PUBLISHED", "PRIVATE");

    private final Store store;
    private final Auth auth;
    /** The community rating and raters each recipe had in the data, before this server's evaluations. */
    private final Map<String, double[]> baseRatings = new HashMap<>();

    CommentRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
        for (JsonObject r : store.recipes) {
            JsonObject c = Json.getObj(r, "community");
            baseRatings.put(Json.str(Json.get(r, "fid"), "functionalId"),
                    new double[]{Json.num(c, "rating", 0), Json.num(c, "raters", 0)});
        }
    }

    void register(Router r) {
        r.add("GET", "/common-api/v2/recipes/PRO/{recipeFunctionalId}/comments", this::list);
        r.add("POST", "/common-api/recipes/PRO/{recipeFunctionalId}/comments", this::create);
        r.add("PUT", "/common-api/comments/PRO/{commentFunctionalId}", this::update);
        r.add("DELETE", "/common-api/comments/PRO/{commentFunctionalId}", this::delete);
        r.add("GET", "/common-api/recipes/PRO/{recipeFunctionalId}/evaluations", this::getRate);
        r.add("POST", "/common-api/recipes/PRO/{recipeFunctionalId}/evaluations", this::sendRate);
    }

    private JsonObject recipeOr404(String id) {
        JsonObject r = store.recipeOrTop(id);
        if (r == null) {
            throw Http.ApiError.notFound("Recipe " + id);
        }
        return r;
    }

    private Http.Res list(Http.Req req) {
        String status = req.q("status") == null ? "PUBLISHED" : req.q("status");
        JsonObject user = "PUBLISHED".equals(status) ? auth.optionalUser(req) : auth.requireUser(req);
        String me = user == null ? null : Auth.userId(user);
        int page = req.qInt("page", 0);
        int size = req.qInt("size", 20);
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            JsonObject recipe = recipeOr404(req.var("recipeFunctionalId"));
            List<String> ids = new ArrayList<>();
            if (req.qBool("withSiblings", false)) {
                for (JsonObject v : store.variantsOf(Json.str(Json.get(recipe, "groupingId"), "functionalId"))) {
                    ids.add(Json.str(Json.get(v, "fid"), "functionalId"));
                }
            }
            ids.add(Json.str(Json.get(recipe, "fid"), "functionalId"));
            for (JsonObject c : store.comments) {
                if (!ids.contains(Json.str(c, "recipeId")) || !status.equals(Json.str(c, "status"))) {
                    continue;
                }
                if (!"PUBLISHED".equals(status) && !Json.str(c, "authorId", "").equals(me)) {
                    continue;
                }
                found.add(c);
            }
            found.sort((a, b) -> Json.str(b, "creationDate", "").compareTo(Json.str(a, "creationDate", "")));
            JsonArray content = new JsonArray();
            for (JsonObject c : Search.slice(found, page, size)) {
                content.add(view(c));
            }
            return Http.Res.ok(Json.obj("content", content, "page", Search.page(size, found.size(), page)));
        }
    }

    private Http.Res create(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        String content = Json.str(body, "content");
        String status = Json.str(body, "status");
        if (content == null || content.trim().isEmpty()) {
            throw Http.ApiError.badRequest("1083", "Comment content is mandatory");
        }
        if (status == null || !STATUSES.contains(status)) {
            throw Http.ApiError.badRequest("1084", "Comment status is mandatory (one of " + STATUSES + ")");
        }
        synchronized (store) {
            JsonObject recipe = recipeOr404(req.var("recipeFunctionalId"));
            String now = Json.now();
            JsonObject c = Json.obj(
                    "identifier", Json.obj("functionalId", store.newId("COMMENT"), "sourceSystem", "PRO"),
                    "recipeId", Json.str(Json.get(recipe, "fid"), "functionalId"),
                    "authorId", Auth.userId(user),
                    "author", Json.obj("nickname", Json.str(Json.getObj(user, "profile"), "nickname")),
                    "content", content.trim(),
                    "status", status,
                    "creationDate", now,
                    "lastModificationDate", now);
            store.comments.add(c);
            countComments(recipe);
            return Http.Res.created(view(c));
        }
    }

    private JsonObject ownComment(Http.Req req, JsonObject user) {
        JsonObject c = Store.find(store.comments, "identifier.functionalId", req.var("commentFunctionalId"));
        if (c == null) {
            throw Http.ApiError.notFound("Comment " + req.var("commentFunctionalId"));
        }
        if (!Auth.userId(user).equals(Json.str(c, "authorId"))) {
            throw Http.ApiError.forbidden("2002", "Only its author may change a comment");
        }
        return c;
    }

    private Http.Res update(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            JsonObject c = ownComment(req, user);
            String content = Json.str(body, "content");
            if (content == null || content.trim().isEmpty()) {
                throw Http.ApiError.badRequest("1083", "Comment content is mandatory");
            }
            String status = Json.str(body, "status", Json.str(c, "status"));
            if (!STATUSES.contains(status)) {
                throw Http.ApiError.badRequest("1084", "Unknown comment status " + status);
            }
            c.addProperty("content", content.trim());
            c.addProperty("status", status);
            c.addProperty("lastModificationDate", Json.now());
            return Http.Res.ok(view(c));
        }
    }

    private Http.Res delete(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            JsonObject c = ownComment(req, user);
            store.comments.remove(c);
            JsonObject recipe = store.recipe(Json.str(c, "recipeId"));
            if (recipe != null) {
                countComments(recipe);
            }
            return Http.Res.ok(view(c));
        }
    }

    private Http.Res getRate(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            JsonObject recipe = recipeOr404(req.var("recipeFunctionalId"));
            String recipeId = Json.str(Json.get(recipe, "fid"), "functionalId");
            JsonObject e = evaluation(recipeId, Auth.userId(user));
            // a recipe this user never rated: rating 0 (no star)
            return Http.Res.ok(e != null ? evaluationView(e) : Json.obj("recipeId", recipeId, "rating", 0.0));
        }
    }

    private Http.Res sendRate(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        double rating;
        try {
            rating = Double.parseDouble(Json.str(req.bodyObj(), "rating", ""));
        } catch (NumberFormatException ex) {
            throw Http.ApiError.badRequest("1008", "The evaluation rating is not defined");
        }
        if (rating < 1 || rating > 5) {
            throw Http.ApiError.badRequest("1008", "The evaluation rating must be between 1 and 5");
        }
        synchronized (store) {
            JsonObject recipe = recipeOr404(req.var("recipeFunctionalId"));
            String recipeId = Json.str(Json.get(recipe, "fid"), "functionalId");
            JsonObject e = evaluation(recipeId, Auth.userId(user));
            if (e == null) {
                e = Json.obj("identifier", Json.obj("functionalId", store.newId("EVALUATION"), "sourceSystem", "PRO"),
                        "recipeId", recipeId, "authorId", Auth.userId(user));
                store.evaluations.add(e);
            }
            e.addProperty("rating", rating);
            e.addProperty("lastModificationDate", Json.now());
            recomputeRating(recipe, recipeId);
            return Http.Res.created(evaluationView(e));
        }
    }

    private JsonObject evaluation(String recipeId, String userId) {
        for (JsonObject e : store.evaluations) {
            if (recipeId.equals(Json.str(e, "recipeId")) && userId.equals(Json.str(e, "authorId"))) {
                return e;
            }
        }
        return null;
    }

    private void recomputeRating(JsonObject recipe, String recipeId) {
        double[] base = baseRatings.getOrDefault(recipeId, new double[]{0, 0});
        double sum = base[0] * base[1];
        double raters = base[1];
        for (JsonObject e : store.evaluations) {
            if (recipeId.equals(Json.str(e, "recipeId"))) {
                sum += Json.num(e, "rating", 0);
                raters++;
            }
        }
        JsonObject community = Json.getObj(recipe, "community");
        if (community == null) {
            community = new JsonObject();
            recipe.add("community", community);
        }
        community.addProperty("raters", (int) raters);
        community.addProperty("rating", raters == 0 ? 0 : Math.round(sum / raters * 10) / 10.0);
    }

    private void countComments(JsonObject recipe) {
        String recipeId = Json.str(Json.get(recipe, "fid"), "functionalId");
        int n = 0;
        for (JsonObject c : store.comments) {
            if (recipeId.equals(Json.str(c, "recipeId")) && "PUBLISHED".equals(Json.str(c, "status"))) {
                n++;
            }
        }
        JsonObject community = Json.getObj(recipe, "community");
        if (community != null) {
            community.addProperty("comments", n);
        }
    }

    private static JsonObject evaluationView(JsonObject e) {
        JsonObject v = e.deepCopy();
        v.remove("authorId");
        return v;
    }

    /** A comment as the app reads it (identifier.functionalId, content, status, dates, author, recipe). */
    private static JsonObject view(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.add("recipe", Json.obj("identifier", Json.obj("functionalId", Json.str(c, "recipeId"), "sourceSystem", "PRO")));
        v.remove("authorId");
        return v;
    }

}
