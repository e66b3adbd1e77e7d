// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Calls the app makes outside the common API: tracking events (SebAnalyticsService, KibanaService)
// and the IoT policy attachment and unpairing (PoliciesRepository, UnpairingRepository); also the pairing the
// appliance's side of the IoT platform reports once the app finalized it (FakeIotCloud, the appliance stand-in).
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

final class DeviceRoutes {
    private final Store store;
    private final Auth auth;

    DeviceRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    void register(Router r) {
        r.addOpen("POST", "/v2/events/{ssid}", req -> events(req, "sebanalytics/" + req.var("ssid")));
        r.addOpen("POST", "/debug/v2/events", req -> events(req, "kibana"));
        r.addOpen("POST", "/entity/{version}/update", this::attachPolicies);
        r.addOpen("DELETE", "/iotProducts/{version}/unpairing/{thingType}/{assetId}", this::unpair);
        r.addOpen("POST", "/iotProducts/{version}/pairing/{thingType}/{assetId}", this::pair);
    }

    /** Keeps the events of an EventsList body ({"events": [...]}); a body without events is refused. */
    private Http.Res events(Http.Req req, String sender) {
        JsonElement events = Json.get(req.bodyObj(), "events");
        if (events == null || !events.isJsonArray()) {
            throw Http.ApiError.badRequest("1202", "The events list is mandatory");
        }
        synchronized (store) {
            List<JsonElement> kept = store.trackedEvents.computeIfAbsent(sender, k -> new ArrayList<>());
            for (JsonElement e : events.getAsJsonArray()) {
                kept.add(e);
            }
        }
        return Http.Res.noContent();
    }

    /** The IoT policy for a thing type, given an OpenID token. */
    private Http.Res attachPolicies(Http.Req req) {
        JsonObject body = req.bodyObj();
        String token = Json.str(body, "openIdToken");
        String thingType = Json.str(body, "thingType");
        if (token == null || token.isEmpty() || thingType == null || thingType.isEmpty()) {
            throw Http.ApiError.badRequest("1202", "openIdToken and thingType are mandatory");
        }
        return Http.Res.ok(Json.obj(
                "policyName", "apistub-" + req.var("version") + "-" + thingType + "-policy",
                "principalId", thingType + ":" + digest(token).substring(0, 16)));
    }

    /**
     * Pairs an asset: given the finalize of the device flow (the user's access token, the identifier of the user's
     * product) and the appliance's code, approved on the pairing page by that user, the product gets its iot link.
     */
    private Http.Res pair(Http.Req req) {
        JsonObject body = req.bodyObj();
        JsonObject session = auth.verify(Json.str(body, "accessToken"));
        String code = String.valueOf(Json.str(body, "userCode"));
        String product = Json.str(Json.getObj(body, "identifier"), "functionalId");
        synchronized (store) {
            String approver = store.approvedCodes.get(code);
            if (session == null || approver == null || !approver.equals(Json.str(session, "sub"))) {
                throw Http.ApiError.forbidden("403", "The appliance code " + code + " was not approved for this account");
            }
            JsonObject user = Store.find(store.users, "profile.identifier.functionalId", approver);
            for (JsonElement p : Json.getArr(Json.getObj(Json.getObj(user, "profile"), "household"), "products")) {
                if (Json.str(Json.getObj(p, "identifier"), "functionalId", "").equals(product)) {
                    store.approvedCodes.remove(code);
                    p.getAsJsonObject().addProperty("externalId", req.var("assetId"));
                    p.getAsJsonObject().add("iot", Json.obj("functionalId", req.var("assetId"), "thingType", req.var("thingType"), "source", "IOT"));
                    return Http.Res.noContent();
                }
            }
        }
        throw Http.ApiError.notFound("Product " + product);
    }

    /** Unpairs a paired product (one with an iot link whose functionalId, or whose externalId, is the asset id). */
    private Http.Res unpair(Http.Req req) {
        String token = Json.str(req.bodyObj(), "openIdToken");
        if (token == null || token.isEmpty()) {
            throw Http.ApiError.badRequest("1202", "openIdToken is mandatory");
        }
        String asset = req.var("assetId");
        synchronized (store) {
            for (JsonObject user : store.users) {
                for (JsonElement p : Json.getArr(Json.getObj(Json.getObj(user, "profile"), "household"), "products")) {
                    JsonObject iot = Json.getObj(p, "iot");
                    if (iot == null) {
                        continue; // not paired
                    }
                    boolean sameAsset = asset.equals(Json.str(iot, "functionalId")) || asset.equals(Json.str(p, "externalId"));
                    boolean sameType = req.var("thingType").equals(Json.str(iot, "thingType", req.var("thingType")));
                    if (sameAsset && sameType) {
                        p.getAsJsonObject().remove("iot");
                        return Http.Res.noContent();
                    }
                }
            }
        }
        throw Http.ApiError.notFound("Paired asset " + asset);
    }

    private static String digest(String s) {
        try {
            return Auth.hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
