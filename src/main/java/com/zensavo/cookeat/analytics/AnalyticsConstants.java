/*
 * Holds the string values carried by analytics events: section labels, element types and the
 * launch-source values for an app-becoming-active event. In the shown code,
 * AnalyticsUtils.sendHomeNewsEvent pairs SECTION_LABEL_HOME with ELEMENT_TYPE_HOME_NEWS to build a
 * page-load event.
 */
package com.zensavo.cookeat.analytics;

/**
 * The constants used for analytics tracking
 */

public class AnalyticsConstants {

    /**
     * SECTION LABELS
     */
    public static final String SECTION_LABEL_HOME = "HOME";
    public static final String SECTION_LABEL_SETTINGS = "SETTINGS";
    public static final String SECTION_LABEL_DASHBOARD = "DASHBOARD";
    public static final String SECTION_LABEL_ACCOUNT = "ACCOUNT";
    public static final String SECTION_LABEL_WEIGHING = "WEIGHING";

    /**
     * ELEMENT TYPES
     */
    public static final String ELEMENT_TYPE_HOME_NEWS = "Home_News";
    public static final String ELEMENT_TYPE_DASHBOARD = "Dashboard";
    public static final String ELEMENT_TYPE_HOME_SPLASHSCREEN = "Home_Splash";
    /**
     * "Home" differs from SECTION_LABEL_HOME's "HOME" only in case, yet they are distinct strings,
     * so using one in place of the other changes the tracked value.
     */
    public static final String ELEMENT_TYPE_HOME_INSPIRATION = "Home";
    public static final String ELEMENT_TYPE_SETTINGS_HOME = "Settings_Home";
    public static final String ELEMENT_TYPE_WEIGHING_INGREDIENT = "weighing_ingredient";

    /**
     * APP_BECOME_ACTIVE TYPES
     */
    public static final String APP_BECOME_ACTIVE_TYPE_PUSH = "notif_push";
    public static final String APP_BECOME_ACTIVE_TYPE_LOCAL = "notif_local";
    public static final String APP_BECOME_ACTIVE_TYPE_INIT = "init_launch";
    public static final String APP_BECOME_ACTIVE_TYPE_END_OF_BACKGROUND = "end_of_background";
}
