// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Appliances, kitchenwares (RetrofitApplianceInterface) and cooking programs (ProgramRetrofitInterface).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class ApplianceRoutes {
    private final Store store;
    private final Auth auth;

    ApplianceRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    void register(Router r) {
        r.add("GET", "/common-api/sync/appliances/0", this::appliances);
        r.add("GET", "/common-api/v2/kitchenwares", this::kitchenwares);
        r.add("GET", "/common-api/v2/programs", this::programs);
    }

    private static boolean eq(String wanted, String have) {
        return wanted == null || wanted.equalsIgnoreCase(have);
    }

    /** Appliances of a lang and market (and status, when asked), as the app's ApplianceList. */
    private Http.Res appliances(Http.Req req) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject a : store.appliances) {
                if (eq(req.q("lang"), Json.str(a, "lang")) && eq(req.q("market"), Json.str(a, "market"))
                        && eq(req.q("status"), Json.str(a, "status"))) {
                    out.add(a.deepCopy());
                }
            }
        }
        JsonObject meta = Json.obj("isAnonymous", auth.optionalUser(req) == null, "latest", Instant.now().getEpochSecond(),
                "limit", out.size(), "offset", 0, "page", 0, "pages", 1, "totalCount", out.size());
        return Http.Res.ok(Json.obj("meta", meta, "objects", Json.arrOf(out)));
    }

    /** Kitchenwares available in a market for an appliance group (and of a compatibility type). */
    private Http.Res kitchenwares(Http.Req req) {
        String lang = req.q("language");
        String market = req.q("market");
        String group = req.q("applianceGroup");
        String type = req.q("type");
        String selectable = req.q("isSelectable");
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject k : store.kitchenwares) {
                if (selectable != null && Boolean.parseBoolean(selectable) != Json.bool(k, "isSelectable", false)) {
                    continue;
                }
                boolean available = false;
                for (JsonElement av : Json.getArr(k, "availabilities")) {
                    if (!eq(market, Json.str(av, "market"))) {
                        continue;
                    }
                    for (JsonElement c : Json.getArr(av, "compatibilities")) {
                        available |= eq(group, Json.str(c, "applianceGroup")) && eq(type, Json.str(c, "type"));
                    }
                }
                if (!available) {
                    continue;
                }
                JsonObject copy = k.deepCopy();
                for (JsonElement n : Json.getArr(k, "name")) {
                    if (eq(lang, Json.str(n, "lang")) && eq(market, Json.str(n, "market", market))) {
                        copy.addProperty("translatedName", Json.str(n, "value"));
                        break;
                    }
                }
                out.add(copy);
            }
        }
        return Http.Res.ok(Json.arrOf(out));
    }

    /** Programs of an appliance group and domain, in a market and language. */
    private Http.Res programs(Http.Req req) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (store) {
            for (JsonObject p : store.programs) {
                if (eq(req.q("applianceGroup"), Json.str(p, "applianceGroup")) && eq(req.q("lang"), Json.str(p, "lang"))
                        && (req.q("domain") == null || Json.strings(Json.getArr(p, "domains")).contains(req.q("domain")))
                        && (req.q("market") == null || Json.strings(Json.getArr(p, "markets")).contains(req.q("market")))) {
                    JsonObject copy = p.deepCopy();
                    copy.remove("applianceGroup");
                    copy.remove("lang");
                    copy.remove("domains");
                    copy.remove("markets");
                    out.add(copy);
                }
            }
        }
        return Http.Res.ok(Json.arrOf(out));
    }
}
