/*
 * Tests FeedbackManager's trigger rules and the feedback dialogs. setUp initialises the manager
 * with at least two launches, a 1000 ms minimum launch interval and a minimum rating of 4. It
 * replaces the manager's clock with the test's now field and records every analytics event in the
 * events list as a string: a display condition, a button action, or "page " plus the element type.
 * launchAt moves the clock and then logs a launch. The tests check when
 * shouldTriggerCustomBehavior turns true, which events were emitted, and how the rating dialog
 * leads to the share dialog.
 */
package com.zensavo.modappfeedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.zensavo.modappfeedback.analytics.FeedbackButtonEvent;
import com.zensavo.modappfeedback.analytics.FeedbackDisplayEvent;
import com.zensavo.modappfeedback.service.FeedbackManager;
import com.zensavo.modappfeedback.service.FeedbackModuleConfig;
import com.zensavo.modappfeedback.ui.fragments.FeedbackDialogBuilder;
import com.zensavo.modappfeedback.ui.fragments.PositiveFeedbackFragment;
import com.zensavo.modappfeedback.utils.FeedbackConstants.FeedbackType;
import com.zensavo.modappfeedback.utils.FeedbackConstants.Scenario;
import com.zensavo.modeventcollector.GSEventCollector;
import com.zensavo.modeventcollector.events.GSEvent;
import com.zensavo.modeventcollector.events.GSPageLoadEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * JUnit creates a new test instance for each test, so every test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();
    private long now;
    private FeedbackManager manager;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        GSEventCollector collector = new GSEventCollector() {
            public void collectEvent(GSEvent e) {
                // Any event that is not a FeedbackDisplayEvent is cast to FeedbackButtonEvent, so
                // any other GSEvent subtype would throw a ClassCastException here.
                events.add(e instanceof FeedbackDisplayEvent ? ((FeedbackDisplayEvent) e).getFeedBackDisplayCondition()
                        : ((FeedbackButtonEvent) e).getAppFeedbackAction());
            }
            public void collectPageLoad(GSPageLoadEvent e) { events.add("page " + e.getElementType()); }
        };
        FeedbackManager.init(app, new FeedbackModuleConfig.Builder().setMinLaunches(2).setMinLaunchesInterval(1000)
                .setMinRating(4).setEventCollector(collector).build());
        manager = FeedbackManager.getInstance();
        // The lambda reads now on every call, so launchAt's change to now is what the manager sees
        // as the current time.
        manager.setTimeProvider(() -> now);
    }

    private void launchAt(long time) {
        now = time;
        manager.logAction(Scenario.USER_LAUNCHED_APP);
    }

    @Test
    public void feedbackIsAskedAfterEnoughLaunchesSpreadInTime() {
        // Three launches within 1500 ms do not trigger feedback. The launch at 2600, 1100 ms after
        // the one before it, does, and it produces a single application_launches_2 event.
        launchAt(0);
        launchAt(500);
        launchAt(1500);
        assertFalse(manager.shouldTriggerCustomBehavior());

        launchAt(2600);
        assertTrue(manager.shouldTriggerCustomBehavior());
        assertEquals(List.of("application_launches_2"), events);
    }

    @Test
    public void aGoodRecipeRatingAsksForFeedbackUnlessTheUserDismissedIt() {
        // A rating of 3 is below the configured minimum of 4 and triggers nothing, while a rating
        // of 4 meets the minimum.
        manager.logAction(Scenario.USER_RATED_RECIPE, 3);
        assertFalse(manager.shouldTriggerCustomBehavior());
        manager.logAction(Scenario.USER_RATED_RECIPE, 4);
        assertTrue(manager.shouldTriggerCustomBehavior());

        // After dismissRatingThumb, even a 5 does not trigger, and only the first good rating
        // produced an event.
        manager.dismissRatingThumb();
        manager.logAction(Scenario.USER_RATED_RECIPE, 5);
        assertFalse(manager.shouldTriggerCustomBehavior());
        assertEquals(List.of("recipe_positive_rating"), events);
    }

    @Test
    public void aHappyUserIsSentToTheStoreScreenAndBackLeavesTheFeedback() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that onCreate and the dialogs inflate with that theme's
        // attributes.
        controller.get().setTheme(com.zensavo.modchartev2.R.style.GSCookeatTheme);
        AppCompatActivity activity = controller.setup().get();
        List<String> exits = new ArrayList<>();

        new FeedbackDialogBuilder().withFeedbackType(FeedbackType.APP_FEEDBACK)
                .withOnCloseButtonClick(() -> exits.add("exit")).show(activity.getSupportFragmentManager());
        // show commits the fragment asynchronously, so the looper is idled before looking it up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment rating = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("APP_FEEDBACK");
        assertEquals("How do you like Cookeat?",
                ((TextView) rating.getDialog().findViewById(R.id.tv_second_title)).getText().toString());

        // Tapping the happy view opens the share dialog under "SHARE_EXP". The event list shows
        // the rating page load followed by good_rating.
        rating.getDialog().findViewById(R.id.rl_happy_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PositiveFeedbackFragment share = (PositiveFeedbackFragment) activity.getSupportFragmentManager().findFragmentByTag("SHARE_EXP");
        assertTrue(share.getDialog().isShowing());
        assertEquals(List.of("page Appfeedback_Rating", "good_rating"), events);

        // displayRatingThumb is called before back is pressed. Afterwards, the close callback has
        // run exactly once and nothing triggers.
        manager.displayRatingThumb();
        share.getDialog().onBackPressed();
        assertEquals(List.of("exit"), exits);
        assertFalse(manager.shouldTriggerCustomBehavior());
    }
}
