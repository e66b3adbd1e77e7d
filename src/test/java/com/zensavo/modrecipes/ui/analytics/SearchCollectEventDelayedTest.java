/*
 * Checks that SearchCollectEventDelayed holds a search event back and collects only the last one
 * when new events keep replacing it. Three events for a query typed letter by letter are started
 * in a row, then Robolectric's main looper is advanced by five seconds of its clock, and exactly
 * one event, with "ris", must be among the recorded events. The singleton's sInstance field is
 * cleared by reflection before and after each test, so getInstance builds a fresh one within the
 * current test wiring.
 */
package com.zensavo.modrecipes.ui.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zensavo.modrecipes.ui.RecipesUiTestSupport;
import com.zensavo.modrecipes.ui.analytics.events.RecipeSearchEvent;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Search events held back while the user goes on typing: the one collected is the last. */
@RunWith(RobolectricTestRunner.class)
public class SearchCollectEventDelayedTest {

    @Before
    public void setUp() throws Exception {
        RecipesUiTestSupport.start();
        forgetInstance();
    }

    @After
    public void tearDown() throws Exception {
        // its collector belongs to this test's wiring
        forgetInstance();
        RecipesUiTestSupport.stop();
    }

    private static void forgetInstance() throws Exception {
        // The field name "sInstance" has to match the singleton's field; if the field is renamed,
        // this reflection throws before the test runs.
        Field instance = SearchCollectEventDelayed.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void aQueryTypedLetterByLetterIsCollectedOnceAsLastTyped() {
        for (String query : Arrays.asList("r", "ri", "ris")) {
            RecipeSearchEvent event = new RecipeSearchEvent();
            event.setKeywords(query);
            // Each call arrives before the delay of the previous one has run out, so the pending
            // event is replaced rather than collected.
            SearchCollectEventDelayed.getInstance().startDelayed(event);
        }
        // Runs only the main looper tasks due within five seconds of the looper's clock, so the
        // hold-back delay has to be shorter than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        List<String> collected = new ArrayList<>();
        // Other event types may be recorded too, so only RecipeSearchEvent keywords are kept for
        // the comparison.
        for (Object event : RecipesUiTestSupport.INSTANCE.getEvents()) {
            if (event instanceof RecipeSearchEvent) {
                collected.add(((RecipeSearchEvent) event).getKeywords());
            }
        }
        assertEquals(Collections.singletonList("ris"), collected);
    }
}
