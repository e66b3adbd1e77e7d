// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// One request as the handlers see it, the answer they give, and the error they throw.
package apistub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Http {
    private Http() {
    }

    /** A parsed request: method, path, path variables, query parameters, headers and body. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, List<String>> query;
        final Map<String, String> vars = new LinkedHashMap<>();
        final String bodyText;
        final HttpExchange exchange;
        private JsonElement body;

        Req(HttpExchange ex) throws IOException {
            this.exchange = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            this.query = parseQuery(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                this.bodyText = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }

        String var(String name) {
            return vars.get(name);
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        List<String> qs(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, Collections.emptyList())) {
                for (String part : v.split(",")) {
                    if (!part.isEmpty()) {
                        out.add(part);
                    }
                }
            }
            return out;
        }

        int qInt(String name, int dflt) {
            String v = q(name);
            try {
                return v == null ? dflt : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw ApiError.badRequest("1000", "Query parameter '" + name + "' is not a number: " + v);
            }
        }

        boolean qBool(String name, boolean dflt) {
            String v = q(name);
            return v == null ? dflt : Boolean.parseBoolean(v);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body; JSON null when the request had none. A body that is not JSON is a 400. */
        JsonElement body() {
            if (body == null) {
                try {
                    body = Json.parse(bodyText);
                } catch (RuntimeException e) {
                    throw ApiError.badRequest("2015", "The request body is not valid JSON");
                }
            }
            return body;
        }

        JsonObject bodyObj() {
            JsonElement b = body();
            if (!b.isJsonObject()) {
                throw ApiError.badRequest("1202", "A JSON object body is mandatory");
            }
            return b.getAsJsonObject();
        }

        /** Base URL of this server as the client reached it, e.g. http://127.0.0.1:8765/ */
        String baseUrl() {
            String host = header("Host");
            if (host == null) {
                host = "127.0.0.1:" + exchange.getLocalAddress().getPort();
            }
            return "http://" + host + "/";
        }
    }

    /** What a handler answers: a status and a JSON body, or raw bytes. */
    static final class Res {
        final int status;
        final JsonElement json;
        final byte[] bytes;
        final String contentType;

        private Res(int status, JsonElement json, byte[] bytes, String contentType) {
            this.status = status;
            this.json = json;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        static Res ok(JsonElement json) {
            return new Res(200, json, null, null);
        }

        static Res created(JsonElement json) {
            return new Res(201, json, null, null);
        }

        static Res noContent() {
            return new Res(204, null, null, null);
        }

        static Res bytes(byte[] data, String contentType) {
            return new Res(200, null, data, contentType);
        }

        /** A 302 to location (the pairing web pages move the browser on this way). */
        static Res redirect(HttpExchange ex, String location) {
            ex.getResponseHeaders().set("Location", location);
            return new Res(302, null, null, null);
        }

        void send(HttpExchange ex) throws IOException {
            byte[] out;
            if (bytes != null) {
                out = bytes;
                ex.getResponseHeaders().set("Content-Type", contentType);
            } else if (json != null) {
                out = Json.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            } else {
                out = new byte[0];
            }
            if (status == 204) {
                ex.sendResponseHeaders(204, -1);
            } else {
                ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
                if (out.length > 0) {
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(out);
                    }
                }
            }
            ex.close();
        }
    }

    /**
     * An error answer in the shape the app's GSDcpError bean reads: httpStatusCode, errorType,
     * errorCode (forbidden codes), businessRuleViolationCode (bad request codes), message.
     */
    static final class ApiError extends RuntimeException {
        final int status;
        final String errorCode;
        final String ruleCode;

        ApiError(int status, String errorCode, String ruleCode, String message) {
            super(message);
            this.status = status;
            this.errorCode = errorCode;
            this.ruleCode = ruleCode;
        }

        static ApiError notFound(String what) {
            return new ApiError(404, "404", null, what + " not found");
        }

        static ApiError badRequest(String ruleCode, String message) {
            return new ApiError(400, "400", ruleCode, message);
        }

        static ApiError forbidden(String errorCode, String message) {
            return new ApiError(403, errorCode, null, message);
        }

        static ApiError unauthorized(String message) {
            return new ApiError(401, "1006", null, message);
        }

        Res toRes() {
            String type;
            switch (status) {
                case 400: type = "BAD_REQUEST"; break;
                case 401: type = "UNAUTHORIZED"; break;
                case 403: type = "FORBIDDEN"; break;
                case 404: type = "NOT_FOUND"; break;
                case 405: type = "METHOD_NOT_ALLOWED"; break;
                default: type = "INTERNAL_ERROR"; break;
            }
            JsonObject o = Json.obj(
                    "httpStatusCode", status,
                    "errorType", type,
                    "severity", "ERROR",
                    "errorCode", errorCode,
                    "businessRuleViolationCode", ruleCode,
                    "message", getMessage(),
                    "details", getMessage());
            return new Res(status, o, null, null);
        }
    }

    static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return out;
    }

    /** Decodes one path segment ('+' stays a plus sign there). */
    static String decodeSegment(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }
}
