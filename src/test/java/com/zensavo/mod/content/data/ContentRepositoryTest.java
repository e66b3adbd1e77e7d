/*
 * Checks that the content repository falls back to cached manuals when a sync fails, using refresh
 * and expiration intervals given in seconds. repository builds a config against a freshly started
 * stub server, initializes ContentApi and reconfigures it, and returns its repository. manuals
 * turns the callback into a value by waiting until either callback stores a result. Each test
 * loads the manuals with the server up, stops the server, sleeps past the refresh interval, then
 * loads again.
 */
package com.zensavo.mod.content.data;

import static com.zensavo.mod.user.UserTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zensavo.mod.content.api.ContentApi;
import com.zensavo.mod.content.api.ContentModuleConfig;
import com.zensavo.mod.content.data.exceptions.ContentFailOrCacheUnavailableException;
import com.zensavo.mod.content.data.model.ContentObject;
import com.zensavo.mod.content.data.model.ContentType;
import com.zensavo.mod.user.UserTestSupport;

import java.util.List;

import apistub.ApiStubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Synced contents are refreshed once stale, and still shown while the server is out until they expire. */
@RunWith(RobolectricTestRunner.class)
public class ContentRepositoryTest {

    @After
    public void tearDown() {
        ApiStubServer.stop();
    }

    private static ContentRepository repository(long refreshSeconds, long expirationSeconds) throws Exception {
        ContentModuleConfig config = new ContentModuleConfig.ContentBuilder(UserTestSupport.startServer(),
                "PRO", "GS_US", "en", "apistub-test-key").setAPIVersion("v2")
                .setRefreshInterval(refreshSeconds).setExpirationInterval(expirationSeconds).build();
        ContentApi.initialize(RuntimeEnvironment.getApplication(), config);
        // Reconfiguring after initialize makes a singleton left by an earlier test take this
        // test's URL and intervals.
        ContentApi.getInstance().resetAndReconfigure(config);
        return ContentApi.getInstance().getContentsRepository();
    }

    /** The manuals, or the reason there are none. */
    private static Object manuals(ContentRepository repository) throws InterruptedException {
        // A one-element array lets the anonymous callback store a result the method can read; null
        // means no answer yet.
        Object[] result = new Object[1];
        repository.getContentsByType(ContentType.MANUAL, null, null, new ContentDataSource.LoadContentsCallback() {
            @Override
            public void onContentsLoaded(List<ContentObject> contents) {
                result[0] = contents;
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                result[0] = throwable;
            }
        });
        await(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void staleContentsAreStillShownWhenTheSyncFailsBeforeTheyExpire() throws Exception {
        // Refresh is due after 1 s and expiry after an hour. After 1.1 s the contents are stale,
        // the sync fails, and the two cached manuals are still returned.
        ContentRepository repository = repository(1, 3600);
        assertEquals("Pressure multicooker M1 manual", ((List<ContentObject>) manuals(repository)).get(0).getTitle());
        ApiStubServer.stop();
        Thread.sleep(1100);

        assertEquals(2, ((List<?>) manuals(repository)).size());
    }

    @Test
    public void expiredContentsAreNotShownWhenTheSyncFails() throws Exception {
        // Both intervals are 1 s, so after 1.1 s the cache has expired too, and the failed sync
        // comes back through onDataNotAvailable.
        ContentRepository repository = repository(1, 1);
        assertEquals(2, ((List<?>) manuals(repository)).size());
        ApiStubServer.stop();
        Thread.sleep(1100);

        assertTrue(manuals(repository) instanceof ContentFailOrCacheUnavailableException);
    }
}
