package com.zensavo.mod.user.helpers.net;

import com.zensavo.mod.user.beans.PreferenceObject;

/**
 * Utils class that set and get important preference data in the user
 */
public class UserPreferencesUtils {

    private static final String KEY_ALL_SEB_OPTIN = "ALL_SEB_OPTIN";
    private static final String KEY_ALL_SEB_OPTIN_PARAMETER = "ALL_SEB_OPTIN_PARAMETER";
    private static final String KEY_ALL_SEB_OPTIN_DATE = "ALL_SEB_OPTIN_DATE";

    private static final String KEY_ALL_ADULTS_NUMBER = "ALL_ADULTS_NUMBER";
    private static final String KEY_ALL_AN_PARAMETER = "ALL_AN_PARAMETER";

    private static final String KEY_ALL_CHILDREN_NUMBER = "ALL_CHILDREN_NUMBER";
    private static final String KEY_ALL_CN_PARAMETER = "ALL_CN_PARAMETER";

    private static final String KEY_ALL_GUESTS_NUMBER = "ALL_GUESTS_NUMBER";
    private static final String KEY_ALL_GN_PARAMETER = "ALL_GN_PARAMETER";

    /**
     * Set the OPTIN preference to the user object
     *
     * @param userObject The user profile object
     * @param seb_optin  true if the user accept to get OPTIN message, false if not
     */
    public static void setSebOptin(PreferenceObject userObject, boolean seb_optin) {
        // The flag is stored as a number: 1.0 for true, 0.0 for false.
        PreferenceHelper.load(userObject).setNumericValue(KEY_ALL_SEB_OPTIN,KEY_ALL_SEB_OPTIN_PARAMETER,seb_optin ? 1.0 : 0.0);
        // Withdrawing consent also drops the stored optin date, so getOptinDate returns 0L
        // afterwards.
        if (!seb_optin) {
            PreferenceHelper.load(userObject).deletePreferenceParameter(KEY_ALL_SEB_OPTIN, KEY_ALL_SEB_OPTIN_DATE);
        }
    }

    /**
     * Get OPTIN preference from user object
     *
     * @param userObject User profile object
     * @return true if the user accept OPTIN, false in all other case
     */
    public static boolean getSebOptin(PreferenceObject userObject) {
        Double preferenceValue = PreferenceHelper.load(userObject).getNumericValue(KEY_ALL_SEB_OPTIN, KEY_ALL_SEB_OPTIN_PARAMETER);
        // Any stored value above zero counts as accepted; an absent value counts as refused.
        return preferenceValue != null && preferenceValue > 0;
    }

    /**
     * Set OPTIN date in the preferences of the user
     *
     * @param userObject User profile object
     * @param time Milliseconds entry that represent the current time
     */
    public static void setSebOptinDate(PreferenceObject userObject, long time) {
        // The millisecond time is stored as a double under the same preference as the flag but a
        // different parameter.
        PreferenceHelper.load(userObject).setNumericValue(KEY_ALL_SEB_OPTIN, KEY_ALL_SEB_OPTIN_DATE, time);
    }

    /**
     * Get the date of the last Optin setting, the accuracy is the millisecond.
     * If the date has not been set yet, the function return 0L
     *
     * @param userObject User profile object
     * @return Date of optin or 0L if is not set
     */
    public static long getOptinDate(PreferenceObject userObject) {
        Double preferenceValue = PreferenceHelper.load(userObject).getNumericValue(KEY_ALL_SEB_OPTIN, KEY_ALL_SEB_OPTIN_DATE);
        if (preferenceValue == null) {
            return 0L;
        }
        // The fraction is dropped; a stored 1.7e12 comes back as 1700000000000.
        return preferenceValue.longValue();
    }

    /**
     * Set the number of adults inside the user household
     *
     * @param userObject User profile object
     * @param adultsNumber Number of adult in the household
     */
    public static void setAdultsNumber(PreferenceObject userObject, double adultsNumber) {
        PreferenceHelper.load(userObject).setNumericValue(KEY_ALL_ADULTS_NUMBER,KEY_ALL_AN_PARAMETER, adultsNumber);
    }

    /**
     * Get the number of adults inside the user household
     * The default is 1 adult
     *
     * @param userObject User profile object
     * @return The number of adults inside the user profile object
     */
    public static int getAdultsNumber(PreferenceObject userObject) {
        Double preferenceValue = PreferenceHelper.load(userObject).getNumericValue(KEY_ALL_ADULTS_NUMBER, KEY_ALL_AN_PARAMETER);
        // An unset value means one adult, unlike children and guests which default to zero.
        if (preferenceValue == null) {
            return 1;
        }
        // A fractional count is truncated toward zero, so 2.9 reads back as 2.
        return preferenceValue.intValue();
    }

    /**
     * Set the number of child inside the user profile
     *
     * @param userObject     User profile object
     * @param numberOfChild The number of child in the user household
     */
    public static void setChildrenNumber(PreferenceObject userObject, double numberOfChild) {
        PreferenceHelper.load(userObject).setNumericValue(KEY_ALL_CHILDREN_NUMBER,KEY_ALL_CN_PARAMETER, numberOfChild);
    }

    /**
     * Get the number of child inside the user profile
     * The default is 0 child
     *
     * @param userObject User profile object
     * @return The number of child inside the user profile object
     */
    public static int getChildrenNumber(PreferenceObject userObject) {
        Double preferenceValue = PreferenceHelper.load(userObject).getNumericValue(KEY_ALL_CHILDREN_NUMBER, KEY_ALL_CN_PARAMETER);
        if (preferenceValue == null) {
            // An unset value means no children.
            return 0;
        }
        return preferenceValue.intValue();
    }

    /**
     * Set the number of guests of the user household
     *
     * @param userObject   The user profile object
     * @param numberOfGuest The number of guests in the user household
     */
    public static void setGuestsNumber(PreferenceObject userObject, double numberOfGuest) {
        PreferenceHelper.load(userObject).setNumericValue(KEY_ALL_GUESTS_NUMBER,KEY_ALL_GN_PARAMETER, numberOfGuest);
    }

    /**
     * Get the number of guests of the user household.
     * The default value is 0
     *
     * @param userObject The user profile object
     * @return The number of guests inside the user profile object
     */
    public static int getGuestsNumber(PreferenceObject userObject) {
        Double preferenceValue = PreferenceHelper.load(userObject).getNumericValue(KEY_ALL_GUESTS_NUMBER, KEY_ALL_GN_PARAMETER);
        if (preferenceValue == null) {
            // An unset value means no guests.
            return 0;
        }
        return preferenceValue.intValue();
    }
}
