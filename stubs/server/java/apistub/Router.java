// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Routes a request by method and path pattern ("/common-api/v2/recipes/PRO/{variantId}").
package apistub;

import java.util.ArrayList;
import java.util.List;

final class Router {
    interface Handler {
        Http.Res handle(Http.Req req);
    }

    private static final class Route {
        final String method;
        final String[] parts;
        final Handler handler;
        final boolean needsApiKey;

        Route(String method, String pattern, Handler handler, boolean needsApiKey) {
            this.method = method;
            this.parts = split(pattern);
            this.handler = handler;
            this.needsApiKey = needsApiKey;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    /** Adds a route of the common API: callers must send a known ApiKey header. */
    void add(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, true));
    }

    /** Adds a route outside the common API (tracking, IoT), which the app calls without an ApiKey. */
    void addOpen(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, false));
    }

    Http.Res dispatch(Http.Req req, Auth auth) {
        String[] path = split(req.path);
        boolean pathKnown = false;
        for (Route r : routes) {
            if (!match(r.parts, path, req)) {
                continue;
            }
            pathKnown = true;
            if (!r.method.equals(req.method)) {
                req.vars.clear();
                continue;
            }
            if (r.needsApiKey) {
                auth.checkApiKey(req.header("ApiKey"));
            }
            return r.handler.handle(req);
        }
        if (pathKnown) {
            throw new Http.ApiError(405, "405", null, "Method " + req.method + " not allowed on " + req.path);
        }
        throw Http.ApiError.notFound("Resource " + req.path);
    }

    private static boolean match(String[] pattern, String[] path, Http.Req req) {
        if (pattern.length != path.length) {
            return false;
        }
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                req.vars.put(p.substring(1, p.length() - 1), Http.decodeSegment(path[i]));
            } else if (!p.equals(path[i])) {
                req.vars.clear();
                return false;
            }
        }
        return true;
    }

    /** Splits a path into segments; leading, trailing and doubled slashes are ignored. */
    private static String[] split(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }
}
