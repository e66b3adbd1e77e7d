/*
 * Holds shared string key constants and two enums, one naming user events and one naming kinds of
 * feedback; the enums declare no fields or methods, so only their names and declaration order
 * carry meaning.
 */
package com.zensavo.modappfeedback.utils;

public class FeedbackConstants {

    public final static String EXTRA_EMAIL = "FeedbackEmail";
    public final static String EXTRA_USERNAME = "UserName";
    public final static String EXTRA_USER_LOCALE = "userLocale";
    public final static String EXTRA_USER_MARKET = "marketLocale";

    /**
     * Declaration order fixes each constant's ordinal(), so inserting a value mid-list shifts the
     * ordinals of all later ones.
     */
    public enum Scenario {
        USER_LAUNCHED_APP,
        USER_SHARED_RECIPE,
        USER_CREATED_SHOPPING_LIST,
        USER_RATED_RECIPE,
        USER_DISMISSED_THUMB,
        USER_ENTERED_RECIPE,
        USER_EXITED_RECIPE,
        USER_LAUNCHED_RECIPE,
        USER_REQUESTED_FEEDBACK,
        USER_FIRST_LAUNCH,
        USER_MEASURE_MADE
    }

    public enum FeedbackType {
        APP_FEEDBACK,
        IMPROVE_APP,
        SHARE_EXP
    }
}
