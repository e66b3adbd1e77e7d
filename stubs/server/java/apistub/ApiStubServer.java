// Stand-in for the app's REST API server, written from the app's Retrofit interfaces.
// Starts the stand-in on 127.0.0.1: `java apistub.ApiStubServer [port] [dataDir]` (port 0 = a free
// port; the port is printed), or in-process with ApiStubServer.start(port) / ApiStubServer.stop().
package apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiStubServer {
    /** The port the app's assets name by default (domain.json: http://127.0.0.1:8765/). */
    public static final int DEFAULT_PORT = 8765;
    private static final String BASE_PLACEHOLDER = "{base}";

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;

    private ApiStubServer() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Path data = args.length > 1 ? Paths.get(args[1]) : findDataDir();
        int bound = start(port, data);
        System.out.println("apistub listening on http://127.0.0.1:" + bound + "/ (data: " + data.toAbsolutePath().normalize() + ")");
        System.out.println("port=" + bound);
        System.out.flush();
    }

    /** Starts the server with the data folder found from the working directory; returns the port. */
    public static synchronized int start(int port) throws IOException {
        return start(port, findDataDir());
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port) with the given data folder; returns the port. */
    public static synchronized int start(int port, Path dataDir) throws IOException {
        if (server != null) {
            throw new IllegalStateException("apistub already listening on port " + port());
        }
        store = new Store(dataDir);
        Auth auth = new Auth(store);
        Router router = new Router();
        RecipeRoutes recipes = new RecipeRoutes(store, auth);
        recipes.register(router);
        new PackRoutes(store).register(router);
        new CommentRoutes(store, auth).register(router);
        new NotebookRoutes(store, auth, recipes).register(router);
        new SyncRoutes(store, auth).register(router);
        new ApplianceRoutes(store, auth).register(router);
        new ConfigRoutes(store, auth).register(router);
        new UserRoutes(store, auth).register(router);
        new DeviceRoutes(store, auth).register(router);
        new PairingWebRoutes(store, auth).register(router);
        new SignInWebRoutes(store, auth).register(router);

        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apistub-http");
            t.setDaemon(true);
            return t;
        });
        s.setExecutor(executor);
        s.createContext("/", ex -> handle(ex, router, auth));
        s.start();
        server = s;
        return s.getAddress().getPort();
    }

    /** Stops the server if it runs; the data posted to it is dropped. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
        }
    }

    /** The tracking events received from a sender ("sebanalytics/<ssid>" or "kibana") since the start. */
    public static List<JsonElement> trackedEvents(String sender) {
        synchronized (store) {
            return new ArrayList<>(store.trackedEvents.getOrDefault(sender, Collections.emptyList()));
        }
    }

    /** The port listened on, or -1 when stopped. */
    public static synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    /** http://127.0.0.1:<port>/ while running. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private static void handle(HttpExchange ex, Router router, Auth auth) throws IOException {
        Http.Res res;
        String base = "http://127.0.0.1:" + ex.getLocalAddress().getPort() + "/";
        try {
            Http.Req req = new Http.Req(ex);
            base = req.baseUrl();
            res = router.dispatch(req, auth);
        } catch (Http.ApiError e) {
            res = e.toRes();
        } catch (RuntimeException e) {
            res = new Http.ApiError(500, "500", null, "Stand-in server error: " + e).toRes();
        }
        if (Boolean.getBoolean("apistub.log")) {
            System.err.println("apistub " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + res.status);
        }
        if (res.json != null) {
            expandBase(res.json, base);
        }
        res.send(ex);
    }

    /** Data strings beginning with "{base}" (media and file links) become links to this server. */
    private static void expandBase(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> m : o.entrySet()) {
                JsonElement v = m.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith(BASE_PLACEHOLDER)) {
                    m.setValue(new JsonPrimitive(base + v.getAsString().substring(BASE_PLACEHOLDER.length())));
                } else {
                    expandBase(v, base);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith(BASE_PLACEHOLDER)) {
                    a.set(i, new JsonPrimitive(base + v.getAsString().substring(BASE_PLACEHOLDER.length())));
                } else {
                    expandBase(v, base);
                }
            }
        }
    }

    /**
     * The data folder: -Dapistub.data (or -Dstubs.data, as the build's tests set it), else
     * $APISTUB_DATA, else stubs/server/data (or data/) under the working directory or one of its parents.
     */
    static Path findDataDir() {
        String p = System.getProperty("apistub.data", System.getProperty("stubs.data", System.getenv("APISTUB_DATA")));
        if (p != null && !p.isEmpty()) {
            return Paths.get(p);
        }
        Path dir = Paths.get("").toAbsolutePath();
        while (dir != null) {
            for (String candidate : new String[]{"stubs/server/data", "server/data", "data"}) {
                Path d = dir.resolve(candidate);
                if (Files.isRegularFile(d.resolve("settings.json"))) {
                    return d;
                }
            }
            dir = dir.getParent();
        }
        throw new IllegalStateException("apistub data folder not found: set -Dapistub.data=<dir>");
    }
}
