// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Users (DCPUserInterface): sign-in against the accounts kept, tokens, profiles, accounts and
// passwords, household members, measures, connected products and transactions.
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class UserRoutes {
    private final Store store;
    private final Auth auth;

    UserRoutes(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    void register(Router r) {
        r.add("POST", "/common-api/login", this::login);
        r.add("POST", "/common-api/refreshToken", this::refreshToken);
        r.add("POST", "/common-api/signout", this::signOut);
        r.add("GET", "/common-api/profiles/me", this::me);
        r.add("PUT", "/common-api/profiles/resetPassword", this::resetPassword);
        r.add("GET", "/common-api/profiles/me/transactions", this::transactions);
        r.add("POST", "/common-api/transactions/batchAdd", this::addTransactions);
        r.add("PUT", "/common-api/v2/profiles/me", this::updateMe);
        r.add("POST", "/common-api/v2/profiles/me/products", this::createProduct);
        r.add("POST", "/common-api/products/serialnumber/check", this::checkSerial);
        r.add("DELETE", "/common-api/products/{sourceSystem}/{functionalId}", this::deleteProduct);
        r.add("POST", "/common-api/profiles/{sourceSystem}", this::createUser);
        r.add("GET", "/common-api/profiles/{sourceSystem}/{functionalId}", this::readProfile);
        r.add("PUT", "/common-api/profiles/{sourceSystem}/{functionalId}", this::updateProfile);
        r.add("POST", "/common-api/accounts/{sourceSystem}", this::createAccount);
        r.add("PUT", "/common-api/profiles/PRO/{functionalId}/accounts", this::editPassword);
        r.add("PUT", "/common-api/profiles/{sourceSystem}/{functionalId}/accounts/{Type}", this::updateAccount);
        r.add("DELETE", "/common-api/profiles/{sourceSystem}/{functionalId}/accounts/{Type}", this::deleteAccount);
        r.add("GET", "/common-api/households/{sourceSystem}/{functionalId_houseHold}/members", this::members);
        r.add("POST", "/common-api/households/{sourceSystem}/{functionalId_houseHold}/members", this::createMembers);
        r.add("DELETE", "/common-api/households/{sourceSystem}/{functionalId_houseHold}/members", this::deleteMember);
        r.add("GET", "/common-api/v2/sync/measures/{timestamp}", this::measures);
        r.add("POST", "/common-api/profiles/{sourceSystem}/{functionalId}/measures", this::createMeasures);
        r.add("DELETE", "/common-api/measures/{sourceSystem}/{functionalId}", this::deleteMeasure);
    }

    // ---- sign-in and tokens ------------------------------------------------------------------

    private Http.Res login(Http.Req req) {
        JsonObject body = req.bodyObj();
        String login = Json.str(body, "login");
        String password = Json.str(body, "password");
        if (isBlank(login) || isBlank(password)) {
            throw Http.ApiError.badRequest("1202", "Login and password are mandatory");
        }
        JsonObject user = auth.checkPassword(login.trim(), password);
        if (user == null) {
            throw Http.ApiError.forbidden("1010", "Incorrect login or password");
        }
        return Http.Res.ok(Json.obj("token", auth.issueToken(user, login.trim()), "identifier", identifier(user)));
    }

    /** A new token for the bearer's token (even expired) when the body names the same login. */
    private Http.Res refreshToken(Http.Req req) {
        JsonObject body = req.bodyObj();
        JsonObject payload = auth.verify(Auth.bearer(req));
        if (payload == null) {
            throw Http.ApiError.forbidden("1004", "No valid token to refresh");
        }
        String login = Json.str(body, "login", "");
        if (!login.equalsIgnoreCase(Json.str(payload, "login", "")) && !login.equals(Json.str(payload, "sub"))) {
            throw Http.ApiError.forbidden("1005", "The token does not match the login");
        }
        JsonObject user;
        synchronized (store) {
            user = Store.find(store.users, "profile.identifier.functionalId", Json.str(payload, "sub"));
        }
        if (user == null) {
            throw Http.ApiError.forbidden("1004", "The token's user no longer exists");
        }
        auth.revoke(payload);
        return Http.Res.ok(Json.obj("token", auth.issueToken(user, Json.str(payload, "login")), "identifier", identifier(user)));
    }

    private Http.Res signOut(Http.Req req) {
        JsonObject payload = auth.verify(Auth.bearer(req));
        if (payload != null) {
            auth.revoke(payload);
        }
        return Http.Res.noContent();
    }

    private Http.Res resetPassword(Http.Req req) {
        String login = Json.str(req.bodyObj(), "login");
        if (isBlank(login)) {
            // the app reads a 500 on this call as "login missing"
            throw new Http.ApiError(500, "500", "1020", "The login is mandatory");
        }
        synchronized (store) {
            JsonObject user = userByLogin(login.trim());
            if (user == null) {
                throw Http.ApiError.forbidden("1010", "Unknown login");
            }
            user.addProperty("passwordResetRequestedAt", Json.now());
        }
        return Http.Res.noContent();
    }

    // ---- profiles ----------------------------------------------------------------------------

    private Http.Res me(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            return Http.Res.ok(profile(user));
        }
    }

    private Http.Res createUser(Http.Req req) {
        JsonObject body = req.bodyObj();
        JsonArray accounts = Json.getArr(body, "accounts");
        JsonElement first = accounts.size() > 0 ? accounts.get(0) : null;
        String login = Json.str(body, "email", Json.str(first, "login"));
        String password = Json.str(body, "password", Json.str(first, "password"));
        String type = Json.str(first, "type", "EMAIL");
        if (isBlank(login)) {
            throw Http.ApiError.badRequest("1020", "The login is mandatory");
        }
        if (isBlank(password)) {
            throw Http.ApiError.badRequest("1202", "This field is mandatory: password");
        }
        if (!Pattern.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", login.trim())) {
            // the app reads a 500 on sign-up as "malformed login"
            throw new Http.ApiError(500, "500", null, "Malformed login " + login);
        }
        synchronized (store) {
            if (userByLogin(login.trim()) != null) {
                throw Http.ApiError.badRequest("1059", "This email is already used");
            }
            String ss = req.var("sourceSystem");
            JsonObject profile = body.deepCopy();
            profile.remove("password");
            profile.add("identifier", Json.obj("sourceSystem", ss, "functionalId", store.newId("USR")));
            profile.addProperty("email", login.trim());
            if (req.q("market") != null && Json.str(profile, "market") == null) {
                profile.addProperty("market", req.q("market"));
            }
            profile.add("accounts", Json.arr(Json.obj("login", login.trim(), "type", type)));
            profile.add("household", Json.obj("identifier", Json.obj("sourceSystem", ss, "functionalId", store.newId("HH")),
                    "products", new JsonArray()));
            String salt = auth.newSalt();
            JsonObject user = Json.obj(
                    "credentials", Json.arr(Json.obj("login", login.trim(), "type", type, "salt", salt, "sha256", Auth.hash(salt, password))),
                    "profile", profile,
                    "members", new JsonArray(),
                    "transactions", new JsonArray());
            store.users.add(user);
            return Http.Res.created(profile(user));
        }
    }

    private Http.Res readProfile(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            String fid = req.var("functionalId");
            if (fid.equals(Auth.userId(user))) {
                return Http.Res.ok(profile(user));
            }
            return Http.Res.ok(memberOr404(user, fid).deepCopy());
        }
    }

    /** Updates the signed-in user's profile, or one of his household members. */
    private Http.Res updateProfile(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            String fid = req.var("functionalId");
            if (fid.equals(Auth.userId(user))) {
                mergeProfile(user, body);
                return req.qBool("returnUpdatedObject", false) ? Http.Res.ok(profile(user)) : Http.Res.noContent();
            }
            JsonObject member = memberOr404(user, fid);
            Json.merge(member, body, "identifier");
            return Http.Res.noContent();
        }
    }

    /** PUT v2/profiles/me: profile fields, or a household whose products are added or updated. */
    private Http.Res updateMe(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            JsonObject household = Json.getObj(body, "household");
            if (household != null) {
                JsonArray products = Json.getArr(Json.getObj(Json.getObj(user, "profile"), "household"), "products");
                for (JsonElement p : Json.getArr(household, "products")) {
                    if (!p.isJsonObject()) {
                        continue;
                    }
                    String id = Json.str(Json.get(p, "identifier"), "functionalId");
                    JsonObject existing = id == null ? null : Store.find(toList(products), "identifier.functionalId", id);
                    if (existing != null) {
                        Json.merge(existing, p.getAsJsonObject(), "identifier");
                    } else {
                        products.add(newProduct(p.getAsJsonObject()));
                    }
                }
                Json.getObj(Json.getObj(user, "profile"), "household").add("products", products);
            }
            mergeProfile(user, body);
            return req.qBool("returnUpdatedObject", false) ? Http.Res.ok(profile(user)) : Http.Res.noContent();
        }
    }

    private void mergeProfile(JsonObject user, JsonObject body) {
        String email = Json.str(body, "email");
        if (email != null) {
            JsonObject other = userByLogin(email);
            if (other != null && other != user) {
                throw Http.ApiError.badRequest("1059", "This email is already used");
            }
        }
        Json.merge(Json.getObj(user, "profile"), body, "identifier", "accounts", "household", "password");
    }

    // ---- accounts and passwords --------------------------------------------------------------

    private Http.Res createAccount(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        String login = Json.str(body, "login");
        String password = Json.str(body, "password");
        String type = Json.str(body, "type", "EMAIL");
        if (isBlank(login)) {
            throw Http.ApiError.badRequest("1020", "The login is mandatory");
        }
        if (isBlank(password)) {
            throw Http.ApiError.badRequest("1021", "The password is mandatory");
        }
        synchronized (store) {
            if (credential(user, type) != null) {
                throw Http.ApiError.badRequest("1169", "An account of type " + type + " exists already");
            }
            JsonObject other = userByLogin(login.trim());
            if (other != null && other != user) {
                throw Http.ApiError.badRequest("1059", "This email is already used");
            }
            String salt = auth.newSalt();
            Json.getArr(user, "credentials").add(Json.obj("login", login.trim(), "type", type, "salt", salt,
                    "sha256", Auth.hash(salt, password)));
            return Http.Res.created(profile(user));
        }
    }

    private JsonObject ownCredential(Http.Req req, JsonObject user, String type) {
        if (!req.var("functionalId").equals(Auth.userId(user))) {
            throw Http.ApiError.forbidden("2002", "Accounts of another profile cannot be changed");
        }
        JsonObject c = credential(user, type);
        if (c == null) {
            throw Http.ApiError.notFound("Account of type " + type);
        }
        return c;
    }

    private Http.Res updateAccount(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            JsonObject c = ownCredential(req, user, req.var("Type"));
            setCredential(user, c, Json.str(body, "login"), Json.str(body, "password"));
            return Http.Res.noContent();
        }
    }

    private Http.Res deleteAccount(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            JsonObject c = ownCredential(req, user, req.var("Type"));
            JsonArray creds = Json.getArr(user, "credentials");
            if (creds.size() <= 1) {
                throw Http.ApiError.badRequest("1000", "The last account of a profile cannot be deleted");
            }
            creds.remove(c);
            return Http.Res.noContent();
        }
    }

    /** PUT profiles/PRO/{id}/accounts/?type=: a new password (and login) for the account of that type. */
    private Http.Res editPassword(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        String type = req.q("type") != null ? req.q("type") : Json.str(body, "type", "EMAIL");
        if (isBlank(Json.str(body, "password"))) {
            throw Http.ApiError.badRequest("1202", "This field is mandatory: password");
        }
        synchronized (store) {
            JsonObject c = ownCredential(req, user, type);
            setCredential(user, c, Json.str(body, "login"), Json.str(body, "password"));
            return Http.Res.ok(profile(user));
        }
    }

    private void setCredential(JsonObject user, JsonObject c, String login, String password) {
        if (!isBlank(login)) {
            JsonObject other = userByLogin(login.trim());
            if (other != null && other != user) {
                throw Http.ApiError.badRequest("1059", "This email is already used");
            }
            c.addProperty("login", login.trim());
        }
        if (!isBlank(password)) {
            String salt = auth.newSalt();
            c.addProperty("salt", salt);
            c.addProperty("sha256", Auth.hash(salt, password));
        }
    }

    // ---- household members ---------------------------------------------------------------------

    private JsonObject ownHousehold(Http.Req req, JsonObject user) {
        JsonObject hh = Json.getObj(Json.getObj(user, "profile"), "household");
        if (!req.var("functionalId_houseHold").equals(Json.str(Json.get(hh, "identifier"), "functionalId"))) {
            throw Http.ApiError.notFound("Household " + req.var("functionalId_houseHold"));
        }
        return hh;
    }

    private Http.Res members(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            ownHousehold(req, user);
            return Http.Res.ok(Json.getArr(user, "members").deepCopy());
        }
    }

    private Http.Res createMembers(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            ownHousehold(req, user);
            JsonArray members = Json.getArr(user, "members");
            JsonArray created = new JsonArray();
            for (JsonElement m : Json.getArr(body, "collection")) {
                if (!m.isJsonObject()) {
                    continue;
                }
                JsonObject member = m.getAsJsonObject().deepCopy();
                member.add("identifier", Json.obj("sourceSystem", req.var("sourceSystem"), "functionalId", store.newId("MEMBER")));
                members.add(member);
                created.add(member.deepCopy());
            }
            user.add("members", members);
            return Http.Res.created(req.qBool("onlyCreated", false) ? created : members.deepCopy());
        }
    }

    private Http.Res deleteMember(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            ownHousehold(req, user);
            JsonObject member = memberOr404(user, req.q("memberFunctionalId"));
            Json.getArr(user, "members").remove(member);
            return Http.Res.ok(Json.getArr(user, "members").deepCopy());
        }
    }

    private static JsonObject memberOr404(JsonObject user, String fid) {
        for (JsonElement m : Json.getArr(user, "members")) {
            if (fid != null && fid.equals(Json.str(Json.get(m, "identifier"), "functionalId"))) {
                return m.getAsJsonObject();
            }
        }
        throw Http.ApiError.notFound("Profile " + fid);
    }

    // ---- measures ----------------------------------------------------------------------------

    private static String householdId(JsonObject user) {
        return Json.str(Json.getObj(Json.getObj(Json.getObj(user, "profile"), "household"), "identifier"), "functionalId");
    }

    /** Measures of the user's household taken since the timestamp (ms, or s), and those deleted since. */
    private Http.Res measures(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        long since;
        try {
            since = Long.parseLong(req.var("timestamp"));
        } catch (NumberFormatException e) {
            throw Http.ApiError.badRequest("1053", "The timestamp is not a number");
        }
        if (since > 0 && since < 100_000_000_000L) {
            since *= 1000;
        }
        int page = req.qInt("page", 0);
        int size = req.qInt("size", 100);
        String filter = req.q("householdId");
        synchronized (store) {
            String hh = householdId(user);
            List<String> keys = filter == null || filter.equals(hh) ? new ArrayList<>() : req.qs("householdId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : store.measures) {
                if (hh.equals(Json.str(m, "householdId")) && Json.num(m, "timestamp", 0) >= since
                        && (keys.isEmpty() || keys.contains(Json.str(m, "key")))) {
                    found.add(m);
                }
            }
            found.sort((a, b) -> Double.compare(Json.num(a, "timestamp", 0), Json.num(b, "timestamp", 0)));
            JsonArray objects = new JsonArray();
            for (JsonObject m : Search.slice(found, page, size)) {
                objects.add(measureView(m));
            }
            JsonArray deleted = new JsonArray();
            for (java.util.Map.Entry<String, Long> d : store.deletedMeasures.entrySet()) {
                if (d.getValue() >= since) {
                    deleted.add(d.getKey());
                }
            }
            JsonObject meta = Search.page(size, found.size(), page);
            meta.addProperty("latest", System.currentTimeMillis());
            return Http.Res.ok(Json.obj("meta", meta, "objects", objects, "deleted", deleted));
        }
    }

    private Http.Res createMeasures(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            String fid = req.var("functionalId");
            if (!fid.equals(Auth.userId(user))) {
                memberOr404(user, fid);
            }
            JsonArray out = new JsonArray();
            List<JsonObject> toAdd = new ArrayList<>();
            for (JsonElement e : Json.getArr(body, "collection")) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject m = e.getAsJsonObject().deepCopy();
                if (isBlank(Json.str(m, "key"))) {
                    throw Http.ApiError.badRequest("1202", "This field is mandatory: key");
                }
                if (Json.num(m, "timestamp", 0) <= 0) {
                    throw Http.ApiError.badRequest("1064", "The measure time is mandatory");
                }
                m.add("identifier", Json.obj("sourceSystem", req.var("sourceSystem"), "functionalId", store.newId("MEASURE")));
                m.add("profileId", Json.obj("sourceSystem", req.var("sourceSystem"), "functionalId", fid));
                m.addProperty("householdId", householdId(user));
                toAdd.add(m);
                out.add(measureView(m));
            }
            store.measures.addAll(toAdd);
            return Http.Res.created(out);
        }
    }

    private Http.Res deleteMeasure(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            JsonObject m = Store.find(store.measures, "identifier.functionalId", req.var("functionalId"));
            if (m == null || !householdId(user).equals(Json.str(m, "householdId"))) {
                throw Http.ApiError.notFound("Measure " + req.var("functionalId"));
            }
            store.measures.remove(m);
            store.deletedMeasures.put(req.var("functionalId"), System.currentTimeMillis());
            return Http.Res.noContent();
        }
    }

    private static JsonObject measureView(JsonObject m) {
        JsonObject v = m.deepCopy();
        v.remove("householdId");
        return v;
    }

    // ---- products ----------------------------------------------------------------------------

    /** A serial number is valid when the appliance is known and the serial matches its pattern. */
    private Http.Res checkSerial(Http.Req req) {
        JsonObject body = req.bodyObj();
        String appliance = Json.str(body, "appliance");
        String serial = Json.str(body, "serialNumber");
        JsonObject known;
        synchronized (store) {
            known = Store.find(store.appliances, "id", appliance);
        }
        String pattern = Json.str(known, "serialNumberPattern");
        if (known == null || serial == null || pattern == null || !Pattern.matches(pattern, serial.trim())) {
            throw Http.ApiError.badRequest("3012", "Invalid serial number for appliance " + appliance);
        }
        return Http.Res.noContent();
    }

    private JsonObject newProduct(JsonObject p) {
        JsonObject product = p.deepCopy();
        product.add("identifier", Json.obj("sourceSystem", "PRO", "functionalId", store.newId("PRODUCT")));
        return product;
    }

    private Http.Res createProduct(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        if (isBlank(Json.str(body, "appliance"))) {
            throw Http.ApiError.badRequest("1202", "This field is mandatory: appliance");
        }
        synchronized (store) {
            JsonObject product = newProduct(body);
            JsonObject household = Json.getObj(Json.getObj(user, "profile"), "household");
            JsonArray products = Json.getArr(household, "products");
            products.add(product);
            household.add("products", products);
            return Http.Res.created(product.deepCopy());
        }
    }

    private Http.Res deleteProduct(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            JsonArray products = Json.getArr(Json.getObj(Json.getObj(user, "profile"), "household"), "products");
            JsonObject p = Store.find(toList(products), "identifier.functionalId", req.var("functionalId"));
            if (p == null) {
                throw Http.ApiError.notFound("Product " + req.var("functionalId"));
            }
            products.remove(p);
            return Http.Res.noContent();
        }
    }

    // ---- transactions ------------------------------------------------------------------------

    private Http.Res transactions(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        synchronized (store) {
            return Http.Res.ok(Json.getArr(user, "transactions").deepCopy());
        }
    }

    private Http.Res addTransactions(Http.Req req) {
        JsonObject user = auth.requireUser(req);
        JsonObject body = req.bodyObj();
        synchronized (store) {
            JsonArray kept = Json.getArr(user, "transactions");
            JsonArray valid = new JsonArray();
            for (JsonElement t : Json.getArr(body, "transactions")) {
                if (!t.isJsonObject()) {
                    continue;
                }
                JsonObject tx = t.getAsJsonObject().deepCopy();
                tx.add("identifier", Json.obj("sourceSystem", "PRO", "functionalId", store.newId("TRANSACTION")));
                tx.addProperty("type", Json.str(body, "type"));
                tx.addProperty("creationDate", Json.now());
                kept.add(tx);
                valid.add(tx.deepCopy());
            }
            user.add("transactions", kept);
            return Http.Res.ok(Json.obj("validItems", valid));
        }
    }

    // ---- helpers -----------------------------------------------------------------------------

    /** The profile as the app reads it: accounts show login and type, never a password. */
    private static JsonObject profile(JsonObject user) {
        JsonObject p = Json.getObj(user, "profile").deepCopy();
        JsonArray accounts = new JsonArray();
        for (JsonElement c : Json.getArr(user, "credentials")) {
            accounts.add(Json.obj("login", Json.str(c, "login"), "type", Json.str(c, "type")));
        }
        p.add("accounts", accounts);
        return p;
    }

    private static JsonObject identifier(JsonObject user) {
        return Json.getObj(Json.getObj(user, "profile"), "identifier");
    }

    private JsonObject userByLogin(String login) {
        for (JsonObject u : store.users) {
            for (JsonElement c : Json.getArr(u, "credentials")) {
                if (login.equalsIgnoreCase(Json.str(c, "login", ""))) {
                    return u;
                }
            }
        }
        return null;
    }

    private static JsonObject credential(JsonObject user, String type) {
        for (JsonElement c : Json.getArr(user, "credentials")) {
            if (type != null && type.equalsIgnoreCase(Json.str(c, "type"))) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
