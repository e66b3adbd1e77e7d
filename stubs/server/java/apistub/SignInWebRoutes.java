// Stand-in for the web sign-in service of the user module's RCU mode (RcuApi, SalesForceInterface),
// written from its callers: the sign-in page (sign in, or create an account, against the stand-in's
// users) whose success sends the browser to the app's redirect_uri with the tokens; the id token, a
// JWT signed (RS256) with a key made at start whose public part id/keys serves; the account, token
// refresh and revoke calls; the account pages the front door (secur/frontdoor.jsp) leads to.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves an HTML sign-in and sign-up form whose success redirects to redirect_uri with an access
 * token, a random refresh token and an RS256 id token in the URL fragment, and remembers each
 * refresh token's user id and login in memory so that the token endpoint can issue new tokens and
 * revoke can remove them. Users live in the shared Store, and every read or change of them is made
 * while holding the store's lock; the refresh-token map is guarded by its own lock. The account
 * routes accept a request only when the signed-in user's id equals the accountId in the path, and
 * they map profile members to account fields through FIELDS. The pages reached through the front
 * door find the user from the session's sub and edit only the members that PAGES lists for that
 * page. The key pair and its kid are made anew for each instance, so id tokens issued before a
 * restart will not verify against the keys served at id/keys.
 */
final class SignInWebRoutes {
    private static final String ACCOUNT = "/services/data/v20.0/sobjects/Account/{accountId}";
    /** The account's fields (as the app's SFAccount names them) and the profile's members they are. */
    private static final Map<String, String> FIELDS = new LinkedHashMap<>();
    /** The pages the front door leads to (RcuApi's retURL) and the profile's members each one edits. */
    private static final Map<String, List<String>> PAGES = new LinkedHashMap<>();

    static {
        FIELDS.put("FirstName", "firstName");
        FIELDS.put("LastName", "lastName");
        FIELDS.put("Nickname__pc", "nickname");
        FIELDS.put("PersonBirthdate", "birthdate");
        FIELDS.put("Gender__pc", "gender");
        FIELDS.put("PersonEmail", "email");
        PAGES.put("MyInformation", List.of("firstName", "lastName", "nickname"));
        PAGES.put("MyNewsletters", List.of("sebOptin"));
        PAGES.put("MyAccount", List.of("password"));
    }

    private final Store store;
    private final Auth auth;
    private final KeyPair keys;
    private final String keyId;
    private final SecureRandom random = new SecureRandom();
    /** Refresh tokens given out: the user id and the login each stands for. */
    private final Map<String, String[]> refreshTokens = new HashMap<>();

    SignInWebRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048, random);
            keys = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        keyId = randomHex(6);
    }

    void register(Router r) {
        r.addOpen("GET", "/ContinuationForExpId", req -> signInPage(req, ""));
        r.addOpen("POST", "/ContinuationForExpId", this::signIn);
        r.addOpen("GET", "/id/keys", this::publicKeys);
        r.addOpen("GET", ACCOUNT, this::account);
        r.addOpen("PATCH", ACCOUNT, this::updateAccount);
        r.addOpen("POST", "/services/oauth2/token", this::refresh);
        r.addOpen("POST", "/services/oauth2/revoke", this::revoke);
        for (String page : PAGES.keySet()) {
            r.addOpen("GET", "/" + page, req -> accountPage(req, page, false));
            r.addOpen("POST", "/" + page, req -> accountPage(req, page, true));
        }
    }

    // ---- the sign-in page --------------------------------------------------------------------

    /** Two forms posted back to this address (its query holds redirect_uri): sign in, create an account. */
    private Http.Res signInPage(Http.Req req, String message) {
        String credentials = "<input name=\"email\" type=\"email\"/><input name=\"password\" type=\"password\"/>";
        String nickname = req.qBool("isUserName", false) ? "<input name=\"nickname\"/>" : "";
        return page("Sign in", message
                + "<form method=\"post\"><input type=\"hidden\" name=\"action\" value=\"signin\"/>" + credentials
                + "<button>Sign in</button></form><h2>Create an account</h2>"
                + "<form method=\"post\"><input type=\"hidden\" name=\"action\" value=\"signup\"/>" + credentials + nickname
                + "<button>Create my account</button></form>");
    }

    /** Signs in (or up); on success redirects to redirect_uri#access_token=..&refresh_token=..&id_token=..&state=.. (the state asked with). */
    private Http.Res signIn(Http.Req req) {
        Map<String, List<String>> form = Http.parseQuery(req.bodyText);
        String email = first(form, "email").trim();
        String password = first(form, "password");
        String redirect = req.q("redirect_uri");
        if (redirect == null) {
            throw Http.ApiError.badRequest("1202", "redirect_uri is mandatory");
        }
        JsonObject user;
        synchronized (store) {
            if ("signup".equals(first(form, "action"))) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.length() < 8) {
                    return signInPage(req, "<p>An email address and a password of 8 characters or more are needed.</p>");
                }
                for (JsonObject u : store.users) {
                    for (String login : Json.values(u, "credentials.login")) {
                        if (login.equalsIgnoreCase(email)) {
                            return signInPage(req, "<p>An account exists already for " + esc(email) + ".</p>");
                        }
                    }
                }
                user = newUser(email, password, first(form, "nickname").trim());
            } else {
                user = auth.checkPassword(email, password);
                if (user == null) {
                    return signInPage(req, "<p>Wrong email or password.</p>");
                }
            }
        }
        String refreshToken = randomHex(24);
        synchronized (refreshTokens) {
            refreshTokens.put(refreshToken, new String[]{Auth.userId(user), email});
        }
        return Http.Res.redirect(req.exchange, redirect + "#access_token=" + auth.issueToken(user, email)
                + "&refresh_token=" + refreshToken + "&id_token=" + idToken(req, user, req.q("nonce"))
                + (req.q("state") == null ? "" : "&state=" + URLEncoder.encode(req.q("state"), StandardCharsets.UTF_8)));
    }

    private JsonObject newUser(String email, String password, String nickname) {
        JsonObject profile = Json.obj(
                "identifier", Json.obj("sourceSystem", "PRO", "functionalId", store.newId("USR")),
                "email", email,
                "nickname", nickname.isEmpty() ? null : nickname,
                "household", Json.obj("identifier", Json.obj("sourceSystem", "PRO", "functionalId", store.newId("HH")),
                        "products", new JsonArray()));
        String salt = auth.newSalt();
        JsonObject user = Json.obj(
                "credentials", Json.arr(Json.obj("login", email, "type", "EMAIL", "salt", salt, "sha256", Auth.hash(salt, password))),
                "profile", profile,
                "members", new JsonArray(),
                "transactions", new JsonArray());
        store.users.add(user);
        return user;
    }

    // ---- tokens ------------------------------------------------------------------------------

    /** The id token: the account id in custom_attributes.AccountId, signed with the key of id/keys. */
    private String idToken(Http.Req req, JsonObject user, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject profile = Json.getObj(user, "profile");
        JsonObject payload = Json.obj(
                "iss", req.baseUrl(),
                "sub", Auth.userId(user),
                "aud", Json.str(store.configuration, "clientId"),
                "iat", now,
                "exp", now + 3600,
                "nonce", nonce,
                "email", Json.str(profile, "email"),
                "custom_attributes", Json.obj("AccountId", Auth.userId(user)));
        String unsigned = b64(Json.GSON.toJson(Json.obj("alg", "RS256", "typ", "JWT", "kid", keyId)).getBytes(StandardCharsets.UTF_8))
                + "." + b64(Json.GSON.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(unsigned.getBytes(StandardCharsets.UTF_8));
            return unsigned + "." + b64(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private Http.Res publicKeys(Http.Req req) {
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        return Http.Res.ok(Json.obj("keys", Json.arr(Json.obj("kty", "RSA", "alg", "RS256", "use", "sig", "kid", keyId,
                "n", unsignedB64(key.getModulus()), "e", unsignedB64(key.getPublicExponent())))));
    }

    /** grant_type=refresh_token: a new access token and id token for a refresh token given to this client. */
    private Http.Res refresh(Http.Req req) {
        String[] owner;
        synchronized (refreshTokens) {
            owner = refreshTokens.get(String.valueOf(req.q("refresh_token")));
        }
        if (owner == null || !"refresh_token".equals(req.q("grant_type"))
                || !String.valueOf(req.q("client_id")).equals(Json.str(store.configuration, "clientId"))) {
            throw new Http.ApiError(400, "400", null, "invalid_grant: unknown refresh token or client");
        }
        JsonObject user;
        synchronized (store) {
            user = Store.find(store.users, "profile.identifier.functionalId", owner[0]);
        }
        return Http.Res.ok(Json.obj("access_token", auth.issueToken(user, owner[1]), "id_token", idToken(req, user, null),
                "token_type", "Bearer"));
    }

    /** Revokes a refresh token or an access token (the app's sign out sends its refresh token). */
    private Http.Res revoke(Http.Req req) {
        String token = String.valueOf(req.q("token"));
        JsonObject payload = auth.verify(token);
        synchronized (refreshTokens) {
            if (refreshTokens.remove(token) == null && payload == null) {
                throw new Http.ApiError(400, "400", null, "unsupported_token_type: unknown token");
            }
        }
        if (payload != null) {
            auth.revoke(payload);
        }
        return Http.Res.noContent();
    }

    // ---- the account -------------------------------------------------------------------------

    /** The profile of the signed-in user, when the account asked for is his. */
    private JsonObject ownAccount(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        if (!Auth.userId(user).equals(req.var("accountId"))) {
            throw Http.ApiError.notFound("Account " + req.var("accountId"));
        }
        return Json.getObj(user, "profile");
    }

    private Http.Res account(Http.Req req) {
        synchronized (store) {
            JsonObject profile = ownAccount(req);
            JsonObject account = Json.obj("Id", req.var("accountId"));
            for (Map.Entry<String, String> f : FIELDS.entrySet()) {
                account.add(f.getKey(), Json.of(Json.get(profile, f.getValue())));
            }
            return Http.Res.ok(account);
        }
    }

    /** Changes the fields sent, but the email (changed with the connection identifiers). */
    private Http.Res updateAccount(Http.Req req) {
        JsonObject body = req.bodyObj();
        synchronized (store) {
            JsonObject profile = ownAccount(req);
            for (Map.Entry<String, String> f : FIELDS.entrySet()) {
                JsonElement v = Json.get(body, f.getKey());
                if (v != null && !f.getKey().equals("PersonEmail")) {
                    profile.add(f.getValue(), v.deepCopy());
                }
            }
        }
        return Http.Res.noContent();
    }

    // ---- the front door's pages --------------------------------------------------------------

    /** A form of the page's fields for the user whose access token the front door kept (cookie sid); posted, it saves them. */
    private Http.Res accountPage(Http.Req req, String page, boolean save) {
        JsonObject session = auth.session(req);
        if (session == null) {
            throw Http.ApiError.unauthorized("No session: open this page through secur/frontdoor.jsp");
        }
        Map<String, List<String>> form = Http.parseQuery(req.bodyText);
        StringBuilder fields = new StringBuilder();
        synchronized (store) {
            JsonObject user = Store.find(store.users, "profile.identifier.functionalId", Json.str(session, "sub"));
            JsonObject profile = Json.getObj(user, "profile");
            for (String f : PAGES.get(page)) {
                if (f.equals("password")) {
                    if (save && first(form, f).length() >= 8) {
                        for (JsonElement c : Json.getArr(user, "credentials")) {
                            String salt = auth.newSalt();
                            c.getAsJsonObject().addProperty("salt", salt);
                            c.getAsJsonObject().addProperty("sha256", Auth.hash(salt, first(form, f)));
                        }
                    }
                    fields.append("<input name=\"password\" type=\"password\"/>");
                } else if (f.equals("sebOptin")) {
                    if (save) {
                        profile.addProperty(f, form.containsKey(f));
                    }
                    fields.append("<input name=\"sebOptin\" type=\"checkbox\"").append(Json.bool(profile, f, false) ? " checked" : "").append("/>");
                } else {
                    if (save) {
                        profile.add(f, new JsonPrimitive(first(form, f).trim()));
                    }
                    fields.append("<input name=\"").append(f).append("\" value=\"").append(esc(Json.str(profile, f, ""))).append("\"/>");
                }
            }
            return page(page, "<p>" + esc(Json.str(profile, "email", "")) + "</p>" + (save ? "<p>Saved.</p>" : "")
                    + "<form method=\"post\">" + fields + "<button>Save</button></form>");
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static String first(Map<String, List<String>> form, String name) {
        List<String> v = form.get(name);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return Auth.hex(b);
    }

    private static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** A JWK number: its big-endian bytes without the sign byte. */
    private static String unsignedB64(BigInteger n) {
        byte[] b = n.toByteArray();
        return b64(b[0] == 0 && b.length > 1 ? Arrays.copyOfRange(b, 1, b.length) : b);
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Http.Res page(String title, String body) {
        String html = "<!DOCTYPE html><html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        return Http.Res.bytes(html.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }
}
