// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Recipe packs (RetrofitRecipesInterface): pack search, one pack, its binaries and their download.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class PackRoutes {
    private final Store store;

    PackRoutes(Store store) {
        this.store = store;
    }

    void register(Router r) {
        r.add("POST", "/common-api/datarefs/packs/search", this::search);
        r.add("GET", "/common-api/references/packs/{key}", this::pack);
        r.add("GET", "/common-api/packs/{packId}/binaries", this::binaries);
        // where the links given by the binaries list point (the app downloads them with @Url)
        r.add("GET", "/common-api/packs/{packId}/binaries/{applianceGroup}/content", this::download);
    }

    /** Values of a pack for a filter field of the app's PacksSearchBody. */
    private static List<String> values(JsonObject pack, String field) {
        switch (field) {
            case "name.lang":
                return Json.values(pack, "names.lang");
            case "market.key":
                return Json.values(pack, "names.market");
            case "domain.key":
                return Json.values(pack, "domain");
            case "status.key":
                return Json.values(pack, "status");
            default:
                return Json.values(pack, field);
        }
    }

    private Http.Res search(Http.Req req) {
        JsonObject body = RecipeRoutes.bodyOrEmpty(req);
        String lang = req.q("lang");
        String market = req.q("market");
        List<JsonObject> hits = new ArrayList<>();
        synchronized (store) {
            for (JsonObject p : store.packs) {
                boolean ok = true;
                for (JsonElement f : Json.getArr(body, "fieldFilters")) {
                    String field = Json.str(f, "field");
                    List<String> wanted = Json.strings(Json.getArr(f, "values"));
                    if (field == null || wanted.isEmpty()) {
                        continue;
                    }
                    boolean hit = false;
                    for (String w : wanted) {
                        hit |= Search.containsIgnoreCase(values(p, field), w);
                    }
                    ok &= "exclusion".equalsIgnoreCase(Json.str(f, "type")) != hit;
                }
                if (ok && market != null && !Search.containsIgnoreCase(values(p, "market.key"), market)) {
                    ok = false;
                }
                if (ok) {
                    hits.add(p.deepCopy());
                }
            }
        }
        JsonObject sort = Json.getObj(body, "sort");
        Comparator<JsonObject> byName = Comparator.comparing(p -> name(p, market, lang).toLowerCase(Locale.ROOT));
        if ("DESC".equalsIgnoreCase(Json.str(sort, "direction"))) {
            byName = byName.reversed();
        }
        hits.sort(byName);
        int page = req.qInt("page", 0);
        int size = req.qInt("size", 1000);
        JsonArray content = new JsonArray();
        for (JsonObject p : Search.slice(hits, page, size)) {
            JsonArray names = new JsonArray();
            for (JsonElement n : Json.getArr(p, "names")) {
                if (market == null || market.equalsIgnoreCase(Json.str(n, "market"))) {
                    names.add(Json.obj("lang", Json.str(n, "lang"), "value", Json.str(n, "value")));
                }
            }
            content.add(Json.obj("key", Json.str(p, "key"), "name", names, "domain", Json.str(p, "domain"),
                    "medias", Json.getArr(p, "medias")));
        }
        return Http.Res.ok(Json.obj("page", Search.page(size, hits.size(), page), "content", content));
    }

    private static String name(JsonObject pack, String market, String lang) {
        for (JsonElement n : Json.getArr(pack, "names")) {
            if ((market == null || market.equalsIgnoreCase(Json.str(n, "market")))
                    && (lang == null || lang.equalsIgnoreCase(Json.str(n, "lang")))) {
                return Json.str(n, "value", "");
            }
        }
        return Json.str(pack, "key", "");
    }

    private JsonObject packOr404(String key) {
        JsonObject p = store.pack(key);
        if (p == null) {
            throw Http.ApiError.notFound("Pack " + key);
        }
        return p;
    }

    /** One pack as the app's GetPackResponse: names by market then language, and its medias. */
    private Http.Res pack(Http.Req req) {
        synchronized (store) {
            JsonObject p = packOr404(req.var("key"));
            JsonObject names = new JsonObject();
            for (JsonElement n : Json.getArr(p, "names")) {
                String m = Json.str(n, "market");
                if (!names.has(m)) {
                    names.add(m, new JsonObject());
                }
                names.getAsJsonObject(m).addProperty(Json.str(n, "lang"), Json.str(n, "value"));
            }
            JsonArray medias = new JsonArray();
            for (JsonElement m : Json.getArr(p, "medias")) {
                JsonObject media = Json.getObj(m, "media");
                medias.add(Json.obj("media", Json.obj("type", Json.str(media, "type"),
                        "thumbnail", Json.str(media, "thumbnail"), "original", Json.str(media, "original"))));
            }
            return Http.Res.ok(Json.obj("key", Json.str(p, "key"), "name", names, "resourceMedias", medias));
        }
    }

    private Http.Res binaries(Http.Req req) {
        JsonArray out = new JsonArray();
        synchronized (store) {
            JsonObject p = packOr404(req.var("packId"));
            for (JsonElement b : Json.getArr(p, "binaries")) {
                String group = Json.str(b, "applianceGroup");
                out.add(Json.obj(
                        "identifier", Json.str(b, "identifier"),
                        "applianceGroup", group,
                        "version", Json.str(b, "version"),
                        "checksum", sha256(content(p, b)),
                        "link", req.baseUrl() + "common-api/packs/" + Json.str(p, "key") + "/binaries/" + group + "/content"));
            }
        }
        return Http.Res.ok(out);
    }

    private Http.Res download(Http.Req req) {
        synchronized (store) {
            JsonObject p = packOr404(req.var("packId"));
            for (JsonElement b : Json.getArr(p, "binaries")) {
                if (req.var("applianceGroup").equalsIgnoreCase(Json.str(b, "applianceGroup"))) {
                    return Http.Res.bytes(content(p, b), "application/octet-stream");
                }
            }
        }
        throw Http.ApiError.notFound("Binary of pack " + req.var("packId") + " for " + req.var("applianceGroup"));
    }

    /** The made-up binary of a pack for one appliance group: a header and the pack's recipe ids. */
    private byte[] content(JsonObject pack, JsonElement binary) {
        // The pack file here is generated as text on each call rather than served as stored bytes.
        // It holds a header line, then the pack key, the binary's group and version, then one
        // recipe line for each stored recipe that lists this pack. While the store is unchanged
        // the bytes come out the same, so the sha256 checksum in the binaries list matches what
        // the download route sends.
        StringBuilder sb = new StringBuilder("APISTUB-PACK 1\n");
        sb.append("pack=").append(Json.str(pack, "key")).append('\n');
        sb.append("applianceGroup=").append(Json.str(binary, "applianceGroup")).append('\n');
        sb.append("version=").append(Json.str(binary, "version")).append('\n');
        for (JsonObject r : store.recipes) {
            if (Json.values(r, "packs.key").contains(Json.str(pack, "key"))) {
                sb.append("recipe=").append(Json.str(Json.get(r, "fid"), "functionalId")).append('\n');
            }
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String sha256(byte[] data) {
        try {
            return Auth.hex(MessageDigest.getInstance("SHA-256").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
