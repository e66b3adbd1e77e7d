// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Synchronised contents (RetrofitNewsInterface, RetrofitContentInterface, RetrofitLegalInterface):
// news, help contents (manuals, links, after-sales, explanations...), the FAQ library and legal texts.
// A sync answer is {meta, objects, deleted}: what is published now, and the ids withdrawn.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class SyncRoutes {
    private static final List<String> FAQ_TYPES = Arrays.asList("SECTION_1", "SECTION_2", "SECTION_3", "DOCUMENT");
    private static final List<String> API_VERSIONS = Arrays.asList("v1", "v2");

    private final Store store;
    private final Auth auth;

    SyncRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    void register(Router r) {
        r.add("GET", "/common-api/v2/sync/news/{timestamp}", this::news);
        r.add("GET", "/common-api/{apiVersion}/sync/contents/0", this::contents);
        r.add("GET", "/common-api/{apiVersion}/sync/libraries/0", this::library);
    }

    static JsonObject syncRoot(List<JsonObject> objects, JsonArray deleted, boolean anonymous) {
        JsonObject meta = Json.obj("latest", Instant.now().getEpochSecond(), "limit", objects.size(), "offset", 0,
                "page", 0, "pages", 1, "is_anonymous", anonymous, "total_count", objects.size());
        return Json.obj("meta", meta, "objects", Json.arrOf(objects), "deleted", deleted);
    }

    private static boolean sameLangMarket(JsonObject o, Http.Req req) {
        String lang = req.q("lang");
        String market = req.q("market");
        return (lang == null || lang.equalsIgnoreCase(Json.str(o, "lang", lang)))
                && (market == null || market.equalsIgnoreCase(Json.str(o, "market", market)));
    }

    /** News published at the given time (seconds); news whose publication ended are sent as deleted. */
    private Http.Res news(Http.Req req) {
        long at;
        try {
            at = Long.parseLong(req.var("timestamp"));
        } catch (NumberFormatException e) {
            throw Http.ApiError.badRequest("1053", "The timestamp is not a number of seconds");
        }
        Instant when = Instant.ofEpochSecond(at);
        List<JsonObject> live = new ArrayList<>();
        JsonArray deleted = new JsonArray();
        synchronized (store) {
            for (JsonObject n : store.news) {
                if (!sameLangMarket(n, req)) {
                    continue;
                }
                Instant start = instant(Json.str(n, "publicationStartDate"), Instant.MIN);
                Instant end = instant(Json.str(n, "publicationEndDate"), Instant.MAX);
                if (end.isBefore(when) || !"PUBLISHED".equals(Json.str(n, "state", "PUBLISHED"))) {
                    deleted.add(Json.str(n, "id"));
                } else if (!start.isAfter(when)) {
                    live.add(n.deepCopy());
                }
            }
        }
        live.sort((a, b) -> Integer.compare(Integer.parseInt(Json.str(a, "order", "0")), Integer.parseInt(Json.str(b, "order", "0"))));
        return Http.Res.ok(syncRoot(live, deleted, auth.optionalUser(req) == null));
    }

    private static Instant instant(String s, Instant dflt) {
        try {
            return s == null ? dflt : Instant.parse(s);
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private void checkVersion(Http.Req req) {
        if (!API_VERSIONS.contains(req.var("apiVersion"))) {
            throw Http.ApiError.notFound("API version " + req.var("apiVersion"));
        }
    }

    /** Contents of the asked types (repeated "types" parameter), lang, market and pnns group. */
    private Http.Res contents(Http.Req req) {
        checkVersion(req);
        List<String> types = new ArrayList<>();
        for (String t : req.qs("types")) {
            if ("FAQ".equals(t)) {
                types.addAll(FAQ_TYPES);
            } else {
                types.add(t);
            }
        }
        String pnns = req.q("hierarchicalPnnsGroup");
        List<JsonObject> live = new ArrayList<>();
        JsonArray deleted = new JsonArray();
        synchronized (store) {
            for (JsonObject c : store.contents) {
                if (!sameLangMarket(c, req) || (!types.isEmpty() && !types.contains(Json.str(c, "type")))
                        || (pnns != null && !pnns.equals(Json.str(c, "hierarchicalPnnsGroup")))) {
                    continue;
                }
                if ("PUBLISHED".equals(Json.str(c, "state", "PUBLISHED"))) {
                    live.add(c.deepCopy());
                } else {
                    deleted.add(Json.str(c, "id"));
                }
            }
        }
        live.sort((a, b) -> Double.compare(Json.num(a, "order", 0), Json.num(b, "order", 0)));
        return Http.Res.ok(syncRoot(live, deleted, auth.optionalUser(req) == null));
    }

    /** The FAQ library: its top sections (with their sub-contents), for an appliance when "type" names one. */
    private Http.Res library(Http.Req req) {
        checkVersion(req);
        String appliance = req.q("type");
        int page = req.qInt("page", 0);
        int size = req.qInt("size", 100);
        List<JsonObject> sections = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : store.contents) {
                if (!sameLangMarket(c, req) || !"SECTION_1".equals(Json.str(c, "type"))
                        || !"PUBLISHED".equals(Json.str(c, "state", "PUBLISHED"))) {
                    continue;
                }
                List<String> appliances = Json.strings(Json.getArr(c, "appliances"));
                if (appliance != null && !appliances.isEmpty() && !appliances.contains(appliance)) {
                    continue;
                }
                sections.add(c.deepCopy());
            }
        }
        sections.sort((a, b) -> Double.compare(Json.num(a, "order", 0), Json.num(b, "order", 0)));
        JsonObject root = syncRoot(Search.slice(sections, page, size), new JsonArray(), auth.optionalUser(req) == null);
        JsonObject meta = root.getAsJsonObject("meta");
        meta.addProperty("page", page);
        meta.addProperty("offset", page * size);
        meta.addProperty("limit", size);
        meta.addProperty("pages", size <= 0 ? 0 : (sections.size() + size - 1) / size);
        meta.addProperty("total_count", sections.size());
        return Http.Res.ok(root);
    }

}
