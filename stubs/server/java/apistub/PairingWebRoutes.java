// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// The pairing web pages the app's web view opens (modpairingiotwithwebview): the front door that signs
// the session in with the user's access token, the page where the user types the code the appliance
// shows, and the approved and home pages whose addresses the app watches for.
package apistub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class PairingWebRoutes {
    private static final String APPROVED = "authentication/deviceFlow/initializationResultPage.apexp?user_approved=1";
    private static final String HOME = "home/home.jsp";
    private final Store store;
    private final Auth auth;

    PairingWebRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    void register(Router r) {
        r.addOpen("GET", "/secur/frontdoor.jsp", this::frontDoor);
        r.addOpen("GET", "/setup/connect", req -> page("Connect your appliance", form("")));
        r.addOpen("POST", "/setup/connect", this::connect);
        r.addOpen("GET", "/authentication/deviceFlow/initializationResultPage.apexp", req -> page("Appliance connected", ""));
        r.addOpen("GET", "/" + HOME, req -> page("Home", ""));
    }

    /** Needs the access token as sid, kept as the session cookie, then goes on to retURL (the code page, the account pages). */
    private Http.Res frontDoor(Http.Req req) {
        String sid = req.q("sid");
        if (sid == null || sid.isEmpty()) {
            throw Http.ApiError.unauthorized("The session id (sid) is mandatory");
        }
        req.exchange.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/");
        String ret = req.q("retURL");
        return Http.Res.redirect(req.exchange, ret == null ? req.baseUrl() + HOME : ret);
    }

    /**
     * An appliance code (8 letters or digits) approves the appliance, for the session's user (kept until the appliance
     * finalizes its pairing, DeviceRoutes); an empty form gives up; anything else asks again.
     */
    private Http.Res connect(Http.Req req) {
        List<String> codes = Http.parseQuery(req.bodyText).get("user_code");
        String code = codes == null ? "" : codes.get(0).trim().toUpperCase();
        if (code.isEmpty()) {
            return Http.Res.redirect(req.exchange, req.baseUrl() + HOME);
        }
        if (!code.matches("[A-Z0-9]{8}")) {
            return page("Connect your appliance", form("<p>Unknown code " + code.replaceAll("[^A-Z0-9]", "") + "</p>"));
        }
        JsonObject session = auth.session(req);
        if (session != null) {
            synchronized (store) {
                store.approvedCodes.put(code, Json.str(session, "sub"));
            }
        }
        return Http.Res.redirect(req.exchange, req.baseUrl() + APPROVED);
    }

    private static String form(String message) {
        return message + "<form method=\"post\" action=\"/setup/connect\"><input name=\"user_code\"/><button>Connect</button></form>";
    }

    private static Http.Res page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return Http.Res.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
