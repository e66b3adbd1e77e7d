// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Client configuration (ConfigurationRetrofitInterface) and deep links (RetrofitDynamicLinkInterface).
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class ConfigRoutes {
    private final Store store;
    private final Auth auth;

    ConfigRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    void register(Router r) {
        r.add("GET", "/common-api/v3/configurations/{apiKey}", this::configuration);
        r.add("GET", "/common-api/v2/{resource}/PRO/{functionalId}/deepLinks", this::deepLinks);
    }

    /**
     * The configuration of the client whose api key is in the path: its markets (all of them, or
     * the ones of the asked country and language first, with the fallback used), and whether the
     * app version given must or should be upgraded.
     */
    private Http.Res configuration(Http.Req req) {
        if (!auth.isKnownApiKey(req.var("apiKey"))) {
            throw Http.ApiError.forbidden("2001", "Unknown api key " + req.var("apiKey"));
        }
        String version = req.q("version");
        if (version == null || version.isEmpty()) {
            throw Http.ApiError.badRequest("1202", "The version is mandatory");
        }
        String country = req.q("country");
        String lang = req.q("lang");
        JsonObject conf = store.configuration;
        JsonArray all = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement m : Json.getArr(conf, "markets")) {
            JsonObject copy = m.getAsJsonObject().deepCopy();
            copy.addProperty("rcuBaseUrl", req.baseUrl());
            all.add(copy);
            names.add(Json.str(m, "name"));
        }
        JsonArray markets = all;
        String fallback = "NONE";
        if (country != null) {
            JsonArray countryAndLang = new JsonArray();
            JsonArray countryOnly = new JsonArray();
            JsonArray langOnly = new JsonArray();
            for (JsonElement m : all) {
                JsonObject market = m.getAsJsonObject();
                boolean c = false;
                boolean cl = false;
                boolean l = false;
                JsonArray locales = Json.getArr(market, "locales");
                JsonArray ordered = new JsonArray();
                for (JsonElement loc : locales) {
                    boolean lc = country.equalsIgnoreCase(Json.str(loc, "country"));
                    boolean ll = lang == null || lang.equalsIgnoreCase(Json.str(loc, "lang"));
                    c |= lc;
                    cl |= lc && ll;
                    l |= ll;
                    if (lc && ll) {
                        ordered.add(loc); // the matching locale first: the app takes the first one
                    }
                }
                for (JsonElement loc : locales) {
                    if (!ordered.contains(loc)) {
                        ordered.add(loc);
                    }
                }
                market.add("locales", ordered);
                if (cl) {
                    countryAndLang.add(market);
                } else if (c) {
                    countryOnly.add(market);
                } else if (l) {
                    langOnly.add(market);
                }
            }
            if (countryAndLang.size() > 0) {
                markets = countryAndLang;
            } else if (countryOnly.size() > 0) {
                markets = countryOnly;
                fallback = "LANG";
            } else if (langOnly.size() > 0) {
                markets = langOnly;
                fallback = "COUNTRY";
            } else {
                fallback = "MARKET";
            }
        }
        return Http.Res.ok(Json.obj(
                "clientId", Json.str(conf, "clientId"),
                "availableDomains", Json.getArr(conf, "availableDomains"),
                "availableMarkets", names,
                "mustUpgrade", compareVersions(version, Json.str(conf, "minVersion", "0")) < 0,
                "shouldUpgrade", compareVersions(version, Json.str(conf, "latestVersion", "0")) < 0,
                "markets", markets,
                "fallback", fallback,
                "specificFields", Json.getObj(conf, "specificFields")));
    }

    /** Compares dotted versions numerically ("4.10.0" > "4.9"); a part that is not a number counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("[.-]");
        String[] y = b.split("[.-]");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(part(x, i), part(y, i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Links to share a recipe or a pack, as {"links": [{"link", "type"}]} (the app's LinkDeserializer). */
    private Http.Res deepLinks(Http.Req req) {
        String resource = req.var("resource");
        String id = req.var("functionalId");
        boolean known;
        synchronized (store) {
            if ("recipes".equals(resource)) {
                known = store.recipeOrTop(id) != null;
            } else if ("packs".equals(resource)) {
                known = store.pack(id) != null;
            } else {
                known = false;
            }
        }
        if (!known) {
            throw Http.ApiError.notFound("Deep link target " + resource + "/" + id);
        }
        StringBuilder link = new StringBuilder(req.baseUrl()).append("links/").append(resource).append('/')
                .append(URLEncoder.encode(id, StandardCharsets.UTF_8));
        String sep = "?";
        for (String p : new String[]{"market", "lang"}) {
            if (req.q(p) != null) {
                link.append(sep).append(p).append('=').append(URLEncoder.encode(req.q(p), StandardCharsets.UTF_8));
                sep = "&";
            }
        }
        return Http.Res.ok(Json.obj("links", Json.arr(Json.obj("link", link.toString(), "type", "SHARE"))));
    }
}
