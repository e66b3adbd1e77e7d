/*
 * Checks that a GSTrackablePageLoadActivity hands a page-load event to its collector on each
 * resume, and adds nothing when createPageLoadEvent returns null. RecipeScreen reads the static
 * flag sTracked on each call and routes events to COLLECTOR, which records each page load as three
 * fields joined by slashes into the static collected list. Because this state is static, the test
 * clears the list and sets the flag before building the activity.
 */
package com.zensavo.modeventcollector;

import static org.junit.Assert.assertEquals;

import com.zensavo.modeventcollector.events.GSEvent;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GSTrackablePageLoadTest {
    /**
     * The list is static so the collector and the test share it across activity instances, which
     * is why it has to be cleared at the start of the test.
     */
    static final List<String> collected = new ArrayList<>();
    static boolean sTracked = true;

    /**
     * A plain event records only its type. A page load records section, element type and element
     * id joined by slashes, so the expected strings end in a slash with nothing after it.
     */
    static final GSEventCollector COLLECTOR = new GSEventCollector() {
        public void collectEvent(GSEvent event) { collected.add(event.getType()); }
        public void collectPageLoad(GSPageLoadEvent event) {
            collected.add(event.getSectionLabel() + "/" + event.getElementType() + "/" + event.getElementId());
        }
    };

    public static class RecipeScreen extends GSTrackablePageLoadActivity {
        public GSPageLoadEvent createPageLoadEvent() {
            // The flag is read on every call, so changing it between resumes changes the result
            // without rebuilding the activity.
            return sTracked ? new GSPageLoadEvent("RECIPE", "Recipe_Detail") : null;
        }

        public GSEventCollector getEventCollector() { return COLLECTOR; }
    }

    @Test
    public void eachResumeOfATrackedScreenIsCollectedAsAPageLoad() {
        collected.clear();
        sTracked = true;
        // setup runs the lifecycle through resume, which gives the first page load. The pause and
        // resume that follow give the second.
        ActivityController<RecipeScreen> screen = Robolectric.buildActivity(RecipeScreen.class).setup();
        screen.pause().resume();

        assertEquals(List.of("RECIPE/Recipe_Detail/", "RECIPE/Recipe_Detail/"), collected);

        sTracked = false;
        screen.pause().resume();
        // The count is still two, because the resume after the flag was cleared added nothing.
        assertEquals(2, collected.size());
    }
}
