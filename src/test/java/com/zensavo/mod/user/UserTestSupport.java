package com.zensavo.mod.user;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zensavo.mod.user.api.Builder;
import com.zensavo.mod.user.api.GSUserManager;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

import org.robolectric.RuntimeEnvironment;

/** Test support: the API stand-in on a free port, the user module built against it, waits. */
public final class UserTestSupport {

    private UserTestSupport() {
    }

    /** Starts the API stand-in anew (one an earlier test kept is stopped); returns its base URL. */
    public static String startServer() throws IOException {
        // Stops a server an earlier test left running before starting another.
        ApiStubServer.stop();
        // Port 0 takes any free port. The port actually used goes into the returned URL.
        return "http://localhost:" + ApiStubServer.start(0) + "/";
    }

    /** The user module as the app builds it in legacy (DCP) mode, against the stand-in. */
    public static GSUserManager buildUserManager(String baseUrl) {
        return new Builder(RuntimeEnvironment.getApplication(), baseUrl, "GS_US", "en",
                "apistub-test-key", "PRO", "Cookeat").setBrandLabel("Zensavo").build();
    }

    /** Runs the main looper until the condition holds (network answers come back on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 15 seconds. The looper is idled each turn, because answers are delivered
        // on it.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs work the last answer posted, such as view updates, before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
