/*
 * Holds the string names used when logging app-feedback analytics: a section label, item keys, an
 * element type and event names.
 */
package com.zensavo.modappfeedback.analytics;

/**
 * Constants for indexing analytics: name, value, ...
 */
public class AnalyticsConstants {
    public static final String ANALYTICS_SECTION_LABEL_APP_FEEDBACK = "APPFEEDBACK";
    public static final String ANALYTICS_FEEDBACK_ITEM = "feedback_item";
    public static final String ANALYTICS_ITEM_EXPLICITLY_CALLED = "feedback_explicitly_called";

    // Elements types
    public static final String ANALYTICS_ELEMENT_TYPE_RATING = "Appfeedback_Rating";

    // Analytics event wording
    public static final String ANALYTICS_APP_LAUNCHES = "application_launches_%d";
    /**
     * Names ending in %d are format patterns taking one integer, e.g.
     * String.format(ANALYTICS_RECIPE_DISPLAY, 5) gives recipe_display_5; this applies to the
     * launch, measure and shopping list names too.
     */
    public static final String ANALYTICS_RECIPE_DISPLAY = "recipe_display_%d";
    public static final String ANALYTICS_RECIPE_LAUNCHES = "recipe_launches_%d";
    /**
     * These two have no placeholder and are used as written.
     */
    public static final String ANALYTICS_RECIPE_SHARE = "recipe_share";
    public static final String ANALYTICS_RECIPE_POSITIVE_RATING = "recipe_positive_rating";
    public static final String ANALYTICS_MEASURE_MADE = "measure_made_%d";
    public static final String ANALYTICS_SHOPPING_LIST_CREATED = "shopping_list_creation_%d";
}
