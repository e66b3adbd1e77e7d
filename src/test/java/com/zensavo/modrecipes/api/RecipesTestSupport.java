package com.zensavo.modrecipes.api;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/** Test support: the API stand-in, the recipes module built against it as the app does, waits. */
public final class RecipesTestSupport {

    /**
     * Sent as the ApiKey header both by the module and by signedInClient and its login.
     */
    public static final String API_KEY = "apistub-test-key";
    public static final String MARKET = "GS_US";
    public static final String LANG = "en";

    private static String sToken;
    /**
     * -1 means no token fetched yet, because a running server always has a port above 0.
     */
    private static int sTokenPort = -1;

    private RecipesTestSupport() {
    }

    /** Starts the stand-in unless it runs; returns its base URL. */
    public static synchronized String startServer() throws IOException {
        // Reuses a running server, so test classes in one run share it. Port 0 lets the system
        // pick a free port.
        int port = ApiStubServer.port() > 0 ? ApiStubServer.port() : ApiStubServer.start(0);
        return "http://localhost:" + port + "/";
    }

    /** A base URL where nothing listens: the device is offline. */
    public static String offlineUrl() throws IOException {
        // The socket binds a free port and closes on return. The URL then points at a port with
        // nothing listening, so connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://localhost:" + socket.getLocalPort() + "/";
        }
    }

    /** The recipes API against baseUrl, with the app's own HTTP client (api key header). */
    public static RecipesApi recipesApi(String baseUrl) {
        RecipesModuleConfig config = new RecipesModuleConfig.RecipesBuilder(baseUrl, "PRO", MARKET, LANG, API_KEY)
                .setDomainKeyNameResId(new HashMap<>()).build();
        RecipesApi api = new RecipesApi(RuntimeEnvironment.getApplication());
        api.initialize(config);
        return api;
    }

    /**
     * The HTTP client the app gives the user-bound modules: api key and the signed-in user's token
     * (ada's), sent to wherever the stand-in listens now (the notebook API is built once per run).
     */
    public static OkHttpClient signedInClient() {
        // The port is rewritten on every request. A client built before a server restart still
        // reaches the new port.
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            return chain.proceed(request.newBuilder()
                    .url(request.url().newBuilder().port(ApiStubServer.port()).build())
                    .header("ApiKey", API_KEY)
                    .header("Authorization", "Bearer " + token())
                    .build());
        }).build();
    }

    /**
     * Synchronized because the interceptor can run on several threads at once. This gives one
     * login per server port.
     */
    private static synchronized String token() throws IOException {
        // A new port means a restarted server, so the token is fetched again instead of being
        // reused.
        if (sTokenPort != ApiStubServer.port()) {
            Request login = new Request.Builder().url(ApiStubServer.baseUrl() + "common-api/login")
                    .header("ApiKey", API_KEY)
                    .post(RequestBody.create(MediaType.get("application/json"),
                            "{\"login\":\"ada@example.test\",\"password\":\"Demo-1234\"}"))
                    .build();
            // Uses a plain client: going through signedInClient would call token() again before
            // any token exists.
            try (Response response = new OkHttpClient().newCall(login).execute()) {
                sToken = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
            }
            sTokenPort = ApiStubServer.port();
        }
        return sToken;
    }

    /** Runs the main looper until the condition holds (answers come back on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Fifteen-second cap. On timeout the final assertion fails with "timed out" instead of the
        // test hanging.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A last idle, so that work posted as the condition turned true has run before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
