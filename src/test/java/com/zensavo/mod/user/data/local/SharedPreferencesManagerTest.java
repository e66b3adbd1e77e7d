/*
 * Checks that the user store writes its token to the "DCPUserAppPreferences" file in a form that
 * does not contain the plain token, and that a new manager over the same context still reads it
 * back. It then checks that resetData clears the login state but keeps the encryption key. A
 * second test checks JWTHelper's refresh decision: a token expiring in three days needs a refresh,
 * and one expiring in thirty days or one that cannot be parsed does not.
 */
package com.zensavo.mod.user.data.local;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tokens are kept encrypted; sign-out drops them but keeps the local store's key. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesManagerTest {

    /**
     * Builds a three-segment token where only the payload varies; the first and last segments are
     * fixed. The payload is URL-safe Base64 without line breaks.
     */
    private static String jwt(String payload) {
        return "e30." + Base64.encodeToString(payload.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP) + ".c2ln";
    }

    @Test
    public void tokensAreStoredEncryptedAndResetKeepsTheKey() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferencesManager manager = new SharedPreferencesManager(context);
        // The key is read before anything is saved, so the last assertion can prove that resetData
        // leaves it unchanged.
        byte[] key = manager.getEncryptionKey();
        manager.saveToken("token-1");
        manager.saveLogin("ada@example.test");

        // Reads the raw preference straight from the file, bypassing the manager, so the check
        // sees what is stored on disk. The "" default keeps contains from failing if the entry is
        // missing.
        String stored = context.getSharedPreferences("DCPUserAppPreferences", Context.MODE_PRIVATE).getString("Token", "");
        assertFalse(stored.contains("token-1"));
        // A second manager over the same context shows that the token outlives the instance that
        // wrote it and is turned back into plain text on read.
        SharedPreferencesManager reopened = new SharedPreferencesManager(context);
        assertEquals("token-1", reopened.getToken());
        assertTrue(reopened.isUserAuthenticated());

        reopened.resetData();
        assertFalse(reopened.isUserAuthenticated());
        assertEquals("", reopened.getLogin());
        assertArrayEquals(key, reopened.getEncryptionKey());
    }

    @Test
    public void aDcpTokenIsRefreshedWithinAWeekOfItsExpiry() {
        // The exp claim is in seconds, so milliseconds are divided by 1000; 3 * 86400 = 259200
        // seconds is three days.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(JWTHelper.loadDcpToken(jwt("{\"exp\":" + (now + 3 * 86400) + "}")).isTokenRefreshNeeded());
        assertFalse(JWTHelper.loadDcpToken(jwt("{\"exp\":" + (now + 30 * 86400) + "}")).isTokenRefreshNeeded());
        // An unparsable string still gives an object rather than an exception, and that object
        // reports no refresh needed.
        assertFalse(JWTHelper.loadDcpToken("not a token").isTokenRefreshNeeded());
        // A token whose exp is 1 second after the epoch, long past, still yields a non-null
        // payload.
        assertNotEquals(null, JWTHelper.loadDcpToken(jwt("{\"exp\":1}")).getDcpJWTPayload());
    }
}
