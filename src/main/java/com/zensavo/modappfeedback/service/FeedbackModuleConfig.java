package com.zensavo.modappfeedback.service;

import com.zensavo.modeventcollector.GSEventCollector;

/**
 * Immutable set of thresholds read once by the FeedbackManager constructor. Getters are
 * package-private, so only the service package reads them.
 */
public class FeedbackModuleConfig {

    private int mMinLaunches;
    private int mMinLaunchesInterval;
    private int mMinTimeWatching;
    private int mMinRating;
    private int mMinRecipesWatched;
    private int mMinShoppingListCreated;
    private int mMinCollectionSize;
    private int mFeedbackPositionList;
    private int mMinRecipeLaunches;
    private int mMinDaysSinceFirstLaunch;
    private int mMinMeasureMade;
    private GSEventCollector mEventCollector;

    /**
     * All values are copied at construction, so changing the builder afterwards does not affect
     * this config.
     */
    FeedbackModuleConfig(Builder builder) {
        mMinLaunches = builder.minLaunches;
        mMinLaunchesInterval = builder.minLaunchesInterval;
        mMinTimeWatching = builder.minTimeWatching;
        mMinRating = builder.minRating;
        mMinRecipesWatched = builder.minRecipesWatched;
        mMinRecipeLaunches = builder.minRecipeLaunches;
        mMinShoppingListCreated = builder.minShoppingListCreated;
        mMinCollectionSize = builder.minCollectionSize;
        mFeedbackPositionList = builder.feedbackPositionList;
        mMinDaysSinceFirstLaunch = builder.minDaysSinceFirstLaunch;
        mEventCollector = builder.mEventCollector;
        mMinMeasureMade = builder.minMeasureMade;
    }

    int getMinLaunches() {
        return mMinLaunches;
    }

    int getMinLaunchesInterval() {
        return mMinLaunchesInterval;
    }

    int getMinTimeWatching() {
        return mMinTimeWatching;
    }

    int getMinRating() {
        return mMinRating;
    }

    int getMinRecipesWatched() {
        return mMinRecipesWatched;
    }

    int getMinRecipeLaunches() {return mMinRecipeLaunches; }

    int getMinShoppingListCreated() {
        return mMinShoppingListCreated;
    }

    int getMinCollectionSize() {
        return mMinCollectionSize;
    }

    int getFeedbackPositionList() {
        return mFeedbackPositionList;
    }

    int getMinDaysSinceFirstLaunch() {
        return mMinDaysSinceFirstLaunch;
    }

    int getMinMeasureMade() { return mMinMeasureMade;}

    GSEventCollector getEventCollector() {
        return mEventCollector;
    }

    /**
     * Any setter that is not called leaves its int at 0 and the collector at null. A threshold of
     * 0 is met by the first matching action, or for launches by any launch after the first counted
     * one.
     */
    public static class Builder {
        int minLaunches;
        int minLaunchesInterval;
        int minTimeWatching;
        int minRating;
        int minRecipesWatched;
        int minShoppingListCreated;
        int minCollectionSize;
        int feedbackPositionList;
        int minRecipeLaunches;
        int minDaysSinceFirstLaunch;
        int minMeasureMade;
        private GSEventCollector mEventCollector;

        /**
         * @param minLaunches the numbers of launches before display the feedback item
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinLaunches(int minLaunches) {
            this.minLaunches = minLaunches;
            return this;
        }

        /**
         * @param minLaunchesInterval the minimum gap between two counted launches
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinLaunchesInterval(int minLaunchesInterval) {
            // The value is compared with the difference of two time-provider readings, so it uses
            // the provider's unit, typically milliseconds.
            this.minLaunchesInterval = minLaunchesInterval;
            return this;
        }

        /**
         * @param minTimeWatching the minimum time to watch recipe, for take into account.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinTimeWatching(int minTimeWatching) {
            // The value is compared with the watched duration from the time provider, typically in
            // milliseconds.
            this.minTimeWatching = minTimeWatching;
            return this;
        }

        /**
         * @param minRating the minimum rating given display the {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinRating(int minRating) {
            this.minRating = minRating;
            return this;
        }

        /**
         * @param minRecipesWatched the number of item watched before display {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinRecipesWatched(int minRecipesWatched) {
            this.minRecipesWatched = minRecipesWatched;
            return this;
        }

        /**
         * @param minRecipeLaunches the number of recipe launches before display {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinRecipeLaunches(int minRecipeLaunches) {
            // The recipe launch count is compared with this value, including the current launch.
            // For example, 5 triggers on the fifth launch.
            this.minRecipeLaunches = minRecipeLaunches;
            return this;
        }

        /**
         * @param minShopingListCreated the number of shopping list created before display {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinShoppingListCreated(int minShopingListCreated) {
            this.minShoppingListCreated = minShopingListCreated;
            return this;
        }

        /**
         * @param minCollectionSize the minimum collection size needed to display {@link com.zensavo.modappfeedback.widget.FeedbackItem}.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinCollectionSize(int minCollectionSize) {
            // This is checked only by shouldTriggerCustomBehavior(int). It is inclusive, so a
            // collection of exactly this size qualifies.
            this.minCollectionSize = minCollectionSize;
            return this;
        }

        /**
         * @param feedbackPositionList the position of the feedback item in the list.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setFeedbackPositionList(int feedbackPositionList) {
            this.feedbackPositionList = feedbackPositionList;
            return this;
        }

        /**
         * @param minDaysSinceFirstLaunch the days count since the application is open for first time before display the feedback item.
         * @return the {@link Builder} itself for chaining
         */
        public Builder setMinDaysSinceFirstLaunch(int minDaysSinceFirstLaunch) {
            this.minDaysSinceFirstLaunch = minDaysSinceFirstLaunch;
            return this;
        }

        /**
         * @param eventCollector the eventCollector implementation for collect event
         * @return the {@link Builder} itself for chaining
         */
        public Builder setEventCollector(GSEventCollector eventCollector) {
            // This may be left null, in which case display events are not sent.
            this.mEventCollector = eventCollector;
            return this;
        }

        /**
         * The measure count is compared with this value, including the current measure. If it is
         * never set, the first measure triggers.
         */
        public Builder setMinMeasureMade(int minMeasureMade) {
            this.minMeasureMade = minMeasureMade;
            return this;
        }

        /**
         * Builds the {@link FeedbackModuleConfig} from the values set on this builder.
         */
        public FeedbackModuleConfig build() {
            return new FeedbackModuleConfig(this);
        }
    }
}
