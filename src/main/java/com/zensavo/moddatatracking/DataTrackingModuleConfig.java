/*
 * Holds the settings of the tracking module: device and app locale codes, verbose switches, the
 * Tag Commander ids, the Google Analytics tracking id and flags, and the debug and inspector
 * flags. The private constructor means instances come only from the nested Builder. Its
 * constructor checks the two-letter codes and lowercases the app codes, chained setters fill the
 * optional settings, and build() copies everything into a new config. The debug and inspector
 * flags come from the preference helper when the config is built. Those flags, the app market and
 * the app language can be changed afterwards, so a built config is mutable.
 */
package com.zensavo.moddatatracking;

import com.zensavo.moddatatracking.utils.DataTrackingPrefHelper;

import java.util.Locale;

public class DataTrackingModuleConfig {

    /**
     * Case conversions use a fixed locale so results do not depend on the device's default locale,
     * where some languages map letters such as i differently.
     */
    private static final Locale sLocaleEn = Locale.ENGLISH;

    private String  mSsid;                  // SSID
    private String  mEnvironment;           // Environment
    private String  mDeviceLanguage;        // The device system language
    private String  mDeviceRegion;          // The device system region
    private String  mAppMarket;             // The app market (not the marketplace). Ex: fr
    private String  mAppLanguage;           // Language of app. Ex: "en", "fr".
    private boolean mVerboseModeEnabled;    // Enables or disables verbose mode

    // TC
    private boolean mIsTagCommanderEnabled;             // Enables or disables tag commander
    private boolean mTagCommanderVerboseModeEnabled;    // Enables or disables tag commander verbose mode
    /**
     * Stays 0 when the Builder's site id setter is never called.
     */
    private int     mTagCommanderSiteId;                // Tag commander site id
    private int     mTagCommanderContainerId;           // Tag commander container id

    // GA
    private boolean mIsGoogleAnalyticsEnabled;                      // Enables or disables Google Analytics
    private String  mGoogleAnalyticsTrackingId;                     // Tracking id for Google Analytics
    private boolean mIsGoogleAnalyticsAutoActivityTrackingEnabled;     // Enables or disables auto activity tracking for google analytics

    // FD
    private boolean mIsFlagsEnabled; // Enable or disable FlagsDialog

    // Flags
    private boolean mIsDebugModeEnabled; // Enables or disables Debug Mode (Force debug tracking)
    /**
     * Set from the preference helper at construction and changed only through
     * enableChuckInspector.
     */
    private boolean mEnableChuckInspector; // Enables or disables Chuck Inspector

    /**
     * Copies the Builder's values one by one, so later changes to that Builder do not reach this
     * config.
     */
    private DataTrackingModuleConfig(Builder builder) {
        mSsid                       = builder.ssid;
        mEnvironment                = builder.environment;
        mVerboseModeEnabled         = builder.isVerboseModeEnabled;
        mDeviceLanguage             = builder.deviceLanguage;
        mDeviceRegion               = builder.deviceRegion;
        mAppMarket                  = builder.appMarket;
        mAppLanguage                = builder.appLanguage;
        mIsTagCommanderEnabled      = builder.isTagCommanderEnabled;
        mTagCommanderVerboseModeEnabled        = builder.tagCommanderVerboseModeEnabled;
        mTagCommanderSiteId         = builder.tagCommanderSiteId;
        mTagCommanderContainerId    = builder.tagCommanderContainerId;
        mIsGoogleAnalyticsEnabled   = builder.isGoogleAnalyticsEnabled;
        mGoogleAnalyticsTrackingId  = builder.googleAnalyticsTrackingId;
        mIsGoogleAnalyticsAutoActivityTrackingEnabled = builder.isGoogleAnalyticsAutoActivityTracking;
        mIsFlagsEnabled             = builder.isFlagsEnabled;

        // The helper is queried only once it reports initialization; before that, both flags fall
        // back to false.
        if (DataTrackingPrefHelper.isInitialized()) {
            mIsDebugModeEnabled = DataTrackingPrefHelper.getInstance().isDebugEnabled();
            mEnableChuckInspector = DataTrackingPrefHelper.getInstance().isChuckEnabled();
        } else {
            mIsDebugModeEnabled = false;
            mEnableChuckInspector = false;
        }
    }

