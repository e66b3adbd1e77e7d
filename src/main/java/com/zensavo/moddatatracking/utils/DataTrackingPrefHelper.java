/*
 * Persists data tracking identifiers and flags in one private SharedPreferences file. initialize
 * must run first with a non-null Context. It stores that Context statically and ignores later
 * calls, so the first Context wins. Until then getInstance throws IllegalStateException. The typed
 * getters and setters for the anonymous id, user id, rcu id, consent flags, chuck and debug modes
 * all route through write, remove, getString and getBool on the same file.
 */
package com.zensavo.moddatatracking.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wrapper to manage the preferences
 */
public class DataTrackingPrefHelper {

    /**
     * Every read and write opens this file name, so changing it abandons previously stored values.
     */
    private static final String FILE_KEY = "SEBAnalyticsPreferencesFile";

    private static final String ANONYMOUS_ID = "anonymous_id";
    private static final String USER_ID = "user_id";
    private static final String RCU_ID = "rcu_id";
    private static final String CHUCK_ENABLE = "chuck_enable";
    /**
     * Shared by setDebugModeEnable, isDebugEnabled and removeUserTrackingModeTest.
     */
    private static final String USER_TRACKING_MODE_TEST = "user_tracking_is_mode_test";

    // Audience flag
    private static final String USER_FLAG_AUDIENCE = "user_flag_audience";
    // Custom flag
    private static final String USER_FLAG_CUSTOM = "user_flag_custom";
    // Advertising flag
    private static final String USER_FLAG_ADVERTISING = "user_flag_advertising";

    private static final String USER_TRACKING_POLICY_ACCEPTANCE = "user_tracking_policy_acceptance";

    private static DataTrackingPrefHelper instance;
    /**
     * Static so the static write method can reach it; it stays null until initialize succeeds, and
     * write would then throw NullPointerException.
     */
    private static Context mContext;

    private DataTrackingPrefHelper(final Context pContext) {
        mContext = pContext;
    }

    /**
     * A null Context or an already created instance leaves state unchanged.
     */
    public static void initialize(final Context pContext) {
        if (pContext != null && instance == null) {
            instance = new DataTrackingPrefHelper(pContext);
        }
    }

    public static synchronized DataTrackingPrefHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Impossible to get the instance. This class must be initialized before");
        }
        return instance;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    /**
     * Static, unlike the other accessors, but it still relies on the Context set by initialize.
     */
    public static void write(final String pKey, final Object pValue) {
        // Set up the SharedPreferences
        SharedPreferences.Editor editor = mContext.getSharedPreferences(FILE_KEY, Context.MODE_PRIVATE).edit();
        if (pValue instanceof String) {
            editor.putString(pKey, (String) pValue);
        } else if (pValue instanceof Integer) {
            editor.putInt(pKey, (int) pValue);
        } else if (pValue instanceof Boolean) {
            editor.putBoolean(pKey, (boolean) pValue);
        } else if (pValue instanceof Long) {
            editor.putLong(pKey, (long) pValue);
        }
        // Values of any other type, including null, match no branch, so apply commits an empty
        // edit and the key keeps its old value; apply writes asynchronously and returns at once.
        editor.apply();
    }

    public void remove(final String pKey) {
        // Set up the SharedPreferences
        SharedPreferences.Editor editor = mContext.getSharedPreferences(FILE_KEY, Context.MODE_PRIVATE).edit();
        editor.remove(pKey);
        editor.apply();
    }

    public String getString(final String pKey) {
        return mContext.getSharedPreferences(FILE_KEY, Context.MODE_PRIVATE).getString(pKey, null);
    }

    /**
     * Returns null when the key is absent, so callers can tell a stored 0 from no value; the 0
     * default is never used.
     */
    public Integer getInt(final String pKey) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILE_KEY, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(pKey)) {
            return sharedPreferences.getInt(pKey, 0);
        }
        return null;
    }

    /**
     * An absent key and a stored false both return false.
     */
    public boolean getBool(final String pKey) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(FILE_KEY, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(pKey)) {
            return sharedPreferences.getBoolean(pKey, false);
        }
        return false;
    }

    /**
     * Null until an id has been stored, for example by EventUserUtils.buildNewAnonymousId.
     */
    public String getAnonymousId() {
        return getString(ANONYMOUS_ID);
    }

    public void setAnonymousId(final String pAnonymousId) {
        write(ANONYMOUS_ID, pAnonymousId);
    }

    // User Id methods
    public String getUserId() {
        return getString(USER_ID);
    }

    public void setUserId(final String pUserId) {
        write(USER_ID, pUserId);
    }

    /**
     * After removal getUserId returns null again.
     */
    public void removeUserId() {
        remove(USER_ID);
    }

    // Rcu Id methods
    public String getRcuId() {
        return getString(RCU_ID);
    }

    public void setRcuId(final String pRcuId) {
        write(RCU_ID, pRcuId);
    }

    public void removeRcuId() {
        remove(RCU_ID);
    }

    // User tracking mode test
    public void removeUserTrackingModeTest() {
        remove(USER_TRACKING_MODE_TEST);
    }

    // Chuck test
    public void setChuckEnable(final Boolean pBool) {
        write(CHUCK_ENABLE, pBool);
    }

    public boolean isChuckEnabled() {
        return getBool(CHUCK_ENABLE);
    }

    // Debug mode
    public void setDebugModeEnable(final Boolean pBool) {
        write(USER_TRACKING_MODE_TEST, pBool);
    }

    public boolean isDebugEnabled() {
        return getBool(USER_TRACKING_MODE_TEST);
    }

    // Flag method
    public void removeUserFlagAudience() {
        remove(USER_FLAG_AUDIENCE);
    }

    /**
     * Returns false both when the flag was never set and after removeUserFlagAudience.
     */
    public boolean getUserFlagAudience() {
        return getBool(USER_FLAG_AUDIENCE);
    }

    public void setUserFlagAudience(final Boolean pBool) {
        write(USER_FLAG_AUDIENCE, pBool);
    }

    public void removeUserFlagCustom() {
        remove(USER_FLAG_CUSTOM);
    }

    public boolean getUserFlagCustom() {
        return getBool(USER_FLAG_CUSTOM);
    }

    public void setUserFlagCustom(final Boolean pBool) {
        write(USER_FLAG_CUSTOM, pBool);
    }

    public void removeUserFlagAdvertising() {
        remove(USER_FLAG_ADVERTISING);
    }

    public boolean getUserFlagAdvertising() {
        return getBool(USER_FLAG_ADVERTISING);
    }

    public void setUserFlagAdvertising(final Boolean pBool) {
        write(USER_FLAG_ADVERTISING, pBool);
    }

    public void setUserTrackingAcceptancePolicy(final Boolean pAccept) {
        write(USER_TRACKING_POLICY_ACCEPTANCE, pAccept);
    }

    /**
     * Without a stored answer this reports false, the same as an explicit refusal.
     */
    public boolean getUserTrackingPolicyAcceptance() {
        return getBool(USER_TRACKING_POLICY_ACCEPTANCE);
    }

    public void removeUserTrackingAcceptancePolicy() {
        remove(USER_TRACKING_POLICY_ACCEPTANCE);
    }
}
