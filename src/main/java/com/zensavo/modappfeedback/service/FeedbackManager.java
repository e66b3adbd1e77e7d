package com.zensavo.modappfeedback.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zensavo.modappfeedback.R;
import com.zensavo.modappfeedback.analytics.FeedbackDisplayEvent;
import com.zensavo.modappfeedback.utils.FeedbackConstants;
import com.zensavo.modappfeedback.utils.FeedbackTimeProvider;
import com.zensavo.modappfeedback.utils.PrefHelper;
import com.zensavo.modappfeedback.utils.TimeProvider;
import com.zensavo.modeventcollector.GSEventCollector;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Class making the link between all data and defining the displaying of the {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
 * This class provides a method {@link #logAction} to save some data about the actions of the user.
 *
 * ex :
 * <pre>
 * FeedbackManager.getInstance().logAction(FeedbackConstants.Scenario.USER_LAUNCHED_RECIPE);
 * </pre>
 */
public class FeedbackManager {
    /**
     * Preference key under which the last seen app version code is stored; a change in version
     * code resets the counters.
     */
    private static final String VERSION_CODE = "VersionCode";
    private static final String FEEDBACK_SHARED_PREF_FIRST_LAUNCH_TIMESTAMP = "FirstLaunchTimestamp";
    private static final String FEEDBACK_SHARED_PREF_RECIPE_LAUNCHED = "UserLaunchedRecipes";
    private static final String FEEDBACK_SHARED_PREF_LAST_LAUNCH_TIMESTAMP = "LastLaunchTimeStamp";
    private static final String FEEDBACK_SHARED_PREF_NB_LAUNCHES = "NbLaunches";
    private static final String FEEDBACK_SHARED_PREF_WATCHED_RECIPES = "UserWatchedRecipes";
    private static final String FEEDBACK_SHARED_PREF_USER_SHARED_RECIPE = "UserSharedRecipe";
    private static final String FEEDBACK_SHARED_PREF_USER_RATED_RECIPE = "UserRatedRecipe";
    private static final String FEEDBACK_SHARED_PREF_SHOPPING_LIST_CREATED = "CreatedShoppingListNb";
    private static final String FEEDBACK_SHARED_PREF_USER_DISMISSED_THUMB = "UserDismissedThumb";
    private static final String FEEDBACK_SHARED_PREF_SHOULD_DISPLAY_THUMB = "ShouldDisplayThumb";
    private static final String FEEDBACK_SHARED_PREF_USER_MEASURE_MADE = "UserMadeMeasure";

    private static final String ANALYTICS_RECIPE_LAUNCHES = "recipe_launches_%d";
    private static final String ANALYTICS_APPLICATION_LAUNCHES = "application_launches_%d";
    private static final String ANALYTICS_RECIPE_DISPLAY = "recipe_display_%d";
    private static final String ANALYTICS_RECIPE_SHARE = "recipe_share";
    private static final String ANALYTICS_RECIPE_POSITIVE_RATING = "recipe_positive_rating";
    private static final String ANALYTICS_SHOPPING_CREATION = "shopping_list_creation_%d";
    private static final String ANALYTICS_MEASURE_MADE = "measure_made_%d";

    /**
     * Milliseconds in one day (86,400,000), used to turn a day count into a time span. Long
     * operands keep the product from overflowing int.
     */
    private static final long MILLIS_DAY_MULTIPLIER = 24L * 60L * 60L * 1000L;

    /**
     * Single shared instance, created by init and returned by getInstance. Calling init again
     * replaces it.
     */
    private static FeedbackManager sFeedbackManager;
    /**
     * Static, so setTimeProvider on any instance changes the clock for all. The constructor always
     * resets it to FeedbackTimeProvider.
     */
    private static TimeProvider sTimeProvider;

    private int mMinLaunches;
    private int mMinLaunchesInterval;
    private int mMintimeWatching;
    private int mMinRating;
    private int mMinRecipesWatched;
    private int mMinShoppingListCreated;
    private int mMinCollectionSize;
    private int mFeedbackPositionList;
    private int mMinRecipeLaunches;
    private int mMinDaysSinceFirstLaunch;
    private int mMinMeasureMade;
    private GSEventCollector mEventCollector;

    private boolean mIsEnabled;

    /**
     * Recipe id mapped to the time it was entered. Kept only in memory, so entries are lost when
     * the process ends.
     */
    private HashMap<String, Long> mRegisteredRecipes;
    /**
     * Lazily loaded from preferences on the first enteredRecipe call. Null means not loaded yet,
     * or cleared after the threshold was reached.
     */
    private List<String> mUserWatchedRecipes;

    private Set<FeedbackListener> mListeners;

    /**
     * PrefHelper must be initialised before any preference read below, including the version
     * check. The manager starts enabled whatever the config says.
     */
    private FeedbackManager(Context context, FeedbackModuleConfig config) {
        PrefHelper.init(context);
        mMinLaunches = config.getMinLaunches();
        mMinRecipeLaunches = config.getMinRecipeLaunches();
        mMinLaunchesInterval = config.getMinLaunchesInterval();
        mMintimeWatching = config.getMinTimeWatching();
        mMinRating = config.getMinRating();
        mMinRecipesWatched = config.getMinRecipesWatched();
        mMinShoppingListCreated = config.getMinShoppingListCreated();
        mMinCollectionSize = config.getMinCollectionSize();
        mFeedbackPositionList = config.getFeedbackPositionList();
        mMinDaysSinceFirstLaunch = config.getMinDaysSinceFirstLaunch();
        mMinMeasureMade = config.getMinMeasureMade();
        mIsEnabled = true;
        mEventCollector = config.getEventCollector();
        sTimeProvider = new FeedbackTimeProvider();

        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
            Integer lastVersionCode = PrefHelper.getIntegerFromPref(VERSION_CODE);
            // When the app version changes, all counters are cleared so feedback can be offered
            // again for the new version. On the very first run only the version code is stored.
            if(lastVersionCode != null && lastVersionCode != info.versionCode) {
                resetUserPrefs();
                PrefHelper.writeToPref(VERSION_CODE, info.versionCode);
            } else if(lastVersionCode == null) {
                PrefHelper.writeToPref(VERSION_CODE, info.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the version check is skipped and the stored counters
            // are kept.
            e.printStackTrace();
        }
    }

    /**
     * Return the unique instance of the {@link FeedbackManager}.
     *
     * @return unique instance of {@link FeedbackManager}.
     */
    public static FeedbackManager getInstance() {
        // init must run first. There is no lazy creation because the constructor needs a Context
        // and a config.
        if (sFeedbackManager == null) {
            throw new IllegalStateException("Use init before getInstance() !");
        } else {
            return sFeedbackManager;
        }
    }

    /**
     * Method to init the unique instance of {@link FeedbackManager}.
     * This method is used to create the {@link FeedbackManager}
     * with a {@link Context} in order to get the default value of every limit.
     * <p>
     * This method is deprecated.<br>
     * Use init(Context, FeedbackModuleConfig) method instead.
     *
     * @param context Context used to access the resources.
     */
    @Deprecated
    public static void init(Context context) {
        // The measure threshold is never set here, so it stays 0. With that value the first
        // measureMade call reaches the threshold.
        sFeedbackManager = new FeedbackManager(context, new FeedbackModuleConfig.Builder()
                .setMinLaunches(context.getResources().getInteger(R.integer.min_launches))
                .setMinLaunchesInterval(context.getResources().getInteger(R.integer.min_launches_interval))
                .setMinTimeWatching(context.getResources().getInteger(R.integer.min_time_watching))
                .setMinRating(context.getResources().getInteger(R.integer.min_rating))
                .setMinRecipesWatched(context.getResources().getInteger(R.integer.min_recipes_watched))
                .setMinShoppingListCreated(context.getResources().getInteger(R.integer.min_shopping_list_created))
                .setMinCollectionSize(context.getResources().getInteger(R.integer.min_collection_size))
                .setFeedbackPositionList(context.getResources().getInteger(R.integer.feedback_position_list))
                .setMinRecipeLaunches(context.getResources().getInteger(R.integer.min_recipe_launched))
                .setMinDaysSinceFirstLaunch(context.getResources().getInteger(R.integer.min_days_since_first_launch))
                .build());
    }

    /**
     * Method to init the unique instance of {@link FeedbackManager} with a {@link FeedbackModuleConfig}.
     *
     * @param context  Context used to access the resources.
     * @param feConfig {@link FeedbackModuleConfig} with unlock values.
     */
    public static void init(Context context, FeedbackModuleConfig feConfig) {
        sFeedbackManager = new FeedbackManager(context, feConfig);
    }

    /**
     * This method will be called by the apps in order to tell each feature module that an action has been triggered.
     *
     * @param scenario Current scenario.
     */
    public void logAction(FeedbackConstants.Scenario scenario) {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        // Scenarios that need an extra value do nothing here and fall through to default.
        switch (scenario) {
            case USER_CREATED_SHOPPING_LIST:
                createdShoppingList();
                break;
            case USER_DISMISSED_THUMB:
                dismissRatingThumb();
                break;
            case USER_LAUNCHED_APP:
                homeScreenReached();
                break;
            case USER_SHARED_RECIPE:
                recipeShared();
                break;
            case USER_LAUNCHED_RECIPE:
                recipeLaunched();
                break;
            case USER_REQUESTED_FEEDBACK:
                requestedFeedbackItem();
                break;
            case USER_FIRST_LAUNCH:
                registerFirstLaunch();
                break;
            case USER_MEASURE_MADE:
                measureMade();
                break;
            default:
                break;
        }
    }

    /**
     * This method will be called by the apps in order to tell each feature module that an action has been triggered.
     *
     * @param scenario Current scenario.
     * @param extra    An int containing the extra data information for the current scenario.
     * @see #logAction(FeedbackConstants.Scenario, String)
     */
    public void logAction(FeedbackConstants.Scenario scenario, int extra) {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        // Only the rating scenario uses the int as a number. Every other scenario receives it as a
        // string id.
        if (scenario == FeedbackConstants.Scenario.USER_RATED_RECIPE) {
            recipeRated(extra);
        } else {
            logAction(scenario, String.valueOf(extra));
        }
    }

    /**
     * This method will be called by the apps in order to tell each feature module that an action has been triggered.
     *
     * @param scenario Current scenario.
     * @param extra    A {@link String} containing the extra data information for the current scenario.
     */
    private void logAction(FeedbackConstants.Scenario scenario,
                           String extra) {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        switch (scenario) {
            case USER_ENTERED_RECIPE:
                enteredRecipe(extra);
                break;
            case USER_EXITED_RECIPE:
                exitedRecipe(extra);
                break;
            default:
                break;
        }
    }

    private void registerFirstLaunch() {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        String firstLaunchTimeStamp = PrefHelper.getStringFromPref(FEEDBACK_SHARED_PREF_FIRST_LAUNCH_TIMESTAMP);
        if (firstLaunchTimeStamp == null) {
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_FIRST_LAUNCH_TIMESTAMP, Long.toString(sTimeProvider.currentTimeMillis()));
        } else if (sTimeProvider.currentTimeMillis() - Long.parseLong(firstLaunchTimeStamp) > mMinDaysSinceFirstLaunch * MILLIS_DAY_MULTIPLIER) {
            enableFeedbackFlag();
        }
    }

    private void recipeLaunched() {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        Integer recipeLaunched = PrefHelper.getIntegerFromPref(FEEDBACK_SHARED_PREF_RECIPE_LAUNCHED);
        if (recipeLaunched == null) {
            recipeLaunched = 0;
        }

        recipeLaunched++;

        // The counter is written only while it is below the threshold. Once the flag is set,
        // processing stops until the counters are reset.
        if (recipeLaunched < mMinRecipeLaunches) {
            // Shared pref recipe launched
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_RECIPE_LAUNCHED, recipeLaunched);
        } else {
            enableFeedbackFlag();
            sendFeedbackDisplayEventToEventCollector(
                    String.format(Locale.getDefault(), ANALYTICS_RECIPE_LAUNCHES, mMinRecipeLaunches));
        }
    }

    private void requestedFeedbackItem() {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        enableFeedbackFlag();
    }

    /**
     * This methods is called when the home screen is reached. If the home screen has been
     * reached more than the minimum number of launches and the minimum interval has elapsed
     * since the last counted launch, the feedback flag is enabled.
     */
    private void homeScreenReached() {
        // Every PrefHelper read and write below goes through the same shared preferences, so state
        // persists across app restarts.
        Long launchTimeStamp = PrefHelper.getLongFromPref(FEEDBACK_SHARED_PREF_LAST_LAUNCH_TIMESTAMP);
        long currentTimeStamp = sTimeProvider.currentTimeMillis();

        // The first call only seeds the timestamp and a count of 1. It never enables the flag,
        // even when mMinLaunches is 0.
        if (launchTimeStamp == null) {
            // First registered launch
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_LAST_LAUNCH_TIMESTAMP, currentTimeStamp);
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_NB_LAUNCHES, 1);
            return;
        }

        Integer launchNb = PrefHelper.getIntegerFromPref(FEEDBACK_SHARED_PREF_NB_LAUNCHES);
        if (launchNb == null) {
            launchNb = 0;
        }
        launchNb++;

        // The count must be strictly greater than mMinLaunches. For example, with mMinLaunches 3,
        // the fourth counted launch triggers. The interval is compared in the same units as
        // sTimeProvider, usually milliseconds.
        if (launchNb > mMinLaunches && currentTimeStamp - launchTimeStamp >= mMinLaunchesInterval) {
            enableFeedbackFlag();
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_NB_LAUNCHES, launchNb);
            sendFeedbackDisplayEventToEventCollector(
                    String.format(Locale.getDefault(), ANALYTICS_APPLICATION_LAUNCHES, mMinLaunches));
        } else if (currentTimeStamp - launchTimeStamp >= mMinLaunchesInterval) {
            // Launches within the minimum interval of the last counted one are not counted
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_NB_LAUNCHES, launchNb);
            // The timestamp is updated only for counted launches, so the interval is measured from
            // the last counted launch, not the last launch.
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_LAST_LAUNCH_TIMESTAMP, currentTimeStamp);
        }
    }

    /**
     * This method has no processing-disabled check. Entry times are still recorded, and
     * exitedRecipe ignores them when processing is disabled.
     */
    private void enteredRecipe(String recipeId) {

        if (mUserWatchedRecipes == null) {
            mUserWatchedRecipes = PrefHelper.readArrayFromPref(FEEDBACK_SHARED_PREF_WATCHED_RECIPES);
        }

        // Recipes already counted, or those entered after the threshold is reached, are not timed
        // again. Re-entering a timed recipe overwrites its start time.
        if (mUserWatchedRecipes.size() < mMinRecipesWatched && !mUserWatchedRecipes.contains(recipeId)) {
            if (mRegisteredRecipes == null) {
                mRegisteredRecipes = new HashMap<>();
            }

            // Keep the enter time
            mRegisteredRecipes.put(recipeId, sTimeProvider.currentTimeMillis());
        }
    }

    private void exitedRecipe(String recipeId) {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        if (mUserWatchedRecipes == null || mRegisteredRecipes == null) {
            return;
        }

        long currentTimeStamp = sTimeProvider.currentTimeMillis();
        // If no entry time was recorded, elapsed time is 0, so the recipe is counted only when
        // mMintimeWatching is 0 or less.
        long enterTimeStamp = mRegisteredRecipes.containsKey(recipeId) ? mRegisteredRecipes.get(recipeId) : currentTimeStamp;

        if (currentTimeStamp - enterTimeStamp >= mMintimeWatching) {

            // The list is a plain list; the contains check in enteredRecipe is what keeps ids from
            // being added twice.
            mUserWatchedRecipes.add(recipeId);
            mRegisteredRecipes.remove(recipeId);

            if (mUserWatchedRecipes.size() >= mMinRecipesWatched) {
                enableFeedbackFlag();
                mUserWatchedRecipes = null;
                mRegisteredRecipes = null;
                // The stored list is cleared once the threshold is reached, and the in-memory copy
                // reloads from preferences on the next entry.
                PrefHelper.removeArrayFromPref(FEEDBACK_SHARED_PREF_WATCHED_RECIPES);
                sendFeedbackDisplayEventToEventCollector(
                        String.format(Locale.getDefault(), ANALYTICS_RECIPE_DISPLAY, mMinRecipesWatched));
            } else {
                PrefHelper.writeArrayToPref(FEEDBACK_SHARED_PREF_WATCHED_RECIPES, mUserWatchedRecipes);
            }
        } else {
            // A visit that is too short is discarded, so the next entry restarts the timer.
            mRegisteredRecipes.remove(recipeId);
        }
    }

    /**
     * This only checks the dismissed flag, so sharing can re-enable the flag and send the event
     * again while the thumb is already pending.
     */
    private void recipeShared() {
        // Only if the user has not dismissed the feedback thumb
        if (!PrefHelper.getBoolFromPref(FEEDBACK_SHARED_PREF_USER_DISMISSED_THUMB)) {
            enableFeedbackFlag();
            sendFeedbackDisplayEventToEventCollector(ANALYTICS_RECIPE_SHARE);
        }
    }

    /**
     * This method is called when the user rates a recipe. If the user gives a rating
     * at least equal to the minimum rating, the feedback flag is enabled.
     *
     * @param recipeRating new recipe's rating given by the user
     */
    private void recipeRated(int recipeRating) {
        // The threshold is inclusive. For example, with mMinRating 4, a rating of 4 triggers.
        if (recipeRating >= this.mMinRating && !PrefHelper.getBoolFromPref(FEEDBACK_SHARED_PREF_USER_DISMISSED_THUMB)) {
            // Create flag in shared pref that will indicate that we need to display the thumb item
            enableFeedbackFlag();
            sendFeedbackDisplayEventToEventCollector(ANALYTICS_RECIPE_POSITIVE_RATING);
        }
    }

    private void createdShoppingList() {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        Integer shoppingListCreatedNb = PrefHelper.getIntegerFromPref(FEEDBACK_SHARED_PREF_SHOPPING_LIST_CREATED);
        if (shoppingListCreatedNb == null) {
            shoppingListCreatedNb = 0;
        }

        shoppingListCreatedNb++;

        if (shoppingListCreatedNb < mMinShoppingListCreated) {
            // Shared pref shopping list created
            PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_SHOPPING_LIST_CREATED, shoppingListCreatedNb);
        } else {
            enableFeedbackFlag();
            sendFeedbackDisplayEventToEventCollector(
                    String.format(Locale.getDefault(), ANALYTICS_SHOPPING_CREATION, mMinShoppingListCreated));
        }
    }

    private void measureMade() {
        // If the feature module is disabled or if the user has already rated the app
        if(isFeedbackProcessingDisabled()) {
            return;
        }

        Integer measureMade = PrefHelper.getIntegerFromPref(FEEDBACK_SHARED_PREF_USER_MEASURE_MADE);
        if (measureMade == null) {
            measureMade = 0;
        }

        measureMade++;
        // The counter is written on every call, even after reaching the threshold.
        if (measureMade >= mMinMeasureMade) {
            enableFeedbackFlag();
            sendFeedbackDisplayEventToEventCollector(
                    String.format(Locale.getDefault(), ANALYTICS_MEASURE_MADE, mMinMeasureMade));
        }

        PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_USER_MEASURE_MADE, measureMade);
    }

    /**
     * Return true if we shouldn't launch anything related to the feedback feature.
     * <p>This happens in several cases:</p>
     * <ul>
     * <li>the feedback feature is disabled;</li>
     * <li>the user has dismissed the feedback thumb;</li>
     * <li>the feedback thumb will just be shown.</li>
     * </ul>
     *
     * @return true if nothing related to the feedback feature should be launched, false otherwise.
     */
    private boolean isFeedbackProcessingDisabled() {
        // Once the thumb is pending or has been dismissed, every counting handler that checks this
        // returns early, so counters freeze until they are reset.
        return !mIsEnabled || PrefHelper.getBoolFromPref(FEEDBACK_SHARED_PREF_USER_DISMISSED_THUMB) ||
               PrefHelper.getBoolFromPref(FEEDBACK_SHARED_PREF_SHOULD_DISPLAY_THUMB);
    }

    private void sendFeedbackDisplayEventToEventCollector(String analyticsLabel) {

        // The collector is read through the singleton, not this instance, so the result depends on
        // the most recent init.
        GSEventCollector eventCollector = FeedbackManager.getInstance().getEventCollector();
        if (eventCollector != null) {
            final FeedbackDisplayEvent event = new FeedbackDisplayEvent(analyticsLabel);
            eventCollector.collectEvent(event);
        }
    }

    /**
     * The flag is persisted before listeners run, so a listener calling
     * shouldTriggerCustomBehavior already sees true.
     */
    private void enableFeedbackFlag() {
        PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_SHOULD_DISPLAY_THUMB, true);
        notifyFeedbackTriggered();
    }

    /**
     * Should the client app trigger a custom behavior that may then display the
     * {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
     *
     * @return {@code true} if the client app should perform a custom action.
     */
    public boolean shouldTriggerCustomBehavior() {
        // Disabling the manager hides a pending thumb without clearing the stored flag.
        return mIsEnabled && PrefHelper.getBoolFromPref(FEEDBACK_SHARED_PREF_SHOULD_DISPLAY_THUMB);
    }

    /**
     * Should the client app trigger a custom behavior that may then display the
     * {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
     *
     * @param collectionSize Current collection size.
     * @return {@code true} if the client app should perform a custom action.
     */
    public boolean shouldTriggerCustomBehavior(int collectionSize) {
        return shouldTriggerCustomBehavior() && collectionSize >= mMinCollectionSize;
    }

    /**
     * User dismissed the feedback thumb
     */
    public void dismissRatingThumb() {
        // Dismissal also clears the pending flag. Since dismissal makes
        // isFeedbackProcessingDisabled return true, all counting stops until resetUserPrefs or
        // displayRatingThumb runs.
        PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_USER_DISMISSED_THUMB, true);
        PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_SHOULD_DISPLAY_THUMB, false);
    }

    /**
     * Call this method when we know we can display the
     * {@link com.zensavo.modappfeedback.widget.FeedbackItem}
     */
    public void displayRatingThumb() {
        // This forces display and clears a previous dismissal, whatever the counters hold.
        PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_USER_DISMISSED_THUMB, false);
        PrefHelper.writeToPref(FEEDBACK_SHARED_PREF_SHOULD_DISPLAY_THUMB, true);
        notifyFeedbackHasToBeTriggered();
    }

    /**
     * Resets user preferences so the
     * {@link com.zensavo.modappfeedback.widget.FeedbackItem} can be displayed again.
     */
    public void resetUserPrefs() {
        // It does nothing while the manager is disabled. In the constructor the manager is always
        // enabled, so the version-change reset always runs.
        if (!mIsEnabled) {
            return;
        }

        // The first-launch and last-launch timestamps and the recipe launch counter are not
        // removed, so those conditions keep their earlier progress.
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_NB_LAUNCHES);
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_WATCHED_RECIPES);
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_USER_SHARED_RECIPE);
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_USER_RATED_RECIPE);
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_SHOPPING_LIST_CREATED);
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_USER_DISMISSED_THUMB);
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_SHOULD_DISPLAY_THUMB);
        PrefHelper.removeArrayFromPref(FEEDBACK_SHARED_PREF_WATCHED_RECIPES);
        PrefHelper.removeFromPref(FEEDBACK_SHARED_PREF_USER_MEASURE_MADE);
        mUserWatchedRecipes = null;
        mRegisteredRecipes = null;
        notifyFeedbackHasToBeRemoved();
    }

    public GSEventCollector getEventCollector() {
        return mEventCollector;
    }

    public interface FeedbackListener {
        void onFeedbackItemTriggered();
        void onFeedbackDismissed();
        void onFeedbackItemHasToBeTriggered();
        void onFeedbackItemHasToBeRemoved();
    }

    public int getFeedbackPositionList() {

        return mFeedbackPositionList;
    }

    public int getMinCollectionSize() {
        return mMinCollectionSize;
    }

    public void setTimeProvider(TimeProvider timeProvider) {
        sTimeProvider = timeProvider;
    }

    /**
     * Enable or disable the FeedbackManager features
     * @param isEnabled true if enabled
     */
    public void setIsEnabled(boolean isEnabled) {
        this.mIsEnabled = isEnabled;
    }

    /**
     * Method to add a {@link FeedbackListener} to be notify for feedback event
     * @param listener the listener to add
     */
    public void addFeedBackListener(FeedbackListener listener) {
        // HashSet ignores duplicates, so adding the same listener twice registers it once.
        if (mListeners == null) {
            mListeners = new HashSet<>();
        }
        mListeners.add(listener);
    }

    /**
     * Method to remove a {@link FeedbackListener} to be notify for feedback event
     * @param listener the listener to remove
     */
    public void removeFeedbackListener(FeedbackListener listener) {
        if (mListeners == null || mListeners.isEmpty()) {
            return;
        }
        mListeners.remove(listener);
    }

    /**
     * Method to notify that the feedback item has been dismisssed
     */
    public void notifyFeedBackDismissed() {
        if (mListeners == null) {
            return;
        }
        // Listeners run synchronously on the caller's thread. Adding or removing a listener from
        // inside a callback changes the set while it is being iterated.
        for (FeedbackListener feedbackListener : mListeners) {
            if (feedbackListener != null) {
                feedbackListener.onFeedbackDismissed();
            }
        }
    }

    private void notifyFeedbackTriggered() {
        if (mListeners == null) {
            return;
        }

        for (FeedbackListener feedbackListener : mListeners) {
            if (feedbackListener != null) {
                feedbackListener.onFeedbackItemTriggered();
            }
        }
    }

    private void notifyFeedbackHasToBeTriggered() {
        if (mListeners == null) {
            return;
        }

        for (FeedbackListener feedbackListener : mListeners) {
            if (feedbackListener != null) {
                feedbackListener.onFeedbackItemHasToBeTriggered();
            }
        }
    }

    private void notifyFeedbackHasToBeRemoved() {
        if (mListeners == null) {
            return;
        }

        for (FeedbackListener feedbackListener : mListeners) {
            if (feedbackListener != null) {
                feedbackListener.onFeedbackItemHasToBeRemoved();
            }
        }
    }
}