    public String getSsid() {return mSsid;}

    public String getEnvironment() {return mEnvironment;}

    /**
     * Device codes are stored as given, and case is normalized here: language "EN" and region "fr"
     * give "en_FR". A null language or region makes this call throw NullPointerException.
     */
    public String getLocale() {return mDeviceLanguage.toLowerCase(sLocaleEn)+"_"+mDeviceRegion.toUpperCase(sLocaleEn);}

    public String getAppMarket() {
        return mAppMarket;
    }

    /**
     * Stores the value as given, without the lowercasing or length check the Builder constructor
     * applies.
     */
    public void setAppMarket(String appMarket) {
        mAppMarket = appMarket;
    }

    public String getAppLanguage() {
        return mAppLanguage;
    }

    /**
     * Like setAppMarket, stores the value as given with no lowercasing.
     */
    public void setAppLanguage(String appLanguage) {
        mAppLanguage = appLanguage;
    }

    public boolean isVerboseModeEnabled() {return mVerboseModeEnabled;}

    // TC methods
    public boolean isTagCommanderEnabled() {return mIsTagCommanderEnabled;}

    public boolean isTagCommanderVerboseModeEnabled() {return mTagCommanderVerboseModeEnabled;}

    public int getTagCommanderSiteId() {return mTagCommanderSiteId;}

    public int getTagCommanderContainerId() {return mTagCommanderContainerId;}

    // GA methods
    public boolean isGoogleAnalyticsEnabled() {return mIsGoogleAnalyticsEnabled;}

    public String getGoogleAnalyticsTrackingId() {return mGoogleAnalyticsTrackingId;}

    public boolean isGoogleAnalyticsAutoActivityTrackingEnabled() {
        return mIsGoogleAnalyticsAutoActivityTrackingEnabled;
    }

    // FD methods
    public boolean isFlagsEnabled() {
        return mIsFlagsEnabled;
    }

    // Chuck Inspector methods
    public void enableChuckInspector(boolean enabled) {
        // Only assigns this object's field; nothing here writes the preference helper, so a later
        // build() reads the helper again.
        mEnableChuckInspector = enabled;
    }

    public boolean isChuckInspectorEnabled() {
        return mEnableChuckInspector;
    }

    // Force Debug Mode
    public void enableDebugMode(boolean debugModeEnabled) {
        // Only assigns this object's field, like enableChuckInspector.
        mIsDebugModeEnabled = debugModeEnabled;
    }

    public boolean isDebugModeEnabled() {
        return mIsDebugModeEnabled;
    }

    /**
     * Fields are package-private so the outer constructor can read them directly. All boolean
     * settings start false except isFlagsEnabled, which starts true; the two ids start at 0 and
     * the tracking id at null.
     */
    public static class Builder {
        // SSID PARAM
        String ssid;
        String environment;
        String deviceLanguage;
        String deviceRegion;
        String appMarket;
        String appLanguage;
        boolean isVerboseModeEnabled          = false;

        // TC PARAM
        boolean isTagCommanderEnabled        = false;
        boolean tagCommanderVerboseModeEnabled    = false;
        /**
         * Primitive int, so it is 0 unless setTagCommanderSiteId is called.
         */
        int tagCommanderSiteId;
        int tagCommanderContainerId;

        // GA PARAM
        boolean isGoogleAnalyticsEnabled              = false;
        /**
         * Remains null unless setGoogleAnalyticsTrackingId is called.
         */
        String  googleAnalyticsTrackingId;
        boolean isGoogleAnalyticsAutoActivityTracking = false;

        // FD PARAM
        boolean isFlagsEnabled = true;

        // DEBUG PARAM
        boolean isDebugEnabled = false;

        // CHUCK PARAM
        boolean isChuckEnabled = false;

        /**
         * Region, languages and market must have at most 2 characters.
         *
         * @param ssid           SSID
         * @param environment    environment
         * @param deviceRegion   device system region
         * @param deviceLanguage device system language
         * @param appMarket      app market, stored lowercase
         * @param appLanguage    app language, stored lowercase
         */
        public Builder(String ssid, String environment, String deviceRegion, String deviceLanguage,
                       String appMarket, String appLanguage) {
            this.ssid = ssid;
            this.environment = environment;
            // Runs after ssid and environment are assigned but before any code is stored, so a
            // rejected call leaves no codes set. A three-letter code such as "fra" throws, and a
            // null code throws NullPointerException at its length call.
            if (deviceRegion.length() > 2 || deviceLanguage.length() > 2
                    || appMarket.length() > 2 || appLanguage.length() > 2) {
                throw new IllegalArgumentException("The deviceRegion, deviceLanguage, appLanguage and appMarket have to have 2 characters");
            }
            // Region and language keep their original case here; getLocale normalizes them when
            // read.
            this.deviceRegion = deviceRegion;
            this.deviceLanguage = deviceLanguage;
            // The app codes are lowercased on entry: "FR" becomes "fr".
            this.appMarket = appMarket.toLowerCase(sLocaleEn);
            this.appLanguage = appLanguage.toLowerCase(sLocaleEn);
        }

        /**
         * Each optional setter returns this so calls can be chained before build().
         */
        public Builder setVerboseModeEnabled(boolean isEnabled) {
            this.isVerboseModeEnabled = isEnabled;
            return this;
        }

        // TC methods
        public Builder setTagCommanderEnabled(boolean isTagCommanderEnabled) {
            this.isTagCommanderEnabled = isTagCommanderEnabled;
            return this;
        }

        public Builder setTagCommanderVerboseModeEnabled(boolean tagCommanderVerboseModeEnabled) {
            this.tagCommanderVerboseModeEnabled = tagCommanderVerboseModeEnabled;
            return this;
        }

        public Builder setTagCommanderSiteId(int siteId) {
            this.tagCommanderSiteId = siteId;
            return this;
        }

        public Builder setTagCommanderContainerId(int containerId) {
            this.tagCommanderContainerId = containerId;
            return this;
        }

        // GA methods
        public Builder setGoogleAnalyticsEnabled(boolean isGoogleAnalyticsEnabled) {
            this.isGoogleAnalyticsEnabled = isGoogleAnalyticsEnabled;
            return this;
        }

        public Builder setGoogleAnalyticsTrackingId(String googleAnalyticsTrackingId) {
            this.googleAnalyticsTrackingId = googleAnalyticsTrackingId;
            return this;
        }

        public Builder setGoogleAnalyticsAutoActivityTracking(boolean isGoogleAnalyticsAutoActivityTrackingEnabled) {
            this.isGoogleAnalyticsAutoActivityTracking = isGoogleAnalyticsAutoActivityTrackingEnabled;
            return this;
        }

        // FD methods
        public Builder setFlagsEnabled(boolean isFlagsEnabled) {
            this.isFlagsEnabled = isFlagsEnabled;
            return this;
        }

        // DEBUG methods
        public void setDebugEnabled(boolean isDebugEnabled) {
            // Returns nothing, so it cannot be chained like the other setters.
            this.isDebugEnabled = isDebugEnabled;
        }

        // CHUCK methods
        public void setChuckEnabled(boolean isChuckEnabled) {
            this.isChuckEnabled = isChuckEnabled;
        }

        /**
         * Each call creates a new config and reads the preference helper again at that moment.
         */
        public DataTrackingModuleConfig build() {
            return new DataTrackingModuleConfig(this);
        }
    }
}
